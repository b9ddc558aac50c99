/*
 * Runs one interactive long-division practice sum: a four-digit dividend divided by a one-digit
 * divisor, which the player solves one box at a time. onCreate reads the dividend and divisor from
 * the intent extras and splits the dividend and the zero-padded quotient into the two shared
 * static digit lists. The Start button then hands off to Checknum. Checknum chains TextWatchers so
 * that each correct single-digit entry enables the next box (quotient digit, product digits,
 * remainder). The remainders temp1 to temp4 carry from one step into the next, and the h4 flag
 * marks when a dividend digit must be tapped to bring it down. On the last correct remainder the
 * sum is marked complete, star counts in SharedPreferences are updated through subcount and
 * gotstar, and dialogs offer another sum or a way back, with statics in PracticeDecActivity and
 * HomePageActivity deciding whether hints appear, whether stars are scored and which player's keys
 * are used.
 */
package com.garsatro.game.practicelevel1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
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
 * Holds the whole state of one sum in instance fields. A new sum is started by finishing this
 * activity and launching it again, so that state is rebuilt from scratch in onCreate.
 */
public class PracticiceLevel1MediumActivity extends Activity {

	/**
	 * Timer panel from the layout; findallview hides it, and none of this activity's code shows it
	 * again.
	 */
	RelativeLayout timer;

	/**
	 * Title lines whose text findallview chooses from the scoring and hint settings.
	 */
	private TextView txveasytitle;
	private TextView txveasytitlesub;

	/**
	 * Hold the divisor and the dividend as text; the dividend's text is what onCreate splits into
	 * single digits.
	 */
	private TextView subdiviser;
	private TextView subsum;

	/**
	 * Digits of the dividend as one-character strings, most significant first, so 4738 gives [4,
	 * 7, 3, 8]. It is static, so every instance shares it, and findallview clears it before
	 * onCreate fills it again.
	 */
	public static ArrayList<String> arydivnumbers = new ArrayList<String>();
	/**
	 * Digits of the quotient, padded on the left with "0" to the dividend's length, so index i is
	 * the quotient digit written above dividend digit i. For 4738 / 7 = 676 it holds [0, 6, 7, 6].
	 * It is also static and cleared in findallview.
	 */
	public static ArrayList<String> aryanss = new ArrayList<String>();

	/**
	 * delta shows the divisor once Start is pressed; txtrim shows the final remainder when the sum
	 * is complete.
	 */
	private TextView delta;
	private TextView txtrim;

	/**
	 * Dividend digit cells. textView2 to textView4 also act as tap targets that bring the next
	 * digit down once the remainder before them is right.
	 */
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;

	/**
	 * Cells that receive the brought-down dividend digits two, three and four beside the previous
	 * remainder.
	 */
	private TextView textView10;
	private TextView textView19;
	private TextView textView28;

	/**
	 * Quotient digit boxes, one per dividend digit, each checked against the same index of
	 * aryanss.
	 */
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;

	/**
	 * Step one answer boxes: textView5 takes the one-digit product and textView9 the remainder.
	 */
	private EditText textView5;
	private EditText textView9;

	/**
	 * Step two product boxes: textView13 takes the tens digit and textView14 the units digit of
	 * quotient digit times divisor.
	 */
	private EditText textView13;
	private EditText textView14;

	/**
	 * textView18 takes step two's remainder; textView22 takes the tens digit of step three's
	 * product.
	 */
	private EditText textView18;
	private EditText textView22;

	/**
	 * textView23 takes the units digit of step three's product, and textView27 takes its
	 * remainder.
	 */
	private EditText textView23;
	private EditText textView27;

	/**
	 * Step four product boxes, tens digit and then units digit.
	 */
	private EditText textView31;
	private EditText textView32;

	/**
	 * Final remainder box; a correct entry here completes the sum.
	 */
	private EditText textView36;

	/**
	 * Most recently created player. Each sound method replaces it with a new one that releases
	 * itself when playback completes.
	 */
	MediaPlayer mp;

	/**
	 * btnpusclock is hidden in findallview and gets no listener here.
	 */
	private Button btnstrtclock;
	private Button btnpusclock;
	private Button btnhint;
	private Button btnhome;

	/**
	 * choice is the dividend and divisior the divisor, read from the intent extras "c" and "d".
	 * The one-more button overwrites both just before relaunching.
	 */
	int choice, divisior;
	/**
	 * Whole quotient, kept as a Long so its toString can be split into digits; ans2 holds the
	 * remainder of the full division.
	 */
	Long ans1;
	int ans2;

	int size;

	/**
	 * Running remainders after each of the four steps. Each is below divisior, so it fits one
	 * digit. Each step's watcher writes one, and the next step reads it to build its partial
	 * dividend.
	 */
	int temp1, temp2, temp3, temp4;

	/**
	 * Stars earned in this instance. It goes up once per completed scored sum, and subcount adds
	 * it to the player's stored sub-star count.
	 */
	int starcount = 0;

	/**
	 * The "player_stars" file, which holds every player's substar, count and star keys.
	 */
	SharedPreferences sp;

	/**
	 * The "resume_game" file, which setResumeData fills so that each player can resume a medium
	 * sum later.
	 */
	SharedPreferences spResume;

	/**
	 * Trophies awarded in this instance. gotstar increments it before adding counter × 3 to the
	 * stored count.
	 */
	int counter = 0;

	/**
	 * Set to 1 while a remainder is correct and the next dividend digit waits to be tapped; the
	 * hint button then shows the bring-down hint. The tap sets it back to 0.
	 */
	int h4 = 0;

	/**
	 * Per-player file chosen in onCreate from HomePageActivity.flag_player_star. It holds the
	 * lock_value that gotstar raises from 1 to 2.
	 */
	SharedPreferences splock;

	/**
	 * Sets up the preference files and views, derives the digit lists from the intent extras, and
	 * wires the Start, Home and Hint buttons. No input box can be edited until Start is pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digit_four_layout);

		sp = getSharedPreferences("player_stars", Context.MODE_PRIVATE);

		spResume = getSharedPreferences("resume_game", Context.MODE_PRIVATE);

		// A flag value outside 1 to 4 leaves splock null.
		if (HomePageActivity.flag_player_star == 1) {

			splock = getSharedPreferences("player1_stars", Context.MODE_PRIVATE);

		} else if (HomePageActivity.flag_player_star == 2) {
			splock = getSharedPreferences("player2_stars", Context.MODE_PRIVATE);

		} else if (HomePageActivity.flag_player_star == 3) {

			splock = getSharedPreferences("player3_stars", Context.MODE_PRIVATE);
		}

		else if (HomePageActivity.flag_player_star == 4) {

			splock = getSharedPreferences("player4_stars", Context.MODE_PRIVATE);
		}

		// Must run before the digit lists are filled, because it clears the static lists and looks
		// up every view used below.
		findallview();

		// Missing extras default to 0.
		choice = getIntent().getIntExtra("c", 0);
		divisior = getIntent().getIntExtra("d", 0);

		// The dividend goes through the view's text so that its digit string can be read back from
		// there.
		subsum.setText("" + choice);
		subdiviser.setText("" + divisior);

		// Integer division and remainder: 4738 and 7 give quotient 676 and remainder 6.
		ans1 = (long) (choice / divisior);
		ans2 = choice % divisior;

		// The length of the dividend text equals the number of digits in choice, for example 4 for
		// 4738.
		size = subsum.getText().length();

		for (int i = 0; i < size; i++) {
			arydivnumbers.add("" + subsum.getText().toString().charAt(i));
		}

		Log.i("number array", arydivnumbers.toString());

		// Splits the quotient's decimal string into digits, most significant first: 676 gives [6,
		// 7, 6].
		for (int j = 0; j < ans1.toString().length(); j++) {
			aryanss.add("" + ans1.toString().charAt(j));
		}
		// x is how many leading zeros the quotient lacks. Dividend 4738 has four digits and
		// quotient 676 has three, so x = 1; a quotient as long as the dividend gives x = 0 and no
		// padding.
		int x = arydivnumbers.size() - aryanss.size();

		// pad the quotient digits with leading zeros so they line up with the dividend digits
		if (aryanss.size() < arydivnumbers.size()) {
			for (int i = 0; i < x; i++) {
				// Inserting at index i each time puts the zeros at the front in order, turning [6,
				// 7, 6] into [0, 6, 7, 6].
				aryanss.add(i, "0");
			}
		}

		Log.i("ans array is:", aryanss.toString());

		// Reveals the sum and starts input. The handler reads exactly four dividend digits,
		// matching the four-digit dividends generated in this activity.
		btnstrtclock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView1.setText(arydivnumbers.get(0));
				textView2.setText(arydivnumbers.get(1));
				textView3.setText(arydivnumbers.get(2));
				textView4.setText(arydivnumbers.get(3));

				// The divisor appears beside the dividend only after Start.
				delta.setText(subdiviser.getText());

				// Only the first quotient box is enabled at first.
				focuscontrol(editText1);

				// Start works once, since each Checknum adds its own set of watchers.
				v.setEnabled(false);
				Checknum();
			}

		});

		// Leaves for the home screen without saving resume data, unlike the back paths.
		btnhome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				Intent i = new Intent(getApplicationContext(),
						HomePageActivity.class);

				startActivity(i);

			}
		});

		// Picks a hint dialog from the box that holds focus. The checks run in order, so a focused
		// quotient box wins over a pending bring-down (h4 == 1).
		btnhint.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (editText1.isFocused() || editText2.isFocused()
						|| editText3.isFocused() || editText4.isFocused()) {

					// Diagnostic logging only; neither value affects which hint is shown.
					Log.i("TextView2", "" + ((BitmapDrawable) textView2.getBackground()).getBitmap());
					Log.i("bg of tv", "" + BitmapFactory.decodeResource(getResources(), R.drawable.stop_hover));
					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog1 = new Dialog(
							PracticiceLevel1MediumActivity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.setContentView(R.layout.hint1);
					dialog1.show();

					ImageView btnclose = (ImageView) dialog1
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {

							dialog1.dismiss();

						}
					});

				} else if (h4 == 1) {

					Log.i("focusing4", "xxxxxxxxxxxxx");

					final Dialog dialog2 = new Dialog(
							PracticiceLevel1MediumActivity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog2.setContentView(R.layout.hint4);
					dialog2.show();

					ImageView btnclose2 = (ImageView) dialog2
							.findViewById(R.id.btnclose);
					btnclose2.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {

							dialog2.dismiss();

						}
					});

				}

				else if (textView5.isFocused() || textView13.isFocused()
						|| textView22.isFocused() || textView31.isFocused()) {
					// Step one's product box and the tens boxes of later products get the second
					// hint.
					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog1 = new Dialog(
							PracticiceLevel1MediumActivity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.setContentView(R.layout.hint2);
					dialog1.show();

					ImageView btnclose2 = (ImageView) dialog1
							.findViewById(R.id.btnclose);
					btnclose2.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {

							dialog1.dismiss();

						}
					});

				}

				else if (textView9.isFocused() || textView18.isFocused()
						|| textView27.isFocused() || textView36.isFocused()) {
					// The four remainder boxes get the third hint.
					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog3 = new Dialog(
							PracticiceLevel1MediumActivity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog3.setContentView(R.layout.hint3);
					dialog3.show();

					ImageView btnclose3 = (ImageView) dialog3
							.findViewById(R.id.btnclose);
					btnclose3.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {

							dialog3.dismiss();

						}
					});

				}

				else if (textView14.isFocused() || textView23.isFocused()
						|| textView32.isFocused()) {
					// Units boxes of the later products reuse the second hint.
					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog3 = new Dialog(
							PracticiceLevel1MediumActivity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog3.setContentView(R.layout.hint2);
					dialog3.show();

					ImageView btnclose3 = (ImageView) dialog3
							.findViewById(R.id.btnclose);
					btnclose3.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {

							dialog3.dismiss();

						}
					});

				}

				else {

					// Reached when no input box has focus and no digit waits to be brought down,
					// for example before Start.
					Toast.makeText(getApplicationContext(),
							"opps...there is no hint for this option",
							Toast.LENGTH_SHORT).show();

				}

			}
		});
	}

	/**
	 * Builds the whole chain of checks. The four quotient boxes get their watchers at once. Each
	 * product and remainder box gets its watcher only when the box before it is answered
	 * correctly, so input moves forward one box at a time. Every wrong entry plays the
	 * wrong-answer sound, shows a toast and clears the box.
	 */
	protected void Checknum() {

		// With hints on (hoff == 0), the keyboard appears when the hint dialog is closed;
		// otherwise it is shown straight away.
		editText1.requestFocus();

		if (editText1.isFocused() == true) {

			if (PracticeDecActivity.hoff == 0) {

				openHintOne(editText1);

			}

			else {
				getKeyboard(editText1);
			}

		}

		editText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// count is the number of characters just inserted, so a single typed digit
				// triggers the check. The clear() after a wrong answer reports count 0 and does
				// not re-enter it.
				if (count == 1) {

					// Step one compares against the first padded quotient digit, which is 0 for
					// 4738 / 7.
					if (Integer.parseInt(aryanss.get(0)) == Integer
							.parseInt(editText1.getText().toString())) {

						String x = arydivnumbers.get(0);
						// The quotient digit times divisior is at most the first dividend digit,
						// so y has a single digit: 0 × 7 = 0 in the example.
						String y = String.valueOf(Integer.parseInt(aryanss.get(0)) * divisior);

						Log.i("first ans is right", editText1.getText()
								.toString());
						// temp1 is the remainder that textView9 and the second step read.
						temp1 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(0)) * divisior;
						// For 4738 / 7 this logs 4 − 0 × 7 = 4.
						Log.i("remind number", String.valueOf(temp1));

						// Enables only the product box, so the quotient box can no longer be typed
						// into.
						focuscontrol(textView5);

						textView5.requestFocus();

						if (textView5.isFocused() == true) {

							if (PracticeDecActivity.hoff == 0) {

								openHintTwo(textView5);

							}

							else {
								getKeyboard(textView5);
							}

						}

						// Attached only after the quotient digit is right, so the product box is
						// checked against this step's y.
						textView5.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									// Compares with the last digit of y, which here is its only
									// digit.
									if (Integer
											.parseInt(String.valueOf(y.charAt(y.length() - 1))) == Integer
											.parseInt(textView5.getText()
													.toString())) {

										focuscontrol(textView9);

										textView9.requestFocus();

										if (textView9.isFocused() == true) {

											if (PracticeDecActivity.hoff == 0) {

												openHintThree(textView9);

											}

											else {
												getKeyboard(textView9);
											}

										}

										textView9
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {

															// temp1 is at most divisior − 1, so one typed digit
															// can match it.
															if (temp1 == Integer
																	.parseInt(textView9
																			.getText()
																			.toString())) {

																// Marks that dividend digit two must now be tapped
																// to bring it down.
																h4 = 1;

																// The finished remainder is restyled, and textView2
																// is highlighted as the next tap target.
																textView9
																		.setBackgroundResource(R.drawable.lowstop);
																textView2
																		.setBackgroundResource(R.drawable.stop_hover);

																if (PracticeDecActivity.hoff == 0) {

																	openHintFour();

																}

																// The tap brings the second dividend digit down
																// beside the remainder and opens the second quotient
																// box.
																textView2
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {

																				h4 = 0;

																				// Stops a second tap from repeating the step.
																				textView2
																						.setClickable(false);

																				textView10
																						.setText(arydivnumbers
																								.get(1));

																				focuscontrol(editText2);

																				editText2
																						.requestFocus();

																				if (editText2
																						.isFocused() == true) {

																					if (PracticeDecActivity.hoff == 0) {

																						openHintOne(editText2);

																					}

																					else {
																						getKeyboard(editText2);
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
																textView9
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
										textView5.getText().clear();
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
						Toast.makeText(
								getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText1.getText().clear();
					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editText2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// x starts as the bare next dividend digit, used as is when the previous remainder
				// is 0.
				String x = arydivnumbers.get(1);
				// y is quotient digit × divisor; for 4738 / 7, 6 × 7 gives "42".
				String y = String.valueOf(Integer.parseInt(aryanss.get(1)) * divisior);

				// Appends the digit to the remainder as text: temp1 = 4 and digit 7 give "47".
				// With a zero remainder the bare digit has the same value that a leading zero
				// would give.
				if (temp1 != 0) {
					x = temp1 + arydivnumbers.get(1);

				}

				if (count == 1) {

					if (Integer.parseInt(aryanss.get(1)) == Integer
							.parseInt(editText2.getText().toString())) {

						Log.i("second ans is right", editText2.getText()
								.toString());
						// temp2 is the remainder that textView18 and the third step read.
						temp2 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(1)) * divisior;
						// For 47 and 6 × 7 this logs 5.
						Log.i("remind number", String.valueOf(temp2));

						String a;
						String b;

						// a is the tens digit of y and b its units digit. A one-digit product such
						// as 3 × 2 = 6 gets a = "0". Both factors are at most 9, so y never
						// exceeds 81 and has at most two digits.
						if (y.length() == 2) {
							a = String.valueOf(y.charAt(0));
						}

						else {

							a = "0";
						}

						b = String.valueOf(y.charAt(y.length() - 1));

						focuscontrol(textView13);

						textView13.requestFocus();

						if (textView13.isFocused() == true) {

							if (PracticeDecActivity.hoff == 0) {

								openHintTwo(textView13);

							}

							else {
								getKeyboard(textView23);
							}

						}

						// Checks the tens digit and moves focus to textView14 without a hint
						// dialog.
						textView13.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									if (Integer.parseInt(a) == Integer
											.parseInt(textView13.getText()
													.toString())) {

										focuscontrol(textView14);

										textView14.requestFocus();

										getKeyboard(textView14);

									} else {

										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView13.getText().clear();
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

						// Checks the units digit; only when it is right does the remainder box get
						// its watcher.
						textView14.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									if (Integer.parseInt(b) == Integer
											.parseInt(textView14.getText()
													.toString())) {

										focuscontrol(textView18);

										textView18.requestFocus();

										if (textView18.isFocused() == true) {

											if (PracticeDecActivity.hoff == 0) {

												openHintThree(textView18);

											}

											else {
												getKeyboard(textView18);
											}

										}

										textView18
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {

															// For 4738 / 7, step two expects 47 − 42 = 5.
															if (temp2 == Integer
																	.parseInt(textView18
																			.getText()
																			.toString())) {

																h4 = 1;

																// Marks textView2 as done and textView3 as the next
																// digit to bring down.
																textView18
																		.setBackgroundResource(R.drawable.lowstop);
																textView2
																		.setBackgroundResource(R.drawable.lowstop);
																textView3
																		.setBackgroundResource(R.drawable.stop_hover);

																if (PracticeDecActivity.hoff == 0) {

																	openHintFour();

																}

																textView3
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {

																				h4 = 0;

																				textView3
																						.setClickable(false);

																				// Brings the third dividend digit (3 in 4738) down
																				// beside remainder 5, forming 53 for step three.
																				textView19
																						.setText(arydivnumbers
																								.get(2));

																				focuscontrol(editText3);

																				editText3
																						.requestFocus();

																				if (editText3
																						.isFocused() == true) {

																					if (PracticeDecActivity.hoff == 0) {

																						openHintOne(editText3);

																					}

																					else {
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
																textView18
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
										textView14.getText().clear();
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
						Toast.makeText(
								getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText2.getText().clear();

					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editText3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String x = arydivnumbers.get(2);
				// For 4738 / 7 the quotient digit is 7, so y = "49", a = "4" and b = "9".
				String y = String.valueOf(Integer.parseInt(aryanss.get(2)) * divisior);

				// Same rule as step two: temp2 = 5 and digit 3 give "53".
				if (temp2 != 0) {
					x = temp2 + arydivnumbers.get(2);

				}

				if (count == 1) {

					if (Integer.parseInt(aryanss.get(2)) == Integer
							.parseInt(editText3.getText().toString())) {

						Log.i("second ans is right", editText3.getText()
								.toString());
						// temp3 is the remainder that textView27 and the fourth step read.
						temp3 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(2)) * divisior;
						// 53 − 49 = 4 in the example.
						Log.i("remind number", String.valueOf(temp3));

						String a;
						String b;

						if (y.length() == 2) {
							a = String.valueOf(y.charAt(0));
						}

						else {

							a = "0";
						}

						b = String.valueOf(y.charAt(y.length() - 1));

						focuscontrol(textView22);

						textView22.requestFocus();

						if (textView22.isFocused() == true) {

							if (PracticeDecActivity.hoff == 0) {

								openHintTwo(textView22);

							}

							else {
								getKeyboard(textView22);
							}

						}

						// Tens digit check, handled the same way as textView13 in step two.
						textView22.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									if (Integer.parseInt(a) == Integer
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

						// Units digit check; when it succeeds, the watcher for textView27 is
						// attached.
						textView23.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									if (Integer.parseInt(b) == Integer
											.parseInt(textView23.getText()
													.toString())) {

										focuscontrol(textView27);

										textView27.requestFocus();

										if (textView27.isFocused() == true) {

											if (PracticeDecActivity.hoff == 0) {

												openHintThree(textView27);

											}

											else {
												getKeyboard(textView27);
											}

										}

										textView27
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {

															// The example expects temp3 = 4.
															if (temp3 == Integer
																	.parseInt(textView27
																			.getText()
																			.toString())) {

																h4 = 1;

																textView27
																		.setBackgroundResource(R.drawable.lowstop);
																// Marks textView3 as done and textView4 as the last
																// digit to bring down.
																textView3
																		.setBackgroundResource(R.drawable.lowstop);
																textView4
																		.setBackgroundResource(R.drawable.stop_hover);

																if (PracticeDecActivity.hoff == 0) {

																	openHintFour();

																}

																textView4
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {

																				h4 = 0;

																				textView4
																						.setClickable(false);

																				// Brings down the last dividend digit (8), forming
																				// 48 with remainder 4.
																				textView28
																						.setText(arydivnumbers
																								.get(3));

																				focuscontrol(editText4);

																				editText4
																						.requestFocus();

																				if (editText4
																						.isFocused() == true) {

																					if (PracticeDecActivity.hoff == 0) {

																						openHintOne(editText4);

																					}

																					else {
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
																textView27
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
						Toast.makeText(
								getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText3.getText().clear();

					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editText4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String x = arydivnumbers.get(3);
				// In the example the quotient digit is 6, so y = "42".
				String y = String.valueOf(Integer.parseInt(aryanss.get(3)) * divisior);

				// temp3 = 4 and digit 8 give "48".
				if (temp3 != 0) {
					x = temp3 + arydivnumbers.get(3);

				}

				if (count == 1) {

					if (Integer.parseInt(aryanss.get(3)) == Integer
							.parseInt(editText4.getText().toString())) {

						Log.i("third ans is right", editText4.getText()
								.toString());
						// temp4 is the remainder that textView36 checks and txtrim shows.
						temp4 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(3)) * divisior;
						// 48 − 42 = 6 in the example, the same value as ans2.
						Log.i("remind number", String.valueOf(temp4));

						String a;
						String b;

						if (y.length() == 2) {
							a = String.valueOf(y.charAt(0));
						}

						else {
							a = "0";
						}

						b = String.valueOf(y.charAt(y.length() - 1));

						focuscontrol(textView31);

						textView31.requestFocus();

						getKeyboard(textView31);

						if (textView31.isFocused() == true) {

							if (PracticeDecActivity.hoff == 0) {

								openHintTwo(textView31);

							}

							else {
								getKeyboard(textView31);
							}

						}

						// Step four tens digit; the keyboard moves straight to textView32 without
						// a hint dialog.
						textView31.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									if (Integer.parseInt(a) == Integer
											.parseInt(textView31.getText()
													.toString())) {

										focuscontrol(textView32);

										textView32.requestFocus();

										getKeyboard(textView32);

									} else {

										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView31.getText().clear();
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

						// Step four units digit; when it is right, the final remainder box is
						// attached.
						textView32.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {

								if (count == 1) {

									if (Integer.parseInt(b) == Integer
											.parseInt(textView32.getText()
													.toString())) {

										focuscontrol(textView36);

										textView36.requestFocus();

										if (textView36.isFocused() == true) {

											if (PracticeDecActivity.hoff == 0) {

												openHintThree(textView36);

											}

											else {
												getKeyboard(textView36);
											}

										}

										textView36
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {

															// Last check, against the final remainder.
															if (temp4 == Integer
																	.parseInt(textView36
																			.getText()
																			.toString())) {

																// Disabling the last box means no further entry is
																// accepted for this sum.
																textView36
																		.setEnabled(false);
																textView36
																		.setBackgroundResource(R.drawable.final_below);

																// Shows the remainder beside the finished quotient.
																txtrim.setText(String.valueOf(temp4));

																// The last digit cell takes the finished style, and
																// the quotient boxes are highlighted, then made to
																// blink together with txtrim.
																textView4
																		.setBackgroundResource(R.drawable.lowstop);
																editText1
																		.setBackgroundResource(R.drawable.top_hover);
																editText2
																		.setBackgroundResource(R.drawable.top_hover);
																editText3
																		.setBackgroundResource(R.drawable.top_hover);
																editText4
																		.setBackgroundResource(R.drawable.top_hover);

																soundcomplete();

																// Hides the keyboard, since no box is left to fill.
																rmvKeyboard(textView36);

																glow(txtrim);
																glow(editText1);
																glow(editText2);
																glow(editText3);
																glow(editText4);

																// With scoring on, the completion dialog opens first
																// and stars are counted afterwards. subcount must
																// run before gotstar, because gotstar reads the
																// totals that subcount stores.
																if (PracticeDecActivity.scorecounteroff == 0) {

																	dialogopen();
																	starcount++;
																	subcount();
																	gotstar();
																}

																else {

																	// With scoring off, a back-only dialog opens and no
																	// stars are counted.
																	dialogopen2();
																}

															} else {

																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView36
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
										textView32.getText().clear();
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

					}

					else {

						soundwrong();
						Toast.makeText(
								getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText4.getText().clear();
					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Fades the view from fully visible to invisible over 500 ms and back. A repeat count of 5
	 * gives six passes (3 s); REVERSE alternates direction, so the sixth pass ends fully visible.
	 */
	public void glow(View view) {
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, (float) 0.0);
		alphaAnimation1.setDuration(500);
		alphaAnimation1.setInterpolator(new LinearInterpolator());
		alphaAnimation1.setRepeatCount(5);
		alphaAnimation1.setRepeatMode(Animation.REVERSE);

		view.setAnimation(alphaAnimation1);

	}

	/**
	 * Adds starcount to the current player's substar key in sp. A flag of 1, 2 or 3 picks that
	 * player's key; any other value, including 4, uses player4's key. After one completed sum
	 * starcount is 1, so 3 stored sub-stars become 4.
	 */
	private void subcount() {

		SharedPreferences.Editor peditor = sp.edit();

		if (HomePageActivity.flag_player_star == 1) {

			peditor.putInt("player1_substar",
					sp.getInt("player1_substar", 0) + starcount);

			// Logs the same sum that was just put, read from sp before the commit.
			Log.i("player1_substar",
					String.valueOf(sp.getInt("player1_substar", 0) + starcount));

		}

		else if (HomePageActivity.flag_player_star == 2) {

			peditor.putInt("player2_substar",
					sp.getInt("player2_substar", 0) + starcount);
			Log.i("player2_substar",
					String.valueOf(sp.getInt("player2_substar", 0) + starcount));
		}

		else if (HomePageActivity.flag_player_star == 3) {

			peditor.putInt("player3_substar",
					sp.getInt("player3_substar", 0) + starcount);
			Log.i("player3_substar",
					String.valueOf(sp.getInt("player3_substar", 0) + starcount));
		}

		else {

			peditor.putInt("player4_substar",
					sp.getInt("player4_substar", 0) + starcount);
			Log.i("player4_substar",
					String.valueOf(sp.getInt("player4_substar", 0) + starcount));

		}
		// commit stores the value before returning, so gotstar, called right after, reads the new
		// total.
		peditor.commit();
	}

	/**
	 * Copies the current player's countN total into playerN_star. As in subcount, a flag outside 1
	 * to 3 writes player4's keys.
	 */
	private void insertdata() {
		/** insert into player stars table **/

		SharedPreferences.Editor peditor = sp.edit();

		if (HomePageActivity.flag_player_star == 1) {
			peditor.putInt("player1_star", sp.getInt("count1", 0));
		}

		else if (HomePageActivity.flag_player_star == 2) {

			peditor.putInt("player2_star", sp.getInt("count2", 0));
		}

		else if (HomePageActivity.flag_player_star == 3) {

			peditor.putInt("player3_star", sp.getInt("count3", 0));
		}

		else {

			peditor.putInt("player4_star", sp.getInt("count4", 0));
		}
		peditor.commit();

	}

	/**
	 * Awards a trophy once a sub-star counter reaches 5. The four players' counters are checked
	 * independently, in order 1 to 4. On a hit it raises splock's lock_value to 2 if it is 1,
	 * plays the trophy sound, and shows the star3 dialog, which closes itself after 7 s. It then
	 * resets that counter to 0, adds counter × 3 to the matching count key and calls insertdata.
	 */
	public void gotstar() {

		if (sp.getInt("player1_substar", 0) == 5) {

			// lock_value moves from 1 to 2 only; any other value is left alone.
			if (splock.getInt("lock_value", 0) == 1) {

				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 2);
				peditor.commit();
			}

			// counter starts at 0 in each instance, so a first trophy here adds 1 × 3 = 3 to
			// count1.
			counter++;

			soundplaytrophy();

			final Dialog dialog1 = new Dialog(PracticiceLevel1MediumActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.star3);
			dialog1.show();

			ImageView btnclose = (ImageView) dialog1.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialog1.dismiss();
					openPaidVersion();

				}
			});

			// Closes the dialog after 7 s if the player has not already done so; onTick does
			// nothing.
			new CountDownTimer( 7000, 1000 ){

				@Override
				public void onTick(long millisUntilFinished) {
					
				}
				
				@Override
				public void onFinish() {
				    // Skips the rest when the close button already dismissed the dialog, so the
				    // paid-version dialog opens only once.
				    if (!dialog1.isShowing()) return;
				    dialog1.dismiss();
				    openPaidVersion();
				}
			}.start();

			// Resetting the counter to 0 means five more completed sums are needed for the next
			// trophy.
			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player1_substar", 0);

			peditor.putInt("count1", sp.getInt("count1", 0) + counter * 3);
			peditor.commit();

			insertdata();

		}

		if (sp.getInt("player2_substar", 0) == 5) {

			if (splock.getInt("lock_value", 0) == 1) {

				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 2);
				peditor.commit();
			}

			counter++;

			soundplaytrophy();

			final Dialog dialog1 = new Dialog(PracticiceLevel1MediumActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.star3);
			dialog1.show();

			ImageView btnclose = (ImageView) dialog1.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialog1.dismiss();
					openPaidVersion();

				}
			});

			// Same 7 s auto-close as for player 1, again leading to the paid-version dialog.
			new CountDownTimer( 7000, 1000 ){

			    public void onTick(long millisUntilFinished) {
			    }
			    
			    public void onFinish() {
			        if (!dialog1.isShowing()) return;
			        // The dismiss is guarded so that an exception there still lets openPaidVersion run.
			        try{
			            dialog1.dismiss();
			        }catch(Exception ex){}
			        openPaidVersion();
			    }
			}.start();

			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player2_substar", 0);

			peditor.putInt("count2", sp.getInt("count2", 0) + counter * 3);
			peditor.commit();

			insertdata();

		}

		if (sp.getInt("player3_substar", 0) == 5) {

			if (splock.getInt("lock_value", 0) == 1) {

				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 2);
				peditor.commit();
			}

			counter++;

			soundplaytrophy();

			final Dialog dialog1 = new Dialog(
					PracticiceLevel1MediumActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.star3);
			dialog1.show();

			ImageView btnclose = (ImageView) dialog1
					.findViewById(R.id.btnclose);
			// For players 3 and 4, closing only dismisses the dialog; no paid-version dialog
			// follows.
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialog1.dismiss();

				}
			});

			// Auto-closes the trophy dialog after 7 s.
			new CountDownTimer( 7000, 1000 ){

				@Override
				public void onTick(long millisUntilFinished) {
					
				}
				
				@Override
				public void onFinish() {
				    dialog1.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player3_substar", 0);

			peditor.putInt("count3", sp.getInt("count3", 0) + counter * 3);
			peditor.commit();

			insertdata();

		}

		if (sp.getInt("player4_substar", 0) == 5) {

			if (splock.getInt("lock_value", 0) == 1) {

				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 2);
				peditor.commit();
			}

			counter++;

			soundplaytrophy();

			final Dialog dialog1 = new Dialog(
					PracticiceLevel1MediumActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.star3);
			dialog1.show();

			ImageView btnclose = (ImageView) dialog1
					.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialog1.dismiss();

				}
			});

			new CountDownTimer( 7000, 1000 ){

				@Override
				public void onTick(long millisUntilFinished) {
					
				}
				
				@Override
				public void onFinish() {
				    dialog1.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player4_substar", 0);

			peditor.putInt("count4", sp.getInt("count4", 0) + counter * 3);
			peditor.commit();

			insertdata();

		}

	}

	/**
	 * Plays the wrong-answer clip with a new MediaPlayer that releases itself on completion.
	 * Exceptions are printed and swallowed, so a failed sound does not stop the answer check. The
	 * finally block logs on every call, whether or not an error occurred.
	 */
	private void soundwrong() {
		try {

			mp = MediaPlayer.create(PracticiceLevel1MediumActivity.this,
					R.raw.wrong_answer);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);

		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			Log.i("Activity", "Error");
		}
	}

	/**
	 * Same pattern for the completion clip.
	 */
	protected void soundcomplete() {
		try {

			mp = MediaPlayer.create(PracticiceLevel1MediumActivity.this,
					R.raw.glowing_cloudytops);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);

		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			Log.i("Activity", "Error");
		}
	}

	/**
	 * Same pattern for the trophy clip that gotstar plays.
	 */
	protected void soundplaytrophy() {
		try {

			mp = MediaPlayer.create(PracticiceLevel1MediumActivity.this,
					R.raw.star_trophy_popup_window);

			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);

		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			Log.i("Activity", "Error");
		}
	}

	/**
	 * Shows the soft keyboard for et 200 ms later from a Timer thread, which then ends.
	 */
	public void getKeyboard(final EditText et) {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {

				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
				timer.cancel();
			}
		};
		timer.schedule(task, 200);
	}

	/**
	 * Hides the keyboard 200 ms later in the same way, once the last box is answered.
	 */
	public void rmvKeyboard(final EditText et) {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {

				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The window token comes from et, so et's window is the one whose keyboard is
				// hidden.
				inputMethodManager.hideSoftInputFromWindow(
						et.getApplicationWindowToken(), 0);
				timer.cancel();
			}
		};
		timer.schedule(task, 200);
	}

	/****** hint 1 *****/
	public void openHintOne(final EditText et) {

		// Shows the quotient-digit hint. The keyboard for et appears only after the close image is
		// tapped, which is why callers with hints on do not call getKeyboard themselves.
		final Dialog dialog1 = new Dialog(PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.hint1);
		dialog1.show();

		ImageView btnclose = (ImageView) dialog1.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog1.dismiss();
				getKeyboard(et);

			}
		});

	}

	public void openHintTwo(final EditText et) {

		// Product-digit hint, with the same close-then-keyboard flow.
		final Dialog dialog1 = new Dialog(PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.hint2);
		dialog1.show();

		ImageView btnclose = (ImageView) dialog1.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog1.dismiss();
				getKeyboard(et);

			}
		});

	}

	public void openHintThree(final EditText et) {

		// Remainder hint, with the same close-then-keyboard flow.
		final Dialog dialog1 = new Dialog(PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.hint3);
		dialog1.show();

		ImageView btnclose = (ImageView) dialog1.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog1.dismiss();
				getKeyboard(et);

			}
		});

	}

	public void openHintFour() {

		// Bring-down hint. Closing it opens no keyboard, because the next step starts with a tap
		// on a dividend digit.
		final Dialog dialog1 = new Dialog(PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.hint4);
		dialog1.show();

		ImageView btnclose = (ImageView) dialog1.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog1.dismiss();

			}
		});

	}

	/**
	 * Completion dialog for scored sums, offering one more sum, a return to the practice menu, or
	 * the player account; the next button is hidden.
	 */
	public void dialogopen() {

		final Dialog dialog = new Dialog(PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();

		Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
		Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		Button btnback = (Button) dialog.findViewById(R.id.btnback);
		Button btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);

		btnnext.setVisibility(View.GONE);
		// At 4 stored sub-stars for player1, the subcount call that follows raises the count to 5
		// and gotstar opens the trophy dialog; in that case this dialog is dismissed at once.
		if (sp.getInt("player1_substar", 0) == 4) {
			dialog.dismiss();

		}

		btnonemore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// finish() does not end this handler. The new sum starts by relaunching this
				// activity's own intent with replaced extras. nextInt(9000) + 1000 gives 1000 to
				// 9999, the four digits the Start handler needs, and nextInt(8) + 2 gives a
				// divisor from 2 to 9.
				finish();
				Random rand = new Random();
				choice = rand.nextInt(9000) + 1000;
				divisior = rand.nextInt(8) + 2;

				PracticiceLevel1MediumActivity.this
						.startActivity(getIntent().putExtra("c", choice).putExtra("d", divisior));
				dialog.dismiss();

			}
		});

		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Back and player account save resume data before leaving; one more does not.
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
			public void onClick(View arg0) {
				setResumeData();
				finish();
				Intent i = new Intent(getApplicationContext(),
						PlayerAccActivity.class);

				startActivity(i);

				dialog.dismiss();

			}
		});

	}

	/********************************* public dialog only back ********************/
	public void dialogopen2() {

		// Unscored variant: the same layout with only the back button visible, and leaving through
		// it saves no resume data.
		final Dialog dialog = new Dialog(PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();

		Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
		btnnext.setVisibility(View.GONE);

		Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		Button btnback = (Button) dialog.findViewById(R.id.btnback);
		Button btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);

		btnonemore.setVisibility(View.GONE);
		btngoplayeracc.setVisibility(View.GONE);

		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();

				Intent i = new Intent(getApplicationContext(),
						PracticeDecActivity.class);
				startActivity(i);
				dialog.dismiss();

			}
		});

	}

	/**
	 * super.onBackPressed already finishes the activity; resume data is still saved and the
	 * practice menu started afterwards.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResumeData();
		finish();
		Intent i = new Intent(getApplicationContext(), PracticeDecActivity.class);
		startActivity(i);
	}

	/**
	 * Clears the static digit lists, looks up every view, and sets the titles from the scoring and
	 * hint flags. It ends with every input box disabled until Start.
	 */
	private void findallview() {
		aryanss.clear();
		arydivnumbers.clear();

		timer = (RelativeLayout) findViewById(R.id.timer);
		timer.setVisibility(View.GONE);

		Typeface typface = Typeface.createFromAsset(getAssets(),
				"segio_bold.ttf");

		txveasytitle = (TextView) findViewById(R.id.txveasytitle);
		txveasytitlesub = (TextView) findViewById(R.id.txveasytitlesub);
		// scorecounteroff == 1 shows start instructions with the hint state; any other value shows
		// the welcome title.
		if (PracticeDecActivity.scorecounteroff == 1) {
			if (PracticeDecActivity.hoff == 0) {
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints on");
			}
			if (PracticeDecActivity.hoff == 1) {
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints off");
			}
		} else {
			txveasytitle
					.setText("Welcome to the long division practice round");
			txveasytitlesub.setText("level 1 - medium round");
		}
		txveasytitle.setTypeface(typface);
		txveasytitlesub.setTypeface(typface);
		subdiviser = (TextView) findViewById(R.id.subdiviser);
		subsum = (TextView) findViewById(R.id.subsum);
		delta = (TextView) findViewById(R.id.delta);
		txtrim = (TextView) findViewById(R.id.txtrim);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);

		textView10 = (TextView) findViewById(R.id.textView10);
		textView19 = (TextView) findViewById(R.id.textView19);
		textView28 = (TextView) findViewById(R.id.textView28);

		editText1 = (EditText) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		editText3 = (EditText) findViewById(R.id.editText3);
		editText4 = (EditText) findViewById(R.id.editText4);

		textView5 = (EditText) findViewById(R.id.textView5);

		textView9 = (EditText) findViewById(R.id.textView9);

		textView13 = (EditText) findViewById(R.id.textView13);
		textView14 = (EditText) findViewById(R.id.textView14);

		textView18 = (EditText) findViewById(R.id.textView18);
		textView22 = (EditText) findViewById(R.id.textView22);

		textView23 = (EditText) findViewById(R.id.textView23);
		textView27 = (EditText) findViewById(R.id.textView27);

		textView31 = (EditText) findViewById(R.id.textView31);
		textView32 = (EditText) findViewById(R.id.textView32);

		textView36 = (EditText) findViewById(R.id.textView36);

		// With hints off, every product and remainder box starts with the lowstop background.
		if (PracticeDecActivity.hoff == 1) {
			textView5.setBackgroundResource(R.drawable.lowstop);
			textView9.setBackgroundResource(R.drawable.lowstop);
			textView13.setBackgroundResource(R.drawable.lowstop);
			textView14.setBackgroundResource(R.drawable.lowstop);
			textView18.setBackgroundResource(R.drawable.lowstop);
			textView22.setBackgroundResource(R.drawable.lowstop);
			textView23.setBackgroundResource(R.drawable.lowstop);
			textView27.setBackgroundResource(R.drawable.lowstop);
			textView31.setBackgroundResource(R.drawable.lowstop);
			textView32.setBackgroundResource(R.drawable.lowstop);
			textView36.setBackgroundResource(R.drawable.lowstop);
		}

		btnstrtclock = (Button) findViewById(R.id.btnstrtclock);
		btnpusclock = (Button) findViewById(R.id.btnpusclock);
		// Invisible keeps the pause button's space in the layout, unlike GONE used for the timer
		// panel.
		btnpusclock.setVisibility(View.INVISIBLE);
		btnhint = (Button) findViewById(R.id.btnhint);
		btnhome = (Button) findViewById(R.id.btnhome);

		/**************** Set editText Disabled ****************/
		focuscontrol(null);

	}

	/**
	 * Disables all fifteen input boxes, then enables only ed, so at most one box accepts input;
	 * null leaves all fifteen disabled.
	 */
	public void focuscontrol(EditText ed) {

		editText1.setEnabled(false);
		editText2.setEnabled(false);
		editText3.setEnabled(false);
		editText4.setEnabled(false);

		textView5.setEnabled(false);
		textView9.setEnabled(false);
		textView13.setEnabled(false);
		textView14.setEnabled(false);
		textView18.setEnabled(false);
		textView22.setEnabled(false);
		textView23.setEnabled(false);
		textView27.setEnabled(false);
		textView31.setEnabled(false);
		textView32.setEnabled(false);
		textView36.setEnabled(false);

		if (ed != null) {
			ed.setEnabled(true);
		}
	}

	/**
	 * Records, for the current player, this activity's class name plus a new random four-digit
	 * dividend and a divisor from 2 to 9, not the sum on screen. A flag outside 1 to 4 writes
	 * nothing, though the commit still runs.
	 */
	public void setResumeData() {

		SharedPreferences.Editor peditorResume = spResume.edit();

		Random rand = new Random();
		
		// These locals shadow the fields, so the sum on screen is left unchanged.
		int choice = rand.nextInt(9000) + 1000;
		int divisior = rand.nextInt(8) + 2;
		
		if (HomePageActivity.flag_player_star == 1) {

			peditorResume.putString("resume_class_p1","PracticiceLevel1MediumActivity");
			peditorResume.putInt("resume_sum_p1", choice);
			peditorResume.putInt("resume_divisor_p1", divisior);
		} 

		else if (HomePageActivity.flag_player_star == 2) {
			peditorResume.putString("resume_class_p2","PracticiceLevel1MediumActivity");
			peditorResume.putInt("resume_sum_p2", choice);
			peditorResume.putInt("resume_divisor_p2", divisior);
		}

		else if (HomePageActivity.flag_player_star == 3) {

			 peditorResume.putString("resume_class_p3","PracticiceLevel1MediumActivity");
			peditorResume.putInt("resume_sum_p3", choice);
			peditorResume.putInt("resume_divisor_p3", divisior);
		} else if (HomePageActivity.flag_player_star == 4) {
			peditorResume.putString("resume_class_p4","PracticiceLevel1MediumActivity");
			peditorResume.putInt("resume_sum_p4", choice);
			peditorResume.putInt("resume_divisor_p4", divisior);
		}
		peditorResume.commit();
		
		// Logs player 1's entry, whichever player is active.
		Log.i("Value",spResume.getString("resume_class_p1","none"));
		
		
	}
	
	/**
	 * Offer dialog. Buy dismisses it and opens the store listing through an ACTION_VIEW intent,
	 * leaving this activity running. Close dismisses it, finishes this activity and returns to the
	 * practice menu.
	 */
	public void openPaidVersion() {

		final Dialog dialog = new Dialog(
				PracticiceLevel1MediumActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.paid_version);
		dialog.show();

		Button btnbuy = (Button)dialog.findViewById(R.id.btnbuy);
		Button btnclose = (Button)dialog.findViewById(R.id.btnclose);
		btnbuy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				dialog.dismiss();
				
				Intent viewApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garsatro.game&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5sb25nZGl2aXNpb25tYWRlZWFzeS5nYW1lIl0."));
				startActivity(viewApp); 
				
			}
		});

		
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.dismiss();
				finish();

				Intent i = new Intent(getApplicationContext(),
						PracticeDecActivity.class);
				startActivity(i);

			}
		});
	}


}
