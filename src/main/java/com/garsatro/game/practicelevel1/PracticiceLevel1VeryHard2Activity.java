/*
 * Runs one long-division practice sum, checking every digit the player types against a quotient
 * worked out up front. The dividend is expected to have seven digits and the divisor one digit.
 * onCreate splits the dividend and the zero-padded quotient into the static digit lists, and the
 * start button fills the dividend row and calls Checknum. Checknum chains TextWatchers so that
 * each accepted entry moves input to the next field: quotient digit, product digits, remainder,
 * then a tap on the next dividend digit to bring it down. focuscontrol keeps only the current
 * field enabled, and the remainders temp1..temp7 carry each column's result into the next column's
 * watcher. Accepting the last remainder plays the completion effects, records a star in
 * SharedPreferences when scoring is on, and opens an end dialog that can restart with a new random
 * sum.
 */
package com.garsatro.game.practicelevel1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garsatro.game.HomePageActivity;
import com.garsatro.game.PlayerAccActivity;
import com.garsatro.game.PracticeDecActivity;
import com.lanvavik.game.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Round state lives in instance fields so the nested anonymous listeners in Checknum can read and
 * update it across separate user events. Apart from SharedPreferences, state shared beyond one
 * instance sits in the two static lists and in the static flags read from HomePageActivity and
 * PracticeDecActivity.
 */
public class PracticiceLevel1VeryHard2Activity extends Activity {

	/**
	 * Quotient row: editTextN takes the quotient digit above dividend column N and must match
	 * entry N-1 of aryanss.
	 */
	EditText editText1;
	EditText editText2;
	EditText editText3;
	EditText editText4;
	EditText editText5;
	EditText editText6;
	EditText editText7;

	private TextView txtrim;

	/**
	 * Working cells under the dividend. textView8 is column 1's single product cell. The pairs
	 * 22/23, 37/38, 52/53, 67/68, 82/83 and 97/98 hold the tens and units of the product for
	 * columns 2 to 7. Cells 15, 30, 45, 60, 75, 90 and 105 take the remainder after each column's
	 * subtraction.
	 */
	EditText textView8;
	EditText textView15;
	EditText textView22;
	EditText textView23;
	EditText textView30;
	EditText textView37;
	EditText textView38;
	EditText textView45;
	EditText textView52;
	EditText textView53;
	EditText textView60;
	EditText textView67;
	EditText textView68;
	EditText textView75;
	EditText textView82;
	EditText textView83;
	EditText textView90;
	EditText textView97;
	EditText textView98;
	EditText textView105;

	/**
	 * choice is the dividend and divisior the divisor, both read from the Intent extras "c" and
	 * "d"; btnonemore overwrites both just before restarting the activity with them.
	 */
	int choice;
	int divisior, size;
	/**
	 * ans1 holds the whole quotient, and its decimal digits become aryanss; ans2 holds the
	 * remainder of the same division.
	 */
	Long ans1;
	int ans2;
	/**
	 * temp1..temp7 hold the remainder after columns 1 to 7. Each is set when that column's
	 * quotient digit is accepted, and the next column's watcher writes it in front of the next
	 * dividend digit. temp7 is the final remainder shown in txtrim.
	 */
	int temp1, temp2, temp3, temp4, temp5, temp6, temp7;

	/**
	 * Static, so both lists outlive any single instance of the activity. findallview clears them
	 * before onCreate refills them; without that, a restarted round would append seven more digits
	 * after the old ones, and get(0..6) would keep reading the previous sum. arydivnumbers holds
	 * the dividend digits as strings, and aryanss holds the quotient digits left-padded with "0"
	 * to the same length.
	 */
	public static ArrayList<String> arydivnumbers = new ArrayList<String>();
	public static ArrayList<String> aryanss = new ArrayList<String>();

	/**
	 * Stays 0 until a scored completion raises it to 1, just before subcount adds it to the
	 * current player's substar total.
	 */
	int starcount = 0;

	private TextView txveasytitle, txveasytitlesub;

	MediaPlayer mp;

	/**
	 * Cells that show the dividend digit brought down for columns 2 to 7. Each is filled when the
	 * player taps the highlighted digit among textView2..textView7.
	 */
	private TextView textView16, textView31, textView46, textView61,
			textView76, textView91;
	/**
	 * Dividend row, one digit per cell, filled from arydivnumbers when start is pressed.
	 */
	private TextView textView1, textView2, textView3, textView4, textView5,
			textView6, textView7;
	/**
	 * subdiviser and subsum show the divisor and dividend as passed in, and delta repeats the
	 * divisor once start is pressed. The length of subsum's text decides how many dividend digits
	 * are split out.
	 */
	private TextView subdiviser, subsum, delta;

	/**
	 * sp holds the per-player substar and count totals, spResume receives the entries written by
	 * setResumeData, and splock is the per-player file holding lock_value, chosen in onCreate.
	 */
	SharedPreferences sp, spResume, splock;
	/**
	 * Raised by gotstar each time a player reaches five substars. The amount added to that
	 * player's count is counter * 10, so within one instance a first trophy adds 10 and a second
	 * would add 20.
	 */
	int counter = 0;
	ImageView imagelife1, imagelife2, imagelife3, imagelife4, imagelife5;

	Button btnstrtclock, btnpusclock, btnhint, btnhome;
	RelativeLayout timer;

	/**
	 * 1 while a column's remainder has been accepted and the player still has to tap the next
	 * dividend digit; the hint button then shows hint4. The tap resets it to 0.
	 */
	int h4 = 0;

	/**
	 * Sets up preferences and views, derives the quotient digits from the Intent extras, and wires
	 * the start, home and hint buttons. No input field is enabled until start is pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digit_seven_layout);

		// Information for resume game
		sp = getSharedPreferences("player_stars", Context.MODE_PRIVATE);
		 // Nothing is read from spResume here; setResumeData writes to it when the player leaves
		 // through back or the end dialog.
		 spResume = getSharedPreferences("resume_game",
		 Context.MODE_PRIVATE);

		// Picks a per-player file from HomePageActivity.flag_player_star. For any value other than
		// 1 to 4, splock stays null, yet gotstar reads it whenever a substar total reaches five.
		if (HomePageActivity.flag_player_star == 1) {
			splock = getSharedPreferences("player1_stars", Context.MODE_PRIVATE);
		} else if (HomePageActivity.flag_player_star == 2) {
			splock = getSharedPreferences("player2_stars", Context.MODE_PRIVATE);
		} else if (HomePageActivity.flag_player_star == 3) {
			splock = getSharedPreferences("player3_stars", Context.MODE_PRIVATE);
		} else if (HomePageActivity.flag_player_star == 4) {
			splock = getSharedPreferences("player4_stars", Context.MODE_PRIVATE);
		}

		// findallview must run first: it binds every view used below and empties the static digit
		// lists before they are refilled.
		findallview();

		// Both extras default to 0. A divisor of 0 would make the integer division below throw
		// ArithmeticException, so callers must pass a nonzero "d".
		choice = getIntent().getIntExtra("c", 0);
		divisior = getIntent().getIntExtra("d", 0);

		subsum.setText("" + choice);
		subdiviser.setText("" + divisior);

		// The division is done on ints and then widened to Long. For example, 1234567 / 3 =
		// 411522, with remainder 1 in ans2.
		ans1 = (long) (choice / divisior);
		ans2 = choice % divisior;

		// The dividend's digit count, 7 for 1234567.
		size = subsum.getText().length();

		// Splits the dividend's text into one-character strings, so "1234567" becomes [1, 2, 3, 4,
		// 5, 6, 7].
		for (int i = 0; i < size; i++) {
			arydivnumbers.add("" + subsum.getText().toString().charAt(i));
		}

		Log.i("number array", arydivnumbers.toString());

		// Splits the quotient the same way: 411522 gives [4, 1, 1, 5, 2, 2], one digit shorter
		// than the dividend.
		for (int j = 0; j < ans1.toString().length(); j++) {
			aryanss.add("" + ans1.toString().charAt(j));
		}

		// x is the number of leading zero quotient digits, that is, the number of leading dividend
		// columns where the divisor does not fit. For 1234567 / 3 it is 1, because 1 < 3.
		int x = arydivnumbers.size() - aryanss.size();

		if (aryanss.size() < arydivnumbers.size()) {
			for (int i = 0; i < x; i++) {
				// Inserting at index i for i = 0, 1, ... prepends the zeros in order. [4, 1, 1, 5,
				// 2, 2] becomes [0, 4, 1, 1, 5, 2, 2], so each quotient digit lines up with its
				// dividend column.
				aryanss.add(i, "0");
			}
		}

		Log.i("ans array is:", aryanss.toString());

		// Start fills the board and begins the digit-checking chain.
		btnstrtclock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads indices 0 to 6, so the dividend needs at least seven digits or get throws
				// IndexOutOfBoundsException. The sums drawn by btnonemore and setResumeData lie
				// from 1000000 to 9999999.
				textView1.setText(arydivnumbers.get(0));
				textView2.setText(arydivnumbers.get(1));
				textView3.setText(arydivnumbers.get(2));
				textView4.setText(arydivnumbers.get(3));
				textView5.setText(arydivnumbers.get(4));
				textView6.setText(arydivnumbers.get(5));
				textView7.setText(arydivnumbers.get(6));
				// delta copies the divisor already shown in subdiviser.
				delta.setText(subdiviser.getText());

				// Enables only editText1; every other input stays disabled until its step is
				// reached. Start works once, since each Checknum adds its own set of watchers.
				focuscontrol(editText1);
				v.setEnabled(false);

				// Called after focuscontrol, so editText1 is already enabled when Checknum
				// requests focus on it.
				Checknum();
			}
		});

		// Finishes this round and opens HomePageActivity without writing resume data, unlike back
		// and the end-dialog buttons.
		btnhome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(getApplicationContext(),
						HomePageActivity.class);
				startActivity(i);
			}
		});

		// Picks a hint dialog from whichever input holds focus: hint1 for quotient fields, hint4
		// while a bring-down tap is pending, hint2 for product cells, hint3 for remainder cells.
		// Otherwise it shows a toast.
		btnhint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A focused quotient field opens hint1 whatever h4 holds.
				if (editText1.isFocused() || editText2.isFocused()
						|| editText3.isFocused() || editText4.isFocused()
						|| editText5.isFocused() || editText6.isFocused()
						|| editText7.isFocused()) {

					Log.i("hint 1 open", "xxxxxxxxxxxxx");

					// -------hint popup
					final Dialog dialog = new Dialog(
							PracticiceLevel1VeryHard2Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					// Setting dialogview
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint1);
					dialog.show();

					ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

				} else {
					// h4 is tested before the remainder group because the remainder field just
					// answered stays enabled and may keep focus until the player taps the next
					// dividend digit.
					if (h4 == 1) {
						Log.i("hint 4 open", "xxxxxxxxxxxxx");

						// -------hint popup
						final Dialog dialog = new Dialog(
								PracticiceLevel1VeryHard2Activity.this,
								android.R.style.Theme_Translucent_NoTitleBar);
						// Setting dialogview
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.hint4);
						dialog.show();

						ImageView btnclose = (ImageView) dialog
								.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();

							}
						});

					} else if (textView8.isFocused() || textView22.isFocused()
							|| textView37.isFocused() || textView52.isFocused()
							|| textView67.isFocused() || textView82.isFocused()
							|| textView97.isFocused()) {

						// Tens product cells, together with column 1's single product cell
						// textView8, open hint2.
						Log.i("hint 2 open", "xxxxxxxxxxxxx");

						// -------hint popup
						final Dialog dialog = new Dialog(
								PracticiceLevel1VeryHard2Activity.this,
								android.R.style.Theme_Translucent_NoTitleBar);
						// Setting dialogview
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.hint2);
						dialog.show();

						ImageView btnclose = (ImageView) dialog
								.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();

							}
						});
					} else if (textView15.isFocused()
							|| textView30.isFocused()
							|| textView45.isFocused()
							|| textView60.isFocused()
							|| textView75.isFocused()
							|| textView90.isFocused()
							|| textView105.isFocused()) {

						// Remainder cells open hint3.
						Log.i("hint 3 open", "xxxxxxxxxxxxx");

						// -------hint popup
						final Dialog dialog = new Dialog(
								PracticiceLevel1VeryHard2Activity.this,
								android.R.style.Theme_Translucent_NoTitleBar);
						// Setting dialogview
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.hint3);
						dialog.show();

						ImageView btnclose = (ImageView) dialog
								.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();

							}
						});
					} else if (textView23.isFocused()
							|| textView38.isFocused()
							|| textView53.isFocused()
							|| textView68.isFocused()
							|| textView83.isFocused()
							|| textView98.isFocused()) {

						// Units product cells open the same hint2 layout as the tens cells.
						Log.i("hint 2 open", "xxxxxxxxxxxxx");

						// -------hint popup
						final Dialog dialog = new Dialog(
								PracticiceLevel1VeryHard2Activity.this,
								android.R.style.Theme_Translucent_NoTitleBar);
						// Setting dialogview
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.hint2);
						dialog.show();

						ImageView btnclose = (ImageView) dialog
								.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();

							}
						});
					} else {
						// Reached when none of the listed inputs holds focus, for instance before
						// start is pressed.
						Toast.makeText(
								getApplicationContext(),
								"opps...there is no hint for this option",
								Toast.LENGTH_SHORT).show();

					}

				}
			}
		});

	}

	/**
	 * Registers the whole chain of watchers. The seven quotient watchers are added up front, and
	 * each product and remainder watcher is added only after the field before it accepts a digit.
	 * focuscontrol keeps every field but the current one disabled, so a watcher on a later field
	 * cannot fire early.
	 */
	protected void Checknum() {
		// Focus is requested before the hoff check. When PracticeDecActivity.hoff is 0, the hint1
		// dialog opens and its close button brings up the keyboard; otherwise the keyboard is
		// shown at once.
		editText1.requestFocus();

		if (editText1.isFocused()) {
			if (PracticeDecActivity.hoff == 0) {
				openHintOne(editText1);
			} else {
				getKeyboard(editText1);
			}
		}

		// Column 1: the quotient digit, then the single product digit in textView8, then the
		// remainder in textView15, then the tap on textView2.
		editText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// count is the number of characters just inserted. Clearing the field after a
				// wrong digit reports count 0, so this guard stops clear() from running the check
				// again.
				if (count == 1) {
					// Compares as integers, so the field must hold only digits for parseInt to
					// succeed; anything else throws NumberFormatException.
					if (Integer.parseInt(aryanss.get(0)) == Integer
							.parseInt(editText1.getText().toString())) {

						String x = arydivnumbers.get(0);
						// y is the quotient digit times the divisor. In column 1 it fits in one
						// digit, because that product cannot exceed the first dividend digit; for
						// 1234567 / 3 it is 0 * 3 = "0".
						final String y = ""
								+ (Integer.parseInt(aryanss.get(0)) * divisior);

						Log.i("first ans is right", editText1.getText()
								.toString());

						// First column's remainder: for 1234567 / 3 it is 1 - 0 * 3 = 1.
						temp1 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(0)) * divisior);

						String remaind_num = "" + temp1;
						Log.i("remind number", remaind_num);

						// Hands input to the product cell: every field is disabled except
						// textView8.
						focuscontrol(textView8);

						textView8.requestFocus();

						// The hint or keyboard step runs only if requestFocus actually moved focus
						// to textView8.
						if (textView8.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView8);
							} else {
								getKeyboard(textView8);
							}
						}

						// Added only now, once the quotient digit is right; the watcher compares
						// against y, captured as a final String.
						textView8.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									// Checks the last digit of y, which in column 1 is its only
									// digit.
									if (Integer
											.parseInt(""
													+ y.charAt(y.length() - 1)) == Integer
											.parseInt(textView8.getText()
													.toString())) {

										// Product accepted, so the remainder cell textView15
										// becomes the only enabled field.
										focuscontrol(textView15);
										textView15.requestFocus();

										if (textView15.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView15);
											} else {
												getKeyboard(textView15);
											}
										}

										textView15
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														// The remainder typed must equal temp1, for example
														// 1 for 1234567 / 3. Remainders stay below the
														// divisor, so for one-digit divisors a single
														// keystroke completes the answer.
														if (count == 1) {
															if (temp1 == Integer
																	.parseInt(textView15
																			.getText()
																			.toString())) {
																// Marks that a bring-down tap is due, so the hint
																// button switches to hint4.
																h4 = 1;
																// The answered remainder cell gets lowstop, and
																// textView2, the next dividend digit, gets
																// stop_hover as the cue to tap it.
																textView15
																		.setBackgroundResource(R.drawable.lowstop);
																textView2
																		.setBackgroundResource(R.drawable.stop_hover);
																// With hints on, hint4 explains the tap. Its close
																// button does not raise the keyboard, since the next
																// input is a tap rather than typing.
																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}

																// The click listener is attached only here, so
																// tapping textView2 earlier does nothing.
																textView2
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				// Blocks a second tap on the same digit, which would
																				// run the bring-down step again.
																				textView2
																						.setClickable(false);

																				// Copies dividend digit 2 beside the remainder,
																				// forming the number column 2 divides; remainder 1
																				// and digit 2 read as 12.
																				textView16
																						.setText(arydivnumbers
																								.get(1));

																				// editText2's watcher was registered at the start of
																				// Checknum, but the field becomes enabled only here.
																				focuscontrol(editText2);
																				editText2
																						.requestFocus();

																				if (editText2
																						.isFocused()) {
																					if (PracticeDecActivity.hoff == 0) {
																						openHintOne(editText2);
																					} else {
																						getKeyboard(editText2);
																					}
																				}
																			}
																		});

															} else {
																// A wrong digit plays the error sound, shows a toast
																// and clears the field. The same field stays enabled
																// for another try.
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView15
																		.getText()
																		.clear();

															}
														}
													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView8.getText().clear();
									}
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText1.getText().clear();
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Columns 2 to 7 follow one pattern: quotient digit, the product's tens and units, the
		// remainder, then a tap on the next dividend digit. This watcher reads temp1 at the moment
		// the text changes, so it relies on column 1 having set it first.
		editText2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// x starts as the bare dividend digit, and y as this column's quotient digit times
				// the divisor. Both are recomputed on every text change, including the clear after
				// a wrong answer.
				String x = arydivnumbers.get(1);
				String y = "" + (Integer.parseInt(aryanss.get(1)) * divisior);
				// A nonzero previous remainder is prefixed as text: remainder 1 and digit "2" give
				// "12". With remainder 0 the digit alone is used, which parses to the same value.
				if (temp1 != 0) {
					x = temp1 + arydivnumbers.get(1);

				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(1)) == Integer
							.parseInt(editText2.getText().toString())) {

						Log.i("second ans is right", editText2.getText()
								.toString());

						// New remainder: for 1234567 / 3 it is 12 - 4 * 3 = 0.
						temp2 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(1)) * divisior);
						String remaind_num = "" + temp2;
						Log.i("remind number", remaind_num);

						// The product is split into a tens and a units digit for the two cells,
						// and a one-digit product leaves the tens at "0". For example, 1 * 3 = "3"
						// gives tens "0" and units "3". With digits and divisors up to 9, the
						// product is at most 81.
						String first_num = "0";
						String second_num;

						if (y.length() == 2) {
							first_num = "" + y.charAt(0);
						}

						// The units digit is the last character of y, whatever its length.
						second_num = "" + y.charAt(y.length() - 1);

						focuscontrol(textView22);
						textView22.requestFocus();

						if (textView22.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView22);
							} else {
								getKeyboard(textView22);
							}
						}

						// Final copies so the two watchers below can read the expected digits.
						final String d1 = first_num;
						final String d2 = second_num;

						// A correct tens digit moves straight to the units cell with the keyboard;
						// no hint dialog is opened at this step.
						textView22.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {

									if (Integer.parseInt(d1) == Integer
											.parseInt(textView22.getText()
													.toString())) {
										focuscontrol(textView23);
										textView23.requestFocus();
										getKeyboard(textView23);
									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView22.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

						// Registered alongside the tens watcher rather than inside it. textView23
						// stays disabled until the tens digit is accepted, so its watcher cannot
						// fire first.
						textView23.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									// Units accepted, so remainder cell textView30 comes next,
									// with hint3 first when hints are on.
									if (Integer.parseInt(d2) == Integer
											.parseInt(textView23.getText()
													.toString())) {
										focuscontrol(textView30);
										textView30.requestFocus();

										if (textView30.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView30);
											} else {
												getKeyboard(textView30);
											}
										}

										textView30
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															// The remainder must equal temp2, which is 0 for
															// 1234567 / 3.
															if (temp2 == Integer
																	.parseInt(textView30
																			.getText()
																			.toString())) {

																h4 = 1;
																textView30
																		.setBackgroundResource(R.drawable.lowstop);
																// textView2 goes back from stop_hover to lowstop, so
																// only the next digit, textView3, carries the tap
																// cue.
																textView2
																		.setBackgroundResource(R.drawable.lowstop);
																textView3
																		.setBackgroundResource(R.drawable.stop_hover);
																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}
																// Tapping textView3 brings dividend digit 3 into
																// textView31 and enables editText3.
																textView3
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				textView3
																						.setClickable(false);

																				textView31
																						.setText(arydivnumbers
																								.get(2));

																				focuscontrol(editText3);
																				editText3
																						.requestFocus();

																				if (editText3
																						.isFocused()) {
																					if (PracticeDecActivity.hoff == 0) {
																						openHintOne(editText3);
																					} else {
																						getKeyboard(editText3);
																					}
																				}

																			}
																		});

															} else {
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView30
																		.getText()
																		.clear();

															}
														}

													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView23.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText2.getText().clear();

					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Column 3 uses the same steps as column 2: it reads temp2, sets temp3, and uses product
		// cells 37/38, remainder cell textView45 and the tap on textView4.
		editText3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String x = arydivnumbers.get(2);
				String y = "" + (Integer.parseInt(aryanss.get(2)) * divisior);
				// For 1234567 / 3, temp2 is 0, so x stays "3"; quotient digit 1 then leaves temp3
				// = 3 - 1 * 3 = 0.
				if (temp2 != 0) {
					x = temp2 + arydivnumbers.get(2);

				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(2)) == Integer
							.parseInt(editText3.getText().toString())) {
						Log.i("second ans is right", editText3.getText()
								.toString());

						temp3 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(2)) * divisior);
						String remaind_num = "" + temp3;
						Log.i("remind number", remaind_num);

						String first_num = "0";
						String second_num;

						// Product "3" has one digit, so the tens cell textView37 expects 0 and the
						// units cell textView38 expects 3.
						if (y.length() == 2) {
							first_num = "" + y.charAt(0);
						}

						second_num = "" + y.charAt(y.length() - 1);

						// Only the tens cell of column 3 is enabled from here until its digit is
						// accepted.
						focuscontrol(textView37);
						textView37.requestFocus();

						if (textView37.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView37);
							} else {
								getKeyboard(textView37);
							}
						}

						final String d1 = first_num;
						final String d2 = second_num;

						textView37.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d1) == Integer
											.parseInt(textView37.getText()
													.toString())) {
										focuscontrol(textView38);
										textView38.requestFocus();
										getKeyboard(textView38);
									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView37.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

						textView38.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d2) == Integer
											.parseInt(textView38.getText()
													.toString())) {
										focuscontrol(textView45);
										textView45.requestFocus();

										if (textView45.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView45);
											} else {
												getKeyboard(textView45);
											}
										}

										textView45
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															// The remainder must equal temp3, which is 0 in the
															// running example.
															if (temp3 == Integer
																	.parseInt(textView45
																			.getText()
																			.toString())) {

																h4 = 1;
																textView45
																		.setBackgroundResource(R.drawable.lowstop);
																// Clears column 2's tap cue from textView3 before
																// highlighting textView4.
																textView3
																		.setBackgroundResource(R.drawable.lowstop);
																textView4
																		.setBackgroundResource(R.drawable.stop_hover);
																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}

																// Tapping textView4 brings dividend digit 4 into
																// textView46 and enables editText4.
																textView4
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				textView4
																						.setClickable(false);

																				textView46
																						.setText(arydivnumbers
																								.get(3));

																				focuscontrol(editText4);
																				editText4
																						.requestFocus();

																				if (editText4
																						.isFocused()) {
																					if (PracticeDecActivity.hoff == 0) {
																						openHintOne(editText4);
																					} else {
																						getKeyboard(editText4);
																					}
																				}

																			}
																		});

															} else {
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView45
																		.getText()
																		.clear();

															}
														}

													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView38.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText3.getText().clear();

					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Column 4 reads temp3 and sets temp4, using cells 52/53, remainder cell textView60 and
		// the tap on textView5. In the example x = "4" and the quotient digit is 1, so temp4 = 4 -
		// 3 = 1.
		editText4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String x = arydivnumbers.get(3);
				String y = "" + (Integer.parseInt(aryanss.get(3)) * divisior);
				if (temp3 != 0) {
					x = temp3 + arydivnumbers.get(3);

				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(3)) == Integer
							.parseInt(editText4.getText().toString())) {
						Log.i("third ans is right", editText4.getText()
								.toString());

						temp4 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(3)) * divisior);
						String remaind_num = "" + temp4;
						Log.i("remind number", remaind_num);

						String first_num = "0";
						String second_num;

						if (y.length() == 2) {
							first_num = "" + y.charAt(0);
						}

						second_num = "" + y.charAt(y.length() - 1);

						// The tens product cell becomes the only enabled input for column 4.
						focuscontrol(textView52);
						textView52.requestFocus();

						if (textView52.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView52);
							} else {
								getKeyboard(textView52);
							}
						}

						final String d1 = first_num;
						final String d2 = second_num;

						textView52.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d1) == Integer
											.parseInt(textView52.getText()
													.toString())) {
										focuscontrol(textView53);
										textView53.requestFocus();
										getKeyboard(textView53);
									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView52.getText().clear();

									}
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

						textView53.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d2) == Integer
											.parseInt(textView53.getText()
													.toString())) {
										focuscontrol(textView60);
										textView60.requestFocus();

										if (textView60.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView60);
											} else {
												getKeyboard(textView60);
											}
										}

										textView60
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															// The remainder must equal temp4, which is 1 in the
															// running example.
															if (temp4 == Integer
																	.parseInt(textView60
																			.getText()
																			.toString())) {

																h4 = 1;
																textView60
																		.setBackgroundResource(R.drawable.lowstop);
																textView4
																		.setBackgroundResource(R.drawable.lowstop);
																// textView5 is the next dividend digit to tap.
																textView5
																		.setBackgroundResource(R.drawable.stop_hover);
																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}
																textView5
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				textView5
																						.setClickable(false);

																				textView61
																						.setText(arydivnumbers
																								.get(4));

																				focuscontrol(editText5);
																				editText5
																						.requestFocus();

																				if (editText5
																						.isFocused()) {
																					if (PracticeDecActivity.hoff == 0) {
																						openHintOne(editText5);
																					} else {
																						getKeyboard(editText5);
																					}
																				}
																			}
																		});

															} else {
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView60
																		.getText()
																		.clear();

															}
														}

													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView53.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText4.getText().clear();

					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Column 5 reads temp4, using cells 67/68, remainder cell textView75 and the tap on
		// textView6. With temp4 = 1, x becomes "15"; the quotient digit 5 gives product "15", so
		// tens expects 1, units expects 5, and temp5 = 0.
		editText5.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String x = arydivnumbers.get(4);
				String y = "" + (Integer.parseInt(aryanss.get(4)) * divisior);
				if (temp4 != 0) {
					x = temp4 + arydivnumbers.get(4);

				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(4)) == Integer
							.parseInt(editText5.getText().toString())) {
						Log.i("third ans is right", editText5.getText()
								.toString());
						temp5 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(4)) * divisior);
						String remaind_num = "" + temp5;
						Log.i("remind number", remaind_num);
						String first_num = "0";
						String second_num;
						if (y.length() == 2) {
							first_num = "" + y.charAt(0);
						}

						second_num = "" + y.charAt(y.length() - 1);
						// From here only the tens product cell of column 5 accepts input.
						focuscontrol(textView67);
						textView67.requestFocus();

						if (textView67.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView67);
							} else {
								getKeyboard(textView67);
							}
						}

						final String d1 = first_num;
						final String d2 = second_num;

						textView67.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d1) == Integer
											.parseInt(textView67.getText()
													.toString())) {
										focuscontrol(textView68);
										textView68.requestFocus();
										getKeyboard(textView68);
									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView67.getText().clear();

									}
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

						textView68.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d2) == Integer
											.parseInt(textView68.getText()
													.toString())) {
										focuscontrol(textView75);
										textView75.requestFocus();

										if (textView75.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView75);
											} else {
												getKeyboard(textView75);
											}
										}

										textView75
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															// The remainder must equal temp5, which is 0 in the
															// running example.
															if (temp5 == Integer
																	.parseInt(textView75
																			.getText()
																			.toString())) {

																h4 = 1;
																textView75
																		.setBackgroundResource(R.drawable.lowstop);
																textView5
																		.setBackgroundResource(R.drawable.lowstop);
																textView6
																		.setBackgroundResource(R.drawable.stop_hover);
																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}
																// Tapping textView6 brings dividend digit 6 into
																// textView76 and enables editText6.
																textView6
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				textView6
																						.setClickable(false);

																				textView76
																						.setText(arydivnumbers
																								.get(5));

																				focuscontrol(editText6);
																				editText6
																						.requestFocus();

																				if (editText6
																						.isFocused()) {
																					if (PracticeDecActivity.hoff == 0) {
																						openHintOne(editText6);
																					} else {
																						getKeyboard(editText6);
																					}
																				}

																			}
																		});

															} else {
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView75
																		.getText()
																		.clear();

															}
														}
													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView68.getText().clear();

									}
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText5.getText().clear();
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Column 6 reads temp5, using cells 82/83, remainder cell textView90 and the tap on
		// textView7. In the example x = "6" and the quotient digit is 2, so the product is "6" and
		// temp6 = 0.
		editText6.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String x = arydivnumbers.get(5);
				String y = "" + (Integer.parseInt(aryanss.get(5)) * divisior);
				if (temp5 != 0) {
					x = temp5 + arydivnumbers.get(5);

				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(5)) == Integer
							.parseInt(editText6.getText().toString())) {
						Log.i("third ans is right", editText6.getText()
								.toString());
						temp6 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(5)) * divisior);
						String remaind_num = "" + temp6;
						Log.i("remind number", remaind_num);
						String first_num = "0";
						String second_num;
						if (y.length() == 2) {
							first_num = "" + y.charAt(0);
						}

						second_num = "" + y.charAt(y.length() - 1);
						// Only the tens product cell of column 6 is enabled now.
						focuscontrol(textView82);
						textView82.requestFocus();

						if (textView82.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView82);
							} else {
								getKeyboard(textView82);
							}
						}

						final String d1 = first_num;
						final String d2 = second_num;

						textView82.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d1) == Integer
											.parseInt(textView82.getText()
													.toString())) {
										focuscontrol(textView83);
										textView83.requestFocus();
										getKeyboard(textView83);
									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView82.getText().clear();

									}
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

						textView83.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d2) == Integer
											.parseInt(textView83.getText()
													.toString())) {
										focuscontrol(textView90);
										textView90.requestFocus();

										if (textView90.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView90);
											} else {
												getKeyboard(textView90);
											}
										}

										textView90
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															// The remainder must equal temp6, which is 0 in the
															// running example.
															if (temp6 == Integer
																	.parseInt(textView90
																			.getText()
																			.toString())) {

																h4 = 1;
																textView90
																		.setBackgroundResource(R.drawable.lowstop);
																textView6
																		.setBackgroundResource(R.drawable.lowstop);
																textView7
																		.setBackgroundResource(R.drawable.stop_hover);
																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}
																// Tapping textView7 brings the last dividend digit
																// into textView91 and enables editText7.
																textView7
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				textView7
																						.setClickable(false);

																				textView91
																						.setText(arydivnumbers
																								.get(6));

																				focuscontrol(editText7);
																				editText7
																						.requestFocus();

																				if (editText7
																						.isFocused()) {
																					if (PracticeDecActivity.hoff == 0) {
																						openHintOne(editText7);
																					} else {
																						getKeyboard(editText7);
																					}
																				}

																			}
																		});

															} else {
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView90
																		.getText()
																		.clear();

															}
														}

													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView83.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText6.getText().clear();
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Column 7 is the last. It reads temp6 and uses cells 97/98 and remainder cell
		// textView105; with no digit left to bring down, an accepted remainder ends the sum.
		editText7.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String x = arydivnumbers.get(6);
				String y = "" + (Integer.parseInt(aryanss.get(6)) * divisior);
				if (temp6 != 0) {
					x = temp6 + arydivnumbers.get(6);

				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(6)) == Integer
							.parseInt(editText7.getText().toString())) {
						Log.i("third ans is right", editText7.getText()
								.toString());
						// In the example x = "7" and the quotient digit is 2, so temp7 = 7 - 6 =
						// 1, the remainder of 1234567 / 3.
						temp7 = Integer.parseInt(x)
								- (Integer.parseInt(aryanss.get(6)) * divisior);
						String remaind_num = "" + temp7;
						Log.i("remind number", remaind_num);
						String first_num = "0";
						String second_num;
						if (y.length() == 2) {
							first_num = "" + y.charAt(0);
						}

						second_num = "" + y.charAt(y.length() - 1);
						focuscontrol(textView97);
						textView97.requestFocus();

						if (textView97.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView97);
							} else {
								getKeyboard(textView97);
							}
						}

						final String d1 = first_num;
						final String d2 = second_num;

						textView97.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d1) == Integer
											.parseInt(textView97.getText()
													.toString())) {
										focuscontrol(textView98);
										textView98.requestFocus();
										getKeyboard(textView98);
									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView97.getText().clear();

									}
								}
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

						textView98.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(d2) == Integer
											.parseInt(textView98.getText()
													.toString())) {
										focuscontrol(textView105);
										textView105.requestFocus();

										if (textView105.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView105);
											} else {
												getKeyboard(textView105);
											}
										}

										textView105
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															// The final remainder must equal temp7.
															if (temp7 == Integer
																	.parseInt(textView105
																			.getText()
																			.toString())) {

																// Disabling the last cell leaves every input
																// disabled, so no watcher can fire again.
																textView105
																		.setEnabled(false);
																textView105
																		.setBackgroundResource(R.drawable.final_below);
																// txtrim shows the final remainder, for example 1.
																txtrim.setText(""
																		+ temp7);
																textView7
																		.setBackgroundResource(R.drawable.lowstop);
																// top_hover on all seven quotient cells marks the
																// finished quotient row.
																editText1
																		.setBackgroundResource(R.drawable.top_hover);
																editText2
																		.setBackgroundResource(R.drawable.top_hover);
																editText3
																		.setBackgroundResource(R.drawable.top_hover);
																editText4
																		.setBackgroundResource(R.drawable.top_hover);
																editText5
																		.setBackgroundResource(R.drawable.top_hover);
																editText6
																		.setBackgroundResource(R.drawable.top_hover);
																editText7
																		.setBackgroundResource(R.drawable.top_hover);

																// Completion sound; its MediaPlayer releases itself
																// when playback ends.
																soundcomplete();
																// Hides the keyboard now that the sum is done.
																rmvKeyboard(textView105);

																// Glow Effect
																// on
																// Completion
																glow(txtrim);

																glow(editText1);
																glow(editText2);
																glow(editText3);
																glow(editText4);
																glow(editText5);
																glow(editText6);
																glow(editText7);

																// With scoring on (scorecounteroff 0), dialogopen is
																// built before the star is counted, so it reads the
																// substar total from before this sum.
																if (PracticeDecActivity.scorecounteroff == 0) {
																	dialogopen();

																	// starcount goes from 0 to 1, subcount adds it to
																	// the current player's total, and gotstar then
																	// checks whether any player has reached five.
																	starcount++;
																	subcount();
																	gotstar();

																	Log.i("your score is counted",
																			"$$$$$$$$$$$$$$");

																} else {
																	dialogopen2();
																}

															} else {
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView105
																		.getText()
																		.clear();
															}
														}

													}

													@Override
													public void beforeTextChanged(
															CharSequence s,
															int start,
															int count,
															int after) {

													}

													@Override
													public void afterTextChanged(
															Editable s) {

													}
												});

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView98.getText().clear();

									}
								}

							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});

					} else {
						soundwrong();
						Toast.makeText(getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText7.getText().clear();
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Blinks a view: alpha goes from 1 to 0 linearly over 500 ms and repeats 5 times in reverse.
	 * That makes 6 passes in 3 s, and the last pass, 0 back to 1, leaves the view fully visible.
	 */
	public void glow(View v) {

		AlphaAnimation blinkanimation = new AlphaAnimation(1, 0);

		blinkanimation.setDuration(500);
		blinkanimation.setInterpolator(new LinearInterpolator());
		// The repeat count is in addition to the first run, so 5 gives 6 passes in all.
		blinkanimation.setRepeatCount(5);
		blinkanimation.setRepeatMode(Animation.REVERSE);
		v.setAnimation(blinkanimation);
	}

	/**
	 * Adds starcount to the current player's substar total in sp. Flag values other than 1, 2 and
	 * 3 all fall through to player 4; for example, a stored 2 becomes 3.
	 */
	private void subcount() {

		SharedPreferences.Editor peditor = sp.edit();

		if (HomePageActivity.flag_player_star == 1) {

			peditor.putInt("player1_substar",
					sp.getInt("player1_substar", 0) + starcount);
			// The log recomputes the sum from sp, which still holds the old value because nothing
			// has been committed yet.
			Log.i("player1_substar",
					"" + (sp.getInt("player1_substar", 0) + starcount));

		} else if (HomePageActivity.flag_player_star == 2) {

			peditor.putInt("player2_substar",
					sp.getInt("player2_substar", 0) + starcount);
			Log.i("player2_substar",
					"" + (sp.getInt("player2_substar", 0) + starcount));

		} else if (HomePageActivity.flag_player_star == 3) {

			peditor.putInt("player3_substar",
					sp.getInt("player3_substar", 0) + starcount);
			Log.i("player3_substar",
					"" + (sp.getInt("player3_substar", 0) + starcount));

		} else {

			peditor.putInt("player4_substar",
					sp.getInt("player4_substar", 0) + starcount);
			Log.i("player4_substar",
					"" + (sp.getInt("player4_substar", 0) + starcount));
		}

		// commit writes synchronously, so gotstar, called right after, reads the new total.
		peditor.commit();

	}

	/**
	 * Copies the current player's running count (count1..count4) into player1_star..player4_star.
	 * The slot is chosen by flag_player_star, with the same fall-through to player 4.
	 */
	private void insertdata() {

		SharedPreferences.Editor peditor = sp.edit();

		if (HomePageActivity.flag_player_star == 1) {

			peditor.putInt("player1_star", sp.getInt("count1", 0));

		} else if (HomePageActivity.flag_player_star == 2) {

			peditor.putInt("player2_star", sp.getInt("count2", 0));

		} else if (HomePageActivity.flag_player_star == 3) {

			peditor.putInt("player3_star", sp.getInt("count3", 0));

		} else {

			peditor.putInt("player4_star", sp.getInt("count4", 0));
		}

		peditor.commit();

	}

	/**
	 * Checks all four players' substar totals, not only the current player's. For each total equal
	 * to 5, it may raise the lock, plays the trophy sound and shows the star dialog. It then
	 * resets that total to 0, adds counter * 10 to the matching count, and calls insertdata.
	 */
	public void gotstar() {

		// Only an exact 5 triggers the trophy, and the total is set back to 0 below.
		if (sp.getInt("player1_substar", 0) == 5) {

			// Locking star values for Player 1

			if (splock.getInt("lock_value", 0) == 3) {

				// splock is the file chosen in onCreate for the current player. lock_value moves
				// from 3 to 4, and any other value is left unchanged.
				SharedPreferences.Editor peditor = splock.edit();

				peditor.putInt("lock_value", 4);
				peditor.commit();

			}

			// counter starts at 0 and is shared by the four blocks, so the first trophy in this
			// instance adds 1 * 10 = 10.
			counter++;
			soundplaytrophy();

			// -------star popup
			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard2Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			// Closes the star dialog after 7 s if the close button has not been used; onTick does
			// nothing.
			new CountDownTimer(7000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();

			peditor.putInt("player1_substar", 0);
			// The reset and the added count go out in one commit, and this new count1 is what
			// insertdata copies next.
			peditor.putInt("count1", sp.getInt("count1", 0) + (counter * 10));
			peditor.commit();

			// Runs after the commit, so insertdata reads the updated count.
			insertdata();

		}

		// Same steps for player 2's total, writing count2.
		if (sp.getInt("player2_substar", 0) == 5) {

			// Locking star values for Player 2

			if (splock.getInt("lock_value", 0) == 3) {

				SharedPreferences.Editor peditor = splock.edit();

				peditor.putInt("lock_value", 4);
				peditor.commit();

			}

			counter++;
			soundplaytrophy();

			// -------star popup
			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard2Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setting dialogview
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			new CountDownTimer(7000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();

			peditor.putInt("player2_substar", 0);
			peditor.putInt("count2", sp.getInt("count2", 0) + (counter * 10));
			peditor.commit();

			insertdata();

		}

		// Same steps for player 3's total, writing count3.
		if (sp.getInt("player3_substar", 0) == 5) {

			// Locking star values for Player 3

			if (splock.getInt("lock_value", 0) == 3) {

				SharedPreferences.Editor peditor = splock.edit();

				peditor.putInt("lock_value", 4);
				peditor.commit();

			}

			counter++;
			soundplaytrophy();

			// -------star popup
			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard2Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setting dialogview
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			new CountDownTimer(7000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();

			peditor.putInt("player3_substar", 0);
			peditor.putInt("count3", sp.getInt("count3", 0) + (counter * 10));
			peditor.commit();

			insertdata();
		}

		// Same steps for player 4's total, writing count4.
		if (sp.getInt("player4_substar", 0) == 5) {

			// Locking star values for Player 4

			if (splock.getInt("lock_value", 0) == 3) {

				SharedPreferences.Editor peditor = splock.edit();

				peditor.putInt("lock_value", 4);
				peditor.commit();

			}

			counter++;
			soundplaytrophy();

			// -------star popup
			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard2Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setting dialogview
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			new CountDownTimer(7000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();

			peditor.putInt("player4_substar", 0);
			peditor.putInt("count4", sp.getInt("count4", 0) + (counter * 10));
			peditor.commit();

			insertdata();
		}
	}

	// ---------SOUND---------------SOUND---------------SOUND-------------

	private void soundwrong() {
		// MediaPlayer.create returns null when it cannot prepare the resource, and the resulting
		// exception is caught here, so a failed sound does not stop the game.
		try {
			mp = MediaPlayer.create(PracticiceLevel1VeryHard2Activity.this,
					R.raw.wrong_answer);
			mp.start();
			// Each player releases itself on completion; mp only ever refers to the most recent
			// one.
			mp.setOnCompletionListener(MediaPlayer::release);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Completion sound, using the same create, start and release-on-completion pattern as
	 * soundwrong.
	 */
	protected void soundcomplete() {

		try {

			mp = MediaPlayer.create(PracticiceLevel1VeryHard2Activity.this,
					R.raw.glowing_cloudytops);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void soundplaytrophy() {

		try {

			mp = MediaPlayer.create(PracticiceLevel1VeryHard2Activity.this,
					R.raw.star_trophy_popup_window);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// The finally block logs on every call, whether or not playback started.
			Log.i("Activity", "Error");
		}

	}

	// ---------SOUND---------------SOUND---------------SOUND-------------

	public void getKeyboard(final EditText et) {

		// show the keyboard after a short delay
		final Timer timer = new Timer();
		// Runs on a Timer thread 200 ms after the call, giving the focus change time to settle.
		// Each call creates a new Timer, which ends after its one task.
		TimerTask task = new TimerTask() {
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				// SHOW_FORCED asks for the keyboard even without a user tap on the field;
				// rmvKeyboard hides it once the sum is complete.
				inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
				timer.cancel();

			}
		};
		// One-shot schedule: the task runs once after 200 ms and cancels its own Timer.
		timer.schedule(task, 200);
	}

	// Code to dismiss Keyboard

	public void rmvKeyboard(final EditText et) {

		// Hides the keyboard after the same delay, in the same way as getKeyboard.
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				// Hides the keyboard for the window that holds et, using its window token.
				inputMethodManager.hideSoftInputFromWindow(
						et.getApplicationWindowToken(), 0);
				timer.cancel();

			}
		};
		timer.schedule(task, 200);
	}

	/**
	 * Shows hint1 over the screen. Closing it dismisses the dialog and then raises the keyboard
	 * for et, so with hints on, typing starts only after the hint is closed.
	 */
	public void openHintOne(final EditText et) {

		// -------hint popup
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard2Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint1);
		dialog.show();

		ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getKeyboard(et);
			}
		});
	}

	/**
	 * Same as openHintOne, but with the hint2 layout, used for product cells.
	 */
	public void openHintTwo(final EditText et) {

		// -------hint popup
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard2Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint2);
		dialog.show();

		ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getKeyboard(et);
			}
		});
	}

	/**
	 * Same as openHintOne, but with the hint3 layout, used for remainder cells.
	 */
	public void openHintThree(final EditText et) {

		// -------hint popup
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard2Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint3);
		dialog.show();

		ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getKeyboard(et);

			}
		});
	}

	/**
	 * Takes no field, since the next input is a tap on a dividend digit; closing it only dismisses
	 * the dialog.
	 */
	public void openHintFour() {

		// -------hint popup
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard2Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint4);
		dialog.show();

		ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
	}

	/**
	 * End-of-sum dialog for scored rounds. Next appears only when the current player's total, read
	 * before subcount, is 4, meaning this sum is the fifth. One more restarts with a new random
	 * sum, while back and player account save resume data first.
	 */
	public void dialogopen() {

		// -------dialog popup
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard2Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();

		Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
		Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		Button btnback = (Button) dialog.findViewById(R.id.btnback);
		Button btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);

		// Hidden by default; for a flag outside 1 to 4 it stays hidden.
		btnnext.setVisibility(View.GONE);

		if (HomePageActivity.flag_player_star == 1) {

			if (sp.getInt("player1_substar", 0) == 4) {

				btnnext.setVisibility(View.VISIBLE);

				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// The activity is finished before PracticeDecActivity starts, and the
						// dialog is dismissed last.
						finish();
						startActivity(new Intent(getApplicationContext(),
								PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}

		} else if (HomePageActivity.flag_player_star == 2) {

			if (sp.getInt("player2_substar", 0) == 4) {

				btnnext.setVisibility(View.VISIBLE);

				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
						startActivity(new Intent(getApplicationContext(),
								PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}

		} else if (HomePageActivity.flag_player_star == 3) {

			if (sp.getInt("player3_substar", 0) == 4) {

				btnnext.setVisibility(View.VISIBLE);

				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
						startActivity(new Intent(getApplicationContext(),
								PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}

		} else if (HomePageActivity.flag_player_star == 4) {

			if (sp.getInt("player4_substar", 0) == 4) {

				btnnext.setVisibility(View.VISIBLE);

				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
						startActivity(new Intent(getApplicationContext(),
								PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}

		}

		// Starts a fresh sum in this same activity class rather than returning to a menu.
		btnonemore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Random rand = new Random();
				// nextInt(9000000) yields 0 to 8999999, so choice runs from 1000000 to 9999999,
				// always seven digits; the divisor runs from 2 to 9.
				choice = rand.nextInt(9000000) + 1000000;
				divisior = rand.nextInt(8) + 2;
				// Reuses this activity's own Intent with the new extras, so onCreate splits the
				// new sum after findallview has emptied the static lists.
				startActivity(getIntent().putExtra("c", choice).putExtra("d",
						divisior));
				dialog.dismiss();
			}
		});

		// setResumeData is called before finish, so the resume entry is written while this
		// instance is still active.
		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setResumeData();
				finish();
				Intent i = new Intent(getApplicationContext(),
						PracticeDecActivity.class);
				startActivity(i);
				dialog.dismiss();
			}
		});

		btngoplayeracc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setResumeData();
				finish();
				Intent i = new Intent(getApplicationContext(),
						PlayerAccActivity.class);
				startActivity(i);
				dialog.dismiss();
			}
		});
	}

	/**
	 * Unscored end dialog: only back remains, and it returns to PracticeDecActivity without
	 * writing resume data.
	 */
	public void dialogopen2() {

		// -------dialog popup
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard2Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		// Setting dialogview
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();

		Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
		btnnext.setVisibility(View.GONE);
		Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		Button btnback = (Button) dialog.findViewById(R.id.btnback);
		Button btngoplayeracc = (Button) dialog
				.findViewById(R.id.btngoplayeracc);

		// One more and player account are hidden, so an unscored round can only go back.
		btnonemore.setVisibility(View.GONE);
		btngoplayeracc.setVisibility(View.GONE);

		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(getApplicationContext(),
						PracticeDecActivity.class);
				startActivity(i);
				dialog.dismiss();
			}
		});

	}

	/**
	 * Back saves resume data for the current player and opens PracticeDecActivity;
	 * super.onBackPressed runs first.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		setResumeData();
		finish();
		Intent i = new Intent(getApplicationContext(),
				PracticeDecActivity.class);
		startActivity(i);

	}

	/**
	 * Binds every view and resets the static digit lists. It sets the title lines from the flags,
	 * hides the timer, life images and pause button, and ends with every input disabled.
	 */
	private void findallview() {

		// Clearing first stops a restarted round from appending to the previous sum's digits.
		aryanss.clear();
		arydivnumbers.clear();

		timer = (RelativeLayout) findViewById(R.id.timer);
		timer.setVisibility(View.GONE);

		// The bold typeface loaded from assets is applied to both title lines below.
		Typeface typface = Typeface.createFromAsset(getAssets(),
				"segio_bold.ttf");

		txveasytitle = (TextView) findViewById(R.id.txveasytitle);
		txveasytitlesub = (TextView) findViewById(R.id.txveasytitlesub);
		// scorecounteroff 1 gives the start prompt, with "Hints on" for hoff 0 and "Hints off" for
		// hoff 1; any other scorecounteroff gives the practice-round welcome. With scorecounteroff
		// 1 and another hoff value, the layout's own titles stay.
		if (PracticeDecActivity.scorecounteroff == 1) {
			if (PracticeDecActivity.hoff == 0) {
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints on");
			} else if (PracticeDecActivity.hoff == 1) {
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints off");
			}
		} else {
			txveasytitle.setText("Welcome to the long division practice round");
			txveasytitlesub.setText("level 1 - very hard round");
		}

		txveasytitle.setTypeface(typface);
		txveasytitlesub.setTypeface(typface);

		subdiviser = (TextView) findViewById(R.id.subdiviser);
		subsum = (TextView) findViewById(R.id.subsum);

		delta = (TextView) findViewById(R.id.delta);
		txtrim = (TextView) findViewById(R.id.txtrim);

		editText1 = (EditText) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		editText3 = (EditText) findViewById(R.id.editText3);
		editText4 = (EditText) findViewById(R.id.editText4);
		editText5 = (EditText) findViewById(R.id.editText5);
		editText6 = (EditText) findViewById(R.id.editText6);
		editText7 = (EditText) findViewById(R.id.editText7);

		textView8 = (EditText) findViewById(R.id.textView8);
		textView15 = (EditText) findViewById(R.id.textView15);

		textView22 = (EditText) findViewById(R.id.textView22);
		textView23 = (EditText) findViewById(R.id.textView23);

		textView30 = (EditText) findViewById(R.id.textView30);

		textView37 = (EditText) findViewById(R.id.textView37);
		textView38 = (EditText) findViewById(R.id.textView38);

		textView45 = (EditText) findViewById(R.id.textView45);
		textView52 = (EditText) findViewById(R.id.textView52);
		textView53 = (EditText) findViewById(R.id.textView53);

		textView60 = (EditText) findViewById(R.id.textView60);
		textView67 = (EditText) findViewById(R.id.textView67);
		textView68 = (EditText) findViewById(R.id.textView68);

		textView75 = (EditText) findViewById(R.id.textView75);

		textView82 = (EditText) findViewById(R.id.textView82);
		textView83 = (EditText) findViewById(R.id.textView83);

		textView90 = (EditText) findViewById(R.id.textView90);

		textView97 = (EditText) findViewById(R.id.textView97);
		textView98 = (EditText) findViewById(R.id.textView98);

		textView105 = (EditText) findViewById(R.id.textView105);

		// With hints off, every product and remainder cell starts as lowstop; otherwise each keeps
		// its layout background until answered.
		if (PracticeDecActivity.hoff == 1) {
			textView8.setBackgroundResource(R.drawable.lowstop);
			textView15.setBackgroundResource(R.drawable.lowstop);
			textView22.setBackgroundResource(R.drawable.lowstop);
			textView23.setBackgroundResource(R.drawable.lowstop);
			textView30.setBackgroundResource(R.drawable.lowstop);
			textView37.setBackgroundResource(R.drawable.lowstop);
			textView38.setBackgroundResource(R.drawable.lowstop);
			textView45.setBackgroundResource(R.drawable.lowstop);
			textView52.setBackgroundResource(R.drawable.lowstop);
			textView53.setBackgroundResource(R.drawable.lowstop);
			textView60.setBackgroundResource(R.drawable.lowstop);
			textView67.setBackgroundResource(R.drawable.lowstop);
			textView68.setBackgroundResource(R.drawable.lowstop);
			textView75.setBackgroundResource(R.drawable.lowstop);
			textView82.setBackgroundResource(R.drawable.lowstop);
			textView83.setBackgroundResource(R.drawable.lowstop);
			textView90.setBackgroundResource(R.drawable.lowstop);
			textView97.setBackgroundResource(R.drawable.lowstop);
			textView98.setBackgroundResource(R.drawable.lowstop);
			textView105.setBackgroundResource(R.drawable.lowstop);
		}

		textView16 = (TextView) findViewById(R.id.textView16);
		textView31 = (TextView) findViewById(R.id.textView31);
		textView46 = (TextView) findViewById(R.id.textView46);
		textView61 = (TextView) findViewById(R.id.textView61);
		textView76 = (TextView) findViewById(R.id.textView76);
		textView91 = (TextView) findViewById(R.id.textView91);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);
		textView6 = (TextView) findViewById(R.id.textView6);
		textView7 = (TextView) findViewById(R.id.textView7);

		imagelife1 = (ImageView) findViewById(R.id.imagelife1);
		imagelife2 = (ImageView) findViewById(R.id.imagelife2);
		imagelife3 = (ImageView) findViewById(R.id.imagelife3);
		imagelife4 = (ImageView) findViewById(R.id.imagelife4);
		imagelife5 = (ImageView) findViewById(R.id.imagelife5);

		// The life images, like the timer above and the pause button below, are hidden, and
		// nothing in this activity shows them again.
		imagelife1.setVisibility(View.INVISIBLE);
		imagelife2.setVisibility(View.INVISIBLE);
		imagelife3.setVisibility(View.INVISIBLE);
		imagelife4.setVisibility(View.INVISIBLE);
		imagelife5.setVisibility(View.INVISIBLE);

		btnstrtclock = (Button) findViewById(R.id.btnstrtclock);
		btnpusclock = (Button) findViewById(R.id.btnpusclock);
		// Only the start button of the clock pair stays visible.
		btnpusclock.setVisibility(View.INVISIBLE);

		btnhint = (Button) findViewById(R.id.btnhint);

		btnhome = (Button) findViewById(R.id.btnhome);

		// Passing null leaves all 27 inputs disabled until start is pressed.
		focuscontrol(null);
	}

	/**
	 * Disables the 7 quotient fields and the 20 working cells, then enables ed when it is not
	 * null. This one-enabled-field rule is what keeps the steps in order, since many watchers
	 * exist before their fields are reached.
	 */
	public void focuscontrol(EditText ed) {

		editText1.setEnabled(false);
		editText2.setEnabled(false);
		editText3.setEnabled(false);
		editText4.setEnabled(false);
		editText5.setEnabled(false);
		editText6.setEnabled(false);
		editText7.setEnabled(false);

		textView8.setEnabled(false);
		textView15.setEnabled(false);

		textView22.setEnabled(false);
		textView23.setEnabled(false);

		textView30.setEnabled(false);

		textView37.setEnabled(false);
		textView38.setEnabled(false);

		textView45.setEnabled(false);
		textView52.setEnabled(false);
		textView53.setEnabled(false);

		textView60.setEnabled(false);
		textView67.setEnabled(false);
		textView68.setEnabled(false);

		textView75.setEnabled(false);

		textView82.setEnabled(false);
		textView83.setEnabled(false);

		textView90.setEnabled(false);

		textView97.setEnabled(false);
		textView98.setEnabled(false);

		textView105.setEnabled(false);

		// null means no field is enabled, which is the state before start.
		if (ed != null) {

			ed.setEnabled(true);
		}

	}

	/**
	 * Saves, under the current player's keys, this class's name and a newly drawn random sum and
	 * divisor rather than the current ones, so a resume starts a new seven-digit sum. A flag
	 * outside 1 to 4 writes nothing, but the editor still commits.
	 */
	public void setResumeData() {

		SharedPreferences.Editor peditorResume = spResume.edit();

		Random rand = new Random();
		// Local variables shadow the fields, so the round in progress keeps its own choice and
		// divisior.
		int choice = rand.nextInt(9000000) + 1000000;
		int divisior = rand.nextInt(8) + 2;

		if (HomePageActivity.flag_player_star == 1) {

			// The class is stored as a plain string, which must match this class's simple name.
			peditorResume.putString("resume_class_p1",
					"PracticiceLevel1VeryHard2Activity");

			peditorResume.putInt("resume_sum_p1", choice);
			peditorResume.putInt("resume_divisor_p1", divisior);

		} else if (HomePageActivity.flag_player_star == 2) {

			peditorResume.putString("resume_class_p2",
					"PracticiceLevel1VeryHard2Activity");

			peditorResume.putInt("resume_sum_p2", choice);
			peditorResume.putInt("resume_divisor_p2", divisior);

		} else if (HomePageActivity.flag_player_star == 3) {

			peditorResume.putString("resume_class_p3",
					"PracticiceLevel1VeryHard2Activity");

			peditorResume.putInt("resume_sum_p3", choice);
			peditorResume.putInt("resume_divisor_p3", divisior);

		} else if (HomePageActivity.flag_player_star == 4) {

			peditorResume.putString("resume_class_p4",
					"PracticiceLevel1VeryHard2Activity");

			peditorResume.putInt("resume_sum_p4", choice);
			peditorResume.putInt("resume_divisor_p4", divisior);

		}

		// commit writes synchronously, before finish and the next activity start in the callers.
		peditorResume.commit();

	}

}
