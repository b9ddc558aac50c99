/*
 * Tests the practice chooser, reached from the player screen. The saved lock value decides which
 * level buttons and which difficulty buttons are enabled. Easy and medium choices draw a random
 * sum and divisor, and OK opens the matching round with them. A locked level one, or level two,
 * shows the paid-version offer instead.
 */
package com.garsatro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garsatro.game.practicelevel1.PracticiceLevel1Easy1Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1Easy2Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1MediumActivity;
import com.lanvavik.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeDecActivityTest {
	/** Player one with the given lock value opens the practice chooser from the player screen. */
	static Activity chooser(int lockValue) {
		// The lock value lives in player1_stars, which is a separate preferences file from
		// player_stars.
		AppDriver.prefs("player1_stars").edit().putInt("lock_value", lockValue).commit();
		AppDriver.click(AppDriver.player("Ann"), R.id.btn_practice);
		return AppDriver.next();
	}

	/**
	 * Returns the enabled flags in the order easy, medium, hard, very hard, so they can be
	 * compared as one Arrays.toString string.
	 */
	private static boolean[] enabled(Dialog levels) {
		int[] ids = {R.id.btneasy, R.id.btnmedium, R.id.btnhard, R.id.btnveryhard};
		boolean[] out = new boolean[ids.length];
		for (int i = 0; i < ids.length; i++) {
			out[i] = levels.findViewById(ids[i]).isEnabled();
		}
		return out;
	}

	private static int shown(Activity chooser, int id) {
		// Parses the number shown; a label that is not numeric fails the test with a
		// NumberFormatException.
		return Integer.parseInt(((TextView) chooser.findViewById(id)).getText().toString());
	}

	@Test
	public void lockValueDecidesTheLevelsOnOffer() {
		Activity practice = chooser(0);
		assertFalse(practice.findViewById(R.id.btnlevel2).isEnabled());
		AppDriver.click(practice, R.id.btnlevel1);
		// Lock value 0 leaves level two disabled and only easy enabled; lock value 1 moves the
		// single enabled choice to medium.
		assertEquals("[true, false, false, false]", java.util.Arrays.toString(enabled(AppDriver.dialog())));

		practice = chooser(1);
		AppDriver.click(practice, R.id.btnlevel1);
		assertEquals("[false, true, false, false]", java.util.Arrays.toString(enabled(AppDriver.dialog())));
	}

	@Test
	public void easyAndMediumSumsOpenTheirRoundsOnOk() {
		Activity practice = chooser(0);
		AppDriver.click(practice, R.id.btnok1);
		// Pressing OK before any difficulty is chosen starts nothing.
		assertNull(AppDriver.nextIntent());

		AppDriver.click(practice, R.id.btnlevel1);
		AppDriver.dialog().findViewById(R.id.btneasy).performClick();
		int sum = shown(practice, R.id.txtsum);
		int divisor = shown(practice, R.id.txtdiviser);
		assertTrue(sum >= 10 && sum <= 999);
		assertTrue(divisor >= 2 && divisor <= 9);
		AppDriver.click(practice, R.id.btnok1);
		Intent round = AppDriver.nextIntent();
		// Easy sums below 100 open Easy1 and the rest open Easy2, so 47 goes to Easy1 and 564 to
		// Easy2. Both rounds get the sum as extra c and the divisor as extra d.
		assertEquals((sum < 100 ? PracticiceLevel1Easy1Activity.class : PracticiceLevel1Easy2Activity.class).getName(),
				round.getComponent().getClassName());
		assertEquals(sum, round.getIntExtra("c", 0));
		assertEquals(divisor, round.getIntExtra("d", 0));

		practice = chooser(1);
		AppDriver.click(practice, R.id.btnlevel1);
		AppDriver.dialog().findViewById(R.id.btnmedium).performClick();
		sum = shown(practice, R.id.txtsum);
		assertTrue(sum >= 1000 && sum <= 9999);
		AppDriver.click(practice, R.id.btnok1);
		round = AppDriver.nextIntent();
		assertEquals(PracticiceLevel1MediumActivity.class.getName(), round.getComponent().getClassName());
		assertEquals(sum, round.getIntExtra("c", 0));
		assertEquals(shown(practice, R.id.txtdiviser), round.getIntExtra("d", 0));
	}

	@Test
	public void levelTwoAndALockedLevelOneOfferThePaidVersion() {
		// Lock value 4 enables level two, yet both level buttons still lead to the paid-version
		// offer.
		Activity practice = chooser(4);
		assertTrue(practice.findViewById(R.id.btnlevel2).isEnabled());
		for (int level : new int[] {R.id.btnlevel1, R.id.btnlevel2}) {
			AppDriver.click(practice, level);
			Dialog paid = AppDriver.dialog();
			paid.findViewById(R.id.btnbuy).performClick();
			assertFalse(paid.isShowing());
			assertEquals("play.google.com", AppDriver.nextIntent().getData().getHost());
		}
	}
}
