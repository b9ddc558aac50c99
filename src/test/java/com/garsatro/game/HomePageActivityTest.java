/*
 * Exercises the launcher's home screen. The player button's label comes from the saved name. A
 * first-time player must enter a name in a dialog before the player screen opens, while a
 * returning player skips the dialog. The hints and support screens open from home and close on
 * back, leaving home alive.
 */
package com.garsatro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvavik.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
	@Test
	public void launcherOpensHomeScreenWithThePlayersName() {
		Activity home = AppDriver.launch();
		assertTrue(home instanceof HomePageActivity);
		// With no saved name, the button keeps its default label.
		assertEquals("player1", ((Button) home.findViewById(R.id.btnplayer1)).getText().toString());

		AppDriver.prefs("player_name").edit().putString("player1_name", "Ann").commit();
		// A second launch shows the name saved in between, so the label is read when the screen is
		// created.
		assertEquals("Ann", ((Button) AppDriver.launch().findViewById(R.id.btnplayer1)).getText().toString());
	}

	@Test
	public void newPlayerNamesThemselvesInTheDialog() {
		Activity home = AppDriver.launch();
		AppDriver.click(home, R.id.btnplayer1);
		Dialog dialog = AppDriver.dialog();
		EditText name = dialog.findViewById(R.id.edtPlayerName);
		// An empty name and a whitespace-only name are both refused with the same toast, and
		// neither starts a screen.
		for (String invalid : new String[] {"", " "}) {
			name.setText(invalid);
			dialog.findViewById(R.id.btnSubmitName).performClick();
			assertEquals("Please enter valid player name..!!", AppDriver.toast());
			assertNull(AppDriver.nextIntent());
		}
		name.setText("Ann");
		dialog.findViewById(R.id.btnSubmitName).performClick();
		assertEquals("Ann", AppDriver.prefs("player_name").getString("player1_name", ""));
		// Accepting a name saves it, finishes home and opens the player screen, which greets the
		// player by the saved name.
		assertTrue(home.isFinishing());
		Activity account = AppDriver.next();
		assertTrue(account instanceof PlayerAccActivity);
		assertEquals("Welcome Back Ann", ((TextView) account.findViewById(R.id.txtbb1t1)).getText().toString());
	}

	@Test
	public void closeImageDismissesTheNameDialog() {
		Activity home = AppDriver.launch();
		AppDriver.click(home, R.id.btnplayer1);
		Dialog dialog = AppDriver.dialog();
		dialog.findViewById(R.id.btnPlayerNameClose).performClick();
		assertFalse(dialog.isShowing());
		// Closing the dialog leaves home running and starts nothing.
		assertFalse(home.isFinishing());
		assertNull(AppDriver.nextIntent());
	}

	@Test
	public void returningPlayerGoesStraightToThePlayerScreen() {
		AppDriver.prefs("player_name").edit().putString("player1_name", "Ann").commit();
		Activity home = AppDriver.launch();
		AppDriver.click(home, R.id.btnplayer1);
		assertNull(AppDriver.dialog());
		assertTrue(AppDriver.next() instanceof PlayerAccActivity);
	}

	@Test
	public void hintsAndSupportOpenFromHomeAndCloseOnBack() {
		Activity home = AppDriver.launch();
		AppDriver.click(home, R.id.btnhints);
		Activity hints = AppDriver.next();
		assertTrue(hints instanceof HintsActivity);
		// Back is called directly on each screen; home must still be running afterwards.
		hints.onBackPressed();
		assertTrue(hints.isFinishing());

		AppDriver.click(home, R.id.btnsupport);
		Activity support = AppDriver.next();
		assertTrue(support instanceof SupportActivity);
		support.onBackPressed();
		assertTrue(support.isFinishing());
		assertFalse(home.isFinishing());
	}
}
