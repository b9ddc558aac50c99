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
		Activity home = App.launch();
		assertTrue(home instanceof HomePageActivity);
		assertEquals("player1", ((Button) home.findViewById(R.id.btnplayer1)).getText().toString());

		App.prefs("player_name").edit().putString("player1_name", "Ann").commit();
		assertEquals("Ann", ((Button) App.launch().findViewById(R.id.btnplayer1)).getText().toString());
	}

	@Test
	public void newPlayerNamesThemselvesInTheDialog() {
		Activity home = App.launch();
		App.click(home, R.id.btnplayer1);
		Dialog dialog = App.dialog();
		EditText name = dialog.findViewById(R.id.edtPlayerName);
		for (String invalid : new String[] {"", " "}) {
			name.setText(invalid);
			dialog.findViewById(R.id.btnSubmitName).performClick();
			assertEquals("Please enter valid player name..!!", App.toast());
			assertNull(App.nextIntent());
		}
		name.setText("Ann");
		dialog.findViewById(R.id.btnSubmitName).performClick();
		assertEquals("Ann", App.prefs("player_name").getString("player1_name", ""));
		assertTrue(home.isFinishing());
		Activity account = App.next();
		assertTrue(account instanceof PlayerAccActivity);
		assertEquals("Welcome Back Ann", ((TextView) account.findViewById(R.id.txtbb1t1)).getText().toString());
	}

	@Test
	public void closeImageDismissesTheNameDialog() {
		Activity home = App.launch();
		App.click(home, R.id.btnplayer1);
		Dialog dialog = App.dialog();
		dialog.findViewById(R.id.btnPlayerNameClose).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		assertNull(App.nextIntent());
	}

	@Test
	public void returningPlayerGoesStraightToThePlayerScreen() {
		App.prefs("player_name").edit().putString("player1_name", "Ann").commit();
		Activity home = App.launch();
		App.click(home, R.id.btnplayer1);
		assertNull(App.dialog());
		assertTrue(App.next() instanceof PlayerAccActivity);
	}

	@Test
	public void hintsAndSupportOpenFromHomeAndCloseOnBack() {
		Activity home = App.launch();
		App.click(home, R.id.btnhints);
		Activity hints = App.next();
		assertTrue(hints instanceof HintsActivity);
		hints.onBackPressed();
		assertTrue(hints.isFinishing());

		App.click(home, R.id.btnsupport);
		Activity support = App.next();
		assertTrue(support instanceof SupportActivity);
		support.onBackPressed();
		assertTrue(support.isFinishing());
		assertFalse(home.isFinishing());
	}
}
