/*
 * Plays each practice round as a player would, filling in the long-division working digit by digit
 * for a known sum. It then checks the rules the rounds share: the remainder shown, scoring toward
 * a trophy on every fifth solve and the completion dialog's buttons. It also covers rejecting
 * wrong digits, the hint for the focused step, saving a resume entry on back, a second Start and
 * the keyboard with hints off. Every round is entered through open(), which writes a resume entry
 * and presses Resume, so each round's sum and divisor are fixed.
 */
package com.garsatro.game.practicelevel1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garsatro.game.AppDriver;
import com.garsatro.game.PracticeDecActivity;
import com.lanvavik.game.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

/** Each round solved as ../shared/working.md maps it, then the rules that the rounds share. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRoundsTest {
	/**
	 * 47 ÷ 3: quotient digit 1, product 3, difference 1; bringing down 7 makes 17; quotient digit
	 * 5, product 15, difference 2. So 47 = 3 × 15 + 2, and the remainder is 2.
	 */
	private static final String EASY1 = "editText1=1 textView3=3 textView5=1 textView2>textView6 "
			+ "editText2=5 textView7=1 textView8=5 textView10=2";
	/**
	 * 1234 ÷ 5 takes quotient digits 0, 2, 4 and 6. The differences 1, 2 and 3 become 12, 23 and
	 * 34 as each digit comes down, leaving remainder 4, since 5 × 246 = 1230.
	 */
	private static final String MEDIUM = "editText1=0 textView5=0 textView9=1 textView2>textView10 editText2=2 "
			+ "textView13=1 textView14=0 textView18=2 textView3>textView19 editText3=4 textView22=2 textView23=0 "
			+ "textView27=3 textView4>textView28 editText4=6 textView31=3 textView32=0 textView36=4";

	/** Player one resumes the round saved under the class name. */
	private static Activity open(String round, int sum, int divisor) {
		// Rounds are named by their simple class name, which is also what the resume check below
		// compares.
		AppDriver.prefs("resume_game").edit().putString("resume_class_p1", round)
				.putInt("resume_sum_p1", sum).putInt("resume_divisor_p1", divisor).commit();
		AppDriver.click(AppDriver.player("Ann"), R.id.btn_resume);
		Activity activity = AppDriver.next();
		// Confirms that the entry opened the round it names.
		assertEquals(round, activity.getClass().getSimpleName());
		return activity;
	}

	/** Opens the round and presses Start. */
	private static Activity resume(String round, int sum, int divisor) {
		Activity activity = open(round, sum, divisor);
		// Every solve presses Start first; type() then expects the first box to be enabled.
		AppDriver.click(activity, R.id.btnstrtclock);
		return activity;
	}

	/** Taps the view as a finger does, so that a disabled view takes no click. */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// A down event and an up event at the same instant, at point 1,1 inside the view, make a
		// single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		AppDriver.idle();
	}

	private static View view(Activity round, String name) {
		// Resolves a view from its id name, so a working string can name boxes as plain text.
		return round.findViewById(round.getResources().getIdentifier(name, "id", "com.lanvavik.game"));
	}

	/** Types each digit into its box once the box is enabled; a>b taps tile a to bring it down to b. */
	private static void type(Activity round, String working) {
		for (String step : working.split(" ")) {
			// a>b clicks tile a and expects tile b to show the same digit.
			if (step.contains(">")) {
				String[] tile = step.split(">");
				view(round, tile[0]).performClick();
				assertEquals(((TextView) view(round, tile[0])).getText().toString(),
						((TextView) view(round, tile[1])).getText().toString());
			} else {
				String[] box = step.split("=");
				EditText edit = (EditText) view(round, box[0]);
				// A box that is still disabled means the working string is out of step with the
				// order the round expects.
				assertTrue(box[0] + " is not the box to fill", edit.isEnabled());
				edit.setText(box[1]);
			}
			// Idles after every step, so the round has judged the digit and moved on before the
			// next step is typed.
			AppDriver.idle();
		}
	}

	private static Dialog completion() {
		AppDriver.idle();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Picks the showing dialog that has a back button. Trophy dialogs may be shown after
			// it, so the latest dialog cannot be used.
			if (dialog.isShowing() && dialog.findViewById(R.id.btnback) != null) {
				return dialog;
			}
		}
		throw new AssertionError("no completion dialog");
	}

	private static Dialog solve(Activity round, String working, String remainder) {
		type(round, working);
		// txtrim shows the remainder once the working is complete.
		assertEquals(remainder, ((TextView) round.findViewById(R.id.txtrim)).getText().toString());
		return completion();
	}

	/**
	 * Solves counted toward the next trophy; 0 when none are saved.
	 */
	private static int substar() {
		return AppDriver.prefs("player_stars").getInt("player1_substar", 0);
	}

	@Test
	public void easy1SolveScoresAndOneMoreRestartsWithANewSum() {
		Activity round = resume("PracticiceLevel1Easy1Activity", 47, 3);
		Dialog done = solve(round, EASY1, "2");
		// One solve from no saved count makes the count 1; Next stays hidden until a fifth solve.
		assertEquals(1, substar());
		assertEquals(View.GONE, done.findViewById(R.id.btnnext).getVisibility());
		done.findViewById(R.id.btnonemore).performClick();
		// One more finishes this round and starts Easy1 again with a fresh two-digit sum and a
		// divisor from 2 to 9.
		assertTrue(round.isFinishing());
		Intent again = AppDriver.nextIntent();
		assertEquals(PracticiceLevel1Easy1Activity.class.getName(), again.getComponent().getClassName());
		int sum = again.getIntExtra("c", 0), divisor = again.getIntExtra("d", 0);
		assertTrue(sum >= 10 && sum <= 99 && divisor >= 2 && divisor <= 9);
	}

	@Test
	public void easy2Solves() {
		// 564 ÷ 3: 5 gives 1 with 2 over, 26 gives 8 with 2 over, 24 gives 8 with 0 over, so 564 =
		// 3 × 188 exactly and the remainder is 0.
		solve(resume("PracticiceLevel1Easy2Activity", 564, 3), "editText1=1 textView4=3 textView7=2 "
				+ "textView2>textView8 editText2=8 textView10=2 textView11=4 textView14=2 textView3>textView15 "
				+ "editText3=8 textView17=2 textView18=4 textView21=0", "0");
	}

	@Test
	public void mediumSolves() {
		solve(resume("PracticiceLevel1MediumActivity", 1234, 5), MEDIUM, "4");
	}

	@Test
	public void hardSolvesAndItsFifthSolveOffersVeryHard() {
		// Four earlier solves make this solve the fifth.
		AppDriver.prefs("player_stars").edit().putInt("player1_substar", 4).commit();
		// 24564 ÷ 9 = 2729 remainder 3 (9 × 2729 = 24561); the first quotient digit is 0, because
		// 2 < 9.
		Dialog done = solve(resume("PracticiceLevel1HardActivity", 24564, 9), "editText1=0 textView6=0 "
				+ "textView11=2 textView2>textView12 editText2=2 textView16=1 textView17=8 textView22=6 "
				+ "textView3>textView23 editText3=7 textView27=6 textView28=3 textView33=2 textView4>textView34 "
				+ "editText4=2 textView38=1 textView39=8 textView44=8 textView5>textView45 "
				+ "editText5=9 textView49=8 textView50=1 textView55=3", "3");
		// After a fifth hard solve, Next leads on to VeryHard1.
		done.findViewById(R.id.btnnext).performClick();
		assertEquals(PracticiceLevel1VeryHard1Activity.class.getName(),
				AppDriver.nextIntent().getComponent().getClassName());
	}

	@Test
	public void veryHard1Solves() {
		// 567564 ÷ 5 = 113512 remainder 4, since 5 × 113512 = 567560.
		solve(resume("PracticiceLevel1VeryHard1Activity", 567564, 5), "editText1=1 textView7=5 "
				+ "textView13=0 textView2>textView14 editText2=1 textView19=0 textView20=5 textView26=1 "
				+ "textView3>textView27 editText3=3 textView32=1 textView33=5 textView39=2 textView4>textView40 "
				+ "editText4=5 textView45=2 textView46=5 textView52=0 textView5>textView53 "
				+ "editText5=1 textView58=0 textView59=5 textView65=1 textView6>textView66 "
				+ "editText6=2 textView71=1 textView72=0 textView78=4", "4");
	}

	@Test
	public void veryHard2Solves() {
		// 9875642 ÷ 4 = 2468910 remainder 2. The last quotient digit is 0, because bringing down 2
		// leaves 2 ÷ 4.
		solve(resume("PracticiceLevel1VeryHard2Activity", 9875642, 4), "editText1=2 textView8=8 "
				+ "textView15=1 textView2>textView16 editText2=4 textView22=1 textView23=6 textView30=2 "
				+ "textView3>textView31 editText3=6 textView37=2 textView38=4 textView45=3 textView4>textView46 "
				+ "editText4=8 textView52=3 textView53=2 textView60=3 textView5>textView61 "
				+ "editText5=9 textView67=3 textView68=6 textView75=0 textView6>textView76 "
				+ "editText6=1 textView82=0 textView83=4 textView90=0 textView7>textView91 "
				+ "editText7=0 textView97=0 textView98=0 textView105=2", "2");
	}

	@Test
	public void wrongDigitIsRejectedAndItsBoxStaysTheOneToFill() {
		Activity round = resume("PracticiceLevel1Easy1Activity", 47, 3);
		// In 47 ÷ 3 the product under quotient digit 1 is 3, so 4 is wrong.
		type(round, "editText1=1 textView3=4");
		assertEquals("Sorry you entered an incorrect answer, please try again", AppDriver.toast());
		EditText product = round.findViewById(R.id.textView3);
		// The wrong digit is cleared and the same box stays enabled, so the correct digits can
		// follow.
		assertEquals("", product.getText().toString());
		assertTrue(product.isEnabled());
		type(round, "textView3=3 textView5=1");
	}

	@Test
	public void hintFollowsTheFocusedStep() {
		Activity round = open("PracticiceLevel1Easy1Activity", 47, 3);
		AppDriver.click(round, R.id.btnhint);
		// Before Start there is no focused step, so the hint button only shows a toast.
		assertEquals("opps...there is no hint for this option", AppDriver.toast());
		AppDriver.click(round, R.id.btnstrtclock);
		String[] steps = {"", "editText1=1", "textView3=3", "textView5=1", "textView2>textView6"};
		// Hint layouts follow the kind of step that comes next: 1 for a quotient digit, 2 for a
		// product, 3 for a difference, 4 for bringing a digit down, then 1 again for the next
		// quotient digit.
		int[] hints = {R.layout.hint1, R.layout.hint2, R.layout.hint3, R.layout.hint4, R.layout.hint1};
		for (int i = 0; i < steps.length; i++) {
			if (!steps[i].isEmpty()) {
				type(round, steps[i]);
			}
			AppDriver.click(round, R.id.btnhint);
			assertTrue("hint " + i, AppDriver.shows(AppDriver.dialog(), hints[i]));
		}
	}

	@Test
	public void fifthSolveGivesTheTrophyAndUnlocksMedium() {
		AppDriver.prefs("player_stars").edit().putInt("player1_substar", 4).commit();
		Dialog done = solve(resume("PracticiceLevel1Easy1Activity", 47, 3), EASY1, "2");
		assertTrue(AppDriver.shows(AppDriver.dialog(), R.layout.star_1));
		// On the fifth solve the solve count wraps to 0, while count1, player1_star and lock_value
		// each reach 1.
		assertEquals(0, substar());
		assertEquals(1, AppDriver.prefs("player_stars").getInt("count1", 0));
		assertEquals(1, AppDriver.prefs("player_stars").getInt("player1_star", 0));
		assertEquals(1, AppDriver.prefs("player1_stars").getInt("lock_value", 0));
		// After a trophy, Next replaces One more and leads to the medium round.
		assertEquals(View.GONE, done.findViewById(R.id.btnonemore).getVisibility());
		done.findViewById(R.id.btnnext).performClick();
		assertEquals(PracticiceLevel1MediumActivity.class.getName(),
				AppDriver.nextIntent().getComponent().getClassName());

		// The raised lock value now enables medium and disables easy in the chooser.
		AppDriver.click(AppDriver.player("Ann"), R.id.btn_practice);
		Activity chooser = AppDriver.next();
		AppDriver.click(chooser, R.id.btnlevel1);
		assertTrue(AppDriver.dialog().findViewById(R.id.btnmedium).isEnabled());
		assertFalse(AppDriver.dialog().findViewById(R.id.btneasy).isEnabled());
	}

	@Test
	public void withScoringOffOnlyBackIsOffered() {
		Activity round = resume("PracticiceLevel1Easy1Activity", 47, 3);
		// Set after the round has opened, yet the completion dialog still follows it. The finally
		// block restores 0, so a failed assertion cannot leave the static flag set for later
		// tests.
		PracticeDecActivity.scorecounteroff = 1;
		try {
			Dialog done = solve(round, EASY1, "2");
			for (int button : new int[] {R.id.btnnext, R.id.btnonemore, R.id.btngoplayeracc}) {
				assertEquals(View.GONE, done.findViewById(button).getVisibility());
			}
			// With scoring off the solve count stays untouched, and Back still starts another
			// screen.
			assertEquals(0, substar());
			done.findViewById(R.id.btnback).performClick();
			assertNotNull(AppDriver.nextIntent());
		} finally {
			PracticeDecActivity.scorecounteroff = 0;
		}
	}

	@Test
	public void leavingARoundSavesItsResumeEntry() {
		Activity round = resume("PracticiceLevel1MediumActivity", 1234, 5);
		// Clearing the entries first proves that Back writes them anew.
		AppDriver.prefs("resume_game").edit().clear().commit();
		round.onBackPressed();
		assertEquals("PracticiceLevel1MediumActivity",
				AppDriver.prefs("resume_game").getString("resume_class_p1", "none"));
		int saved = AppDriver.prefs("resume_game").getInt("resume_sum_p1", 0);
		// The saved sum is only checked to be a four-digit number.
		assertTrue(saved >= 1000 && saved <= 9999);
		assertEquals(PracticeDecActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
	}

	@Test
	public void startTappedTwiceJudgesAWrongDigitOnce() {
		String[][] rounds = {{"PracticiceLevel1Easy1Activity", "47", "3"},
				{"PracticiceLevel1Easy2Activity", "564", "3"}, {"PracticiceLevel1MediumActivity", "1234", "5"},
				{"PracticiceLevel1HardActivity", "24564", "9"}, {"PracticiceLevel1VeryHard1Activity", "567564", "5"},
				{"PracticiceLevel1VeryHard2Activity", "9875642", "4"}};
		// 9 is never the first quotient digit of these sums (47 ÷ 3 starts with 1 and 1234 ÷ 5
		// with 0), so the first box must be emptied as wrong. The class name labels any failure.
		for (String[] sum : rounds) {
			Activity round = open(sum[0], Integer.parseInt(sum[1]), Integer.parseInt(sum[2]));
			// Two real taps on Start, rather than performClick, then one wrong digit that must
			// still leave an empty box.
			tap(round.findViewById(R.id.btnstrtclock));
			tap(round.findViewById(R.id.btnstrtclock));
			type(round, "editText1=9");
			assertEquals(sum[0], "", ((TextView) round.findViewById(R.id.editText1)).getText().toString());
		}
	}

	@Test
	public void withHintsOffTheKeyboardStaysUpFromStepToStep() throws InterruptedException {
		// Hints off is a static flag on the chooser; the finally block sets it back to 0 for later
		// tests.
		PracticeDecActivity.hoff = 1;
		try {
			Activity round = resume("PracticiceLevel1HardActivity", 24564, 9);
			List<Boolean> shown = new ArrayList<>();
			ShadowInputMethodManager keyboard = Shadows.shadowOf(
					(InputMethodManager) round.getSystemService(Context.INPUT_METHOD_SERVICE));
			// Records every request to show or hide the keyboard.
			keyboard.setSoftInputVisibilityHandler(shown::add);
			for (String step : new String[] {"", "editText1=0", "textView6=0", "textView11=2"}) {
				if (!step.isEmpty()) {
					type(round, step);
				}
				Thread.sleep(400);
				AppDriver.idle();
			}
			assertTrue(keyboard.isSoftInputVisible());
			// Exactly one show and no hide across the Start press and the three steps means the
			// keyboard stayed up between steps.
			assertEquals(List.of(true), shown);
		} finally {
			PracticeDecActivity.hoff = 0;
		}
	}

	@Test
	public void closingTheMediumTrophyShowsThePaidVersionOnce() {
		AppDriver.prefs("player_stars").edit().putInt("player1_substar", 4).commit();
		type(resume("PracticiceLevel1MediumActivity", 1234, 5), MEDIUM);
		assertTrue(AppDriver.shows(AppDriver.dialog(), R.layout.star3));
		AppDriver.dialog().findViewById(R.id.btnclose).performClick();
		// Eight seconds of looper time let any delayed offer appear; counting over every dialog
		// shown would also catch a second offer.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		int paid = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			paid += AppDriver.shows(dialog, R.layout.paid_version) ? 1 : 0;
		}
		assertEquals(1, paid);
	}
}
