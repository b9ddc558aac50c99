/*
 * Runs one long-division exercise on a six-digit dividend and a small divisor received as intent
 * extras. Each column goes in a fixed order: quotient digit, product digits, remainder, then a tap
 * on the next dividend digit to bring it down. onCreate splits the dividend and the zero-padded
 * quotient into two static digit lists. Start fills the grid and calls Checknum, whose
 * TextWatchers check each one-character entry against those lists and the shared temp1 to temp6
 * remainders, while focuscontrol keeps at most one answer box enabled. After the last remainder
 * the working is highlighted; when scoring is on, subcount and gotstar update star counts in
 * SharedPreferences and a dialog offers another sum or navigation.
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
 * Two static flags from PracticeDecActivity steer the screen. hoff 0 opens a hint dialog before
 * most boxes and asks for the keyboard only when it closes; any other value asks for the keyboard
 * at once. scorecounteroff 0 counts stars and shows the full result dialog; any other value shows
 * the reduced one.
 */
public class PracticiceLevel1VeryHard1Activity extends Activity {

	/**
	 * The boxes the player types into. editText1 to editText6 take the quotient digits. The
	 * EditTexts named textView take the product digits (textView7, 19/20, 32/33, 45/46, 58/59,
	 * 71/72) and the remainders (textView13, 26, 39, 52, 65, 78).
	 */
	EditText editText1, editText2, editText3, editText4, editText5,
			editText6, textView7, textView13, textView19, textView20,
			textView26, textView32, textView33, textView39, textView45,
			textView46, textView52, textView58, textView59, textView65,
			textView71, textView72, textView78;

	/**
	 * textView1 to textView6 show the dividend digits and double as the tap targets that bring a
	 * digit down. textView14, 27, 40, 53 and 66 show each brought-down digit. subsum and
	 * subdiviser hold the dividend and divisor, delta shows the divisor in the grid and txtrim
	 * shows the final remainder.
	 */
	TextView textView1, textView2, textView3, textView4, textView5,
			textView6, textView8, textView9, textView10, textView11,
			textView12, textView14, textView15, textView16, textView17,
			textView18, textView21, textView22, textView23, textView24,
			textView25, textView27, textView28, textView29, textView30,
			textView31, textView34, textView35, textView36, textView37,
			textView38, textView40, textView41, textView42, textView43,
			textView44, textView47, textView48, textView49, textView50,
			textView51, textView53, textView54, textView55, textView56,
			textView57, textView60, textView61, textView62, textView63,
			textView64, textView66, textView67, textView68, textView69,
			textView70, textView73, textView74, textView75, textView76,
			textView77, txveasytitle, txveasytitlesub, subsum, subdiviser,
			delta, txtrim,textscore;
	Button btnstrtclock, btnpusclock, btnhome, btnhint;

	RelativeLayout timer;
	/**
	 * Static, so these lists outlive the activity and are shared with any later instance;
	 * findallview clears both before onCreate refills them. arydivnumbers holds dividend digits as
	 * one-character strings, and aryanss holds the quotient digits padded with leading zeros to
	 * the same length.
	 */
	public static ArrayList<String> arydivnumbers = new ArrayList<String>();
	public static ArrayList<String> aryanss = new ArrayList<String>();

	/**
	 * temp1 to temp6 hold the remainder left after each column. Each is set by a quotient-digit
	 * watcher and read both by that column's remainder check and by the next column to build its
	 * working number. starcount and counter start at 0 in every new instance.
	 */
	int temp1, temp2, temp3, temp4, temp5, temp6, size, choice, divisior,
			starcount = 0, ans2, counter = 0;
	/**
	 * Boxed Long, so toString() yields the quotient's decimal digits for aryanss.
	 */
	Long ans1;
	MediaPlayer mp;

	/**
	 * sp holds star progress for all four players under player-numbered keys. splock is the
	 * current player's own file, holding lock_value. spResume stores what to resume for each
	 * player.
	 */
	SharedPreferences sp, splock, spResume;

	/**
	 * Set to 1 while a column's remainder is accepted and the next dividend digit waits to be
	 * tapped, so the hint button shows the bring-down hint; each tap sets it back to 0.
	 */
	int h4 = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digit_six_layout);

		sp = getSharedPreferences("player_stars", Context.MODE_PRIVATE);
		spResume = getSharedPreferences("resume_game", Context.MODE_PRIVATE);

		// splock depends on HomePageActivity.flag_player_star and stays null for values outside 1
		// to 4; gotstar reads it whenever a substar count is 5.
		if (HomePageActivity.flag_player_star == 1) {
			splock = getSharedPreferences("player1_stars", Context.MODE_PRIVATE);
		} else if (HomePageActivity.flag_player_star == 2) {
			splock = getSharedPreferences("player2_stars", Context.MODE_PRIVATE);
		} else if (HomePageActivity.flag_player_star == 3) {
			splock = getSharedPreferences("player3_stars", Context.MODE_PRIVATE);
		} else if (HomePageActivity.flag_player_star == 4) {
			splock = getSharedPreferences("player4_stars", Context.MODE_PRIVATE);
		}

		// Must run before the lists are filled below, because it clears the static lists left by
		// an earlier instance.
		findallview();

		// The dividend arrives as "c" and the divisor as "d"; both default to 0 when missing.
		choice = getIntent().getIntExtra("c", 0);
		divisior = getIntent().getIntExtra("d", 0);

		subsum.setText(String.valueOf(choice));
		subdiviser.setText(String.valueOf(divisior));

		// Integer division, then widened to long. A divisor of 0 makes this throw
		// ArithmeticException, so callers must pass a nonzero "d". For example, c=725436 and d=7
		// give ans1=103633 and ans2=5.
		ans1 = (long) (choice / divisior);
		ans2 = choice % divisior;

		// The digit count comes from the text just shown, so 725436 gives size 6 and the loop
		// stores "7","2","5","4","3","6".
		size = subsum.getText().length();

		for (int i = 0; i < size; i++) {
			arydivnumbers.add(String.valueOf(subsum.getText().toString().charAt(i)));
		}
		Log.i("number array", arydivnumbers.toString());

		// Quotient digits in order: 103633 adds "1","0","3","6","3","3".
		for (int j = 0; j < ans1.toString().length(); j++) {
			aryanss.add(String.valueOf(ans1.toString().charAt(j)));
		}
		// x is how many leading zeros the quotient lacks. For 123456 / 9 = 13717, five digits
		// against six give x = 1, and aryanss becomes "0","1","3","7","1","7", so index i of both
		// lists refers to the same column.
		int x = arydivnumbers.size() - aryanss.size();

		// pad the quotient digits with leading zeros to match the dividend length
		if (aryanss.size() < arydivnumbers.size()) {
			for (int i = 0; i < x; i++) {
				aryanss.add(i, "0");
			}
		}
		Log.i("ans array is:", aryanss.toString());

		// Fills the six dividend cells, shows the divisor, and enables only the first quotient
		// box. Checknum then wires up the step chain, once: Start works only the first time.
		btnstrtclock.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// The handler reads indices 0 to 5, so the dividend needs at least six digits, or
				// get throws IndexOutOfBoundsException.
				textView1.setText(arydivnumbers.get(0));
				textView2.setText(arydivnumbers.get(1));
				textView3.setText(arydivnumbers.get(2));
				textView4.setText(arydivnumbers.get(3));
				textView5.setText(arydivnumbers.get(4));
				textView6.setText(arydivnumbers.get(5));

				delta.setText(subdiviser.getText());
				// Only editText1 is enabled here; Checknum then focuses it and opens the first
				// hint or the keyboard.
				focuscontrol(editText1);
				arg0.setEnabled(false);
				Checknum();
			}
		});

		// Leaves for the home page without calling setResumeData, unlike the back key and the
		// result dialog's Back and player-account buttons.
		btnhome.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
				Intent i = new Intent(getApplicationContext(),
						HomePageActivity.class);
				startActivity(i);
			}
		});

		// Chooses a hint from whichever box has focus: hint1 for a quotient box, hint4 while h4 is
		// 1, hint2 for a product box, hint3 for a remainder box. The tests run top to bottom, so a
		// focused quotient box wins over h4. Closing these dialogs does not ask for the keyboard,
		// unlike openHintOne and its kin.
		btnhint.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				if (editText1.isFocused() || editText2.isFocused()
						|| editText3.isFocused() || editText4.isFocused()
						|| editText5.isFocused() || editText6.isFocused()) {
					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog = new Dialog(
							PracticiceLevel1VeryHard1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint1);
					dialog.show();
					final ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
				} else if (h4 == 1) {
					Log.i("focusing4", "xxxxxxxxxxxxx");

					final Dialog dialog = new Dialog(
							PracticiceLevel1VeryHard1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint4);
					dialog.show();
					final ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});

				} else if (editText1.isFocused() || editText2.isFocused()
						|| editText3.isFocused()
						|| editText4.isFocused()
						|| editText5.isFocused()
						|| editText6.isFocused() || textView7.isFocused()
						|| textView19.isFocused() || textView32.isFocused()
						|| textView45.isFocused() || textView58.isFocused()
						|| textView71.isFocused()) {
					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog = new Dialog(
							PracticiceLevel1VeryHard1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint2);
					dialog.show();
					final ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
				} else if (textView13.isFocused()
						|| textView26.isFocused() || textView39.isFocused()
						|| textView52.isFocused() || textView65.isFocused()
						|| textView78.isFocused()
						) {

					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog = new Dialog(
							PracticiceLevel1VeryHard1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint3);
					dialog.show();
					final ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
				} 
				else if(textView20.isFocused()|| textView33.isFocused() || textView46.isFocused() || textView59.isFocused() || textView72.isFocused()){

					Log.i("focusing", "xxxxxxxxxxxxx");

					final Dialog dialog = new Dialog(
							PracticiceLevel1VeryHard1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint2);
					dialog.show();
					final ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
				}
				else{
					// Reached when no listed box has focus and h4 is 0, for example before Start
					// is pressed.
					Toast.makeText(getApplicationContext(),"opps...there is no hint for this option", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Wires the whole exercise in one call. Watchers for editText1 to editText6 are attached at
	 * once, while each product and remainder box gets its watcher only inside the success branch
	 * of the step before it. Boxes stay disabled until focuscontrol enables them, so a column's
	 * watcher can only fire after the previous column has set its temp value. The only caller is
	 * Start, which disables itself, so this runs once per instance.
	 */
	protected void Checknum() {
		editText1.requestFocus();
		// With hints on, openHintOne shows the dialog and asks for the keyboard when it is closed;
		// with hints off the keyboard is asked for directly.
		if (editText1.isFocused()) {
			if(PracticeDecActivity.hoff==0){
			openHintOne(editText1);
			}else{
				getKeyboard(editText1);
			}
		}

		editText1.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// count is the number of characters just inserted, so typing one digit runs the
				// check. The clear() calls below insert nothing, so the change they cause is
				// ignored rather than looping back into the check.
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(0)) == Integer
							.parseInt(editText1.getText().toString())) {
						// Column 1 works on the first dividend digit alone. For 725436 / 7, x is
						// "7", the quotient digit is 1, y = 1 × 7 = "7" and temp1 = 7 − 7 = 0.
						String x = arydivnumbers.get(0);
						String y = String.valueOf(Integer.parseInt(aryanss.get(0)) * divisior);
						temp1 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(0)) * divisior));
						// Disables editText1 so the accepted digit cannot be edited, and enables
						// only the product box.
						focuscontrol(textView7);
						
						textView7.requestFocus();
						if (textView7.isFocused()) {
							if(PracticeDecActivity.hoff==0){
							openHintTwo(textView7);
							}else{
								getKeyboard(textView7);
							}
						}

						// Attached only after a correct first digit. The first quotient digit
						// times the divisor never exceeds the first dividend digit, so y has one
						// digit and a single box takes it.
						textView7
								.addTextChangedListener(new TextWatcher() {

									public void onTextChanged(
											CharSequence s, int start,
											int before, int count) {
										if (count == 1) {
											// Compares against the last character of y, which for
											// this one-digit product is the whole product: 7 in
											// the example.
											if (Integer
													.parseInt(String.valueOf(y.charAt(y.length() - 1))) == Integer
													.parseInt(textView7
															.getText()
															.toString())) {

												focuscontrol(textView13);
												textView13.requestFocus();

												if (textView13.isFocused()) {
													if(PracticeDecActivity.hoff==0){
													openHintThree(textView13);
													}else{
														getKeyboard(textView13);
													}
												}

												textView13
														.addTextChangedListener(new TextWatcher() {

															public void onTextChanged(
																	CharSequence s,
																	int start,
																	int before,
																	int count) {
																if (count == 1) {
																	// temp1 is the expected remainder: 0 in the 725436 /
																	// 7 example.
																	if (temp1 == Integer
																			.parseInt(textView13
																					.getText()
																					.toString())) {

																		// The column is done. h4 switches the hint button to
																		// the bring-down hint, the remainder box is
																		// restyled, and textView2, the next dividend digit,
																		// is highlighted as the tap target.
																		h4 = 1;
																		textView13.setBackgroundResource(R.drawable.lowstop);
																		textView2.setBackgroundResource(R.drawable.stop_hover);
																		if(PracticeDecActivity.hoff==0){
																			openHintFour();
																			}

																		// Tapping the highlighted digit brings it down: it
																		// is copied into textView14 beside the remainder,
																		// and editText2 becomes the only enabled box.
																		textView2
																				.setOnClickListener(new OnClickListener() {

																					@Override
																					public void onClick(
																							View arg0) {
																						h4 = 0;
																						// Stops the digit reacting to further taps, so it is
																						// brought down only once.
																						textView2
																								.setClickable(false);
																						textView14
																								.setText(arydivnumbers
																										.get(1));
																						focuscontrol(editText2);
																						editText2
																								.requestFocus();

																						if (editText2
																								.isFocused()) {
																							if(PracticeDecActivity.hoff==0){
																							openHintOne(editText2);
																							}else{
																								getKeyboard(editText2);
																							}
																						}
																					}
																				});
																	} else {

																		// Wrong remainder: sound and toast, then clear()
																		// empties the box for another try without advancing.
																		soundwrong();
																		Toast.makeText(
																				getApplicationContext(),
																				"Sorry you entered an incorrect answer, please try again",
																				Toast.LENGTH_SHORT)
																				.show();

																		textView13
																				.getText()
																				.clear();
																	}
																}
															}
															public void beforeTextChanged(
																	CharSequence s,
																	int start,
																	int count,
																	int after) {
															}

															public void afterTextChanged(
																	Editable s) {
															}
														});
											} else {

												// Wrong product digit: textView7 stays enabled and
												// is cleared for another try.
												soundwrong();
												Toast
														.makeText(
																getApplicationContext(),
																"Sorry you entered an incorrect answer, please try again",
																Toast.LENGTH_SHORT)
														.show();
												textView7.getText().clear();
											}
										}
									}

									public void beforeTextChanged(
											CharSequence s, int start,
											int count, int after) {
									}

									public void afterTextChanged(
											Editable s) {
									}
								});
					} else {

						// Wrong quotient digit: editText1 stays enabled, so another digit can be
						// typed after the clear.
						soundwrong();
						Toast.makeText(
								getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText1.getText().clear();
					}
				}
			}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Registered now, but editText2 stays disabled until textView2 is tapped. The values below
		// are recomputed on every change, so they use the temp1 that column 1 has set by then.
		editText2.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String s1;
				// The working number joins the previous remainder with the brought-down digit.
				// When that remainder is 0 the digit stands alone, which parses to the same value.
				// Column 2 of 725436 / 7 uses x = "2".
				String x = arydivnumbers.get(1);
				// Quotient digit times divisor, as text. With the divisors 2 to 9 drawn elsewhere
				// in this class it has one or two digits.
				String y = String.valueOf(Integer.parseInt(aryanss.get(1)) * divisior);
				if (temp1 != 0) {
					s1 = String.valueOf(temp1);
					x = s1 + arydivnumbers.get(1);
				}
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(1)) == Integer
							.parseInt(editText2.getText().toString())) {
						Log.i("second ans is right", editText2.getText()
								.toString());
						// Remainder for this column. In the example the quotient digit is 0, so
						// temp2 = 2 − 0 × 7 = 2.
						temp2 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(1)) * divisior));
						s1 = String.valueOf(temp2);
						Log.i("remind number", s1);

						// z is the product's tens digit, or "0" when the product has one digit; z1
						// is always its units digit. Column 2 of the example has y = "0", so both
						// are "0"; a product of 21 gives z = "2" and z1 = "1".
						String z;
						if (y.length() == 2) {
							z = String.valueOf(y.charAt(0));
						} else {
							z = "0";
						}
						final String z1 = String.valueOf(y.charAt(y.length() - 1));
						focuscontrol(textView19);
						textView19.requestFocus();
						if (textView19.isFocused()) {
							if(PracticeDecActivity.hoff==0){
								openHintTwo(textView19);
								}else{
									getKeyboard(textView19);
								}
						}
						// The tens box never gets a hint dialog: on success it enables textView20
						// and asks for the keyboard directly.
						textView19.addTextChangedListener(new TextWatcher() {
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(z) == Integer
											.parseInt(textView19
													.getText().toString())) {
										focuscontrol(textView20);

										textView20.requestFocus();
										getKeyboard(textView20);
									} else {

										soundwrong();
										Toast
												.makeText(
														getApplicationContext(),
														"Sorry you entered an incorrect answer, please try again",
														Toast.LENGTH_SHORT)
												.show();
										textView19.getText().clear();
									}
								}
							}

							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							public void afterTextChanged(Editable s) {
							}
						});

						// Attached together with the tens watcher, but textView20 stays disabled
						// until the tens digit is accepted, which keeps the order tens, then
						// units.
						textView20
								.addTextChangedListener(new TextWatcher() {

									public void onTextChanged(
											CharSequence s, int start,
											int before, int count) {

										if (count == 1) {
											// A correct units digit moves on to the remainder box,
											// with its hint when hints are on.
											if (Integer.parseInt(z1) == Integer
													.parseInt(textView20
															.getText()
															.toString())) {
												focuscontrol(textView26);
												textView26.requestFocus();
												if (textView26.isFocused()) {
													if(PracticeDecActivity.hoff==0){
													openHintThree(textView26);
													}else{
														getKeyboard(textView26);
													}
												}

												textView26
														.addTextChangedListener(new TextWatcher() {

															public void onTextChanged(
																	CharSequence s,
																	int start,
																	int before,
																	int count) {
																if (count == 1) {
																	// Expects temp2, which is 2 in the example.
																	if (temp2 == Integer
																			.parseInt(textView26
																					.getText()
																					.toString())) {

																		// Column 2 done: the used digit textView2 is
																		// restyled as spent, and textView3 becomes the
																		// bring-down tap target.
																		h4 = 1;
																		textView26.setBackgroundResource(R.drawable.lowstop);
																		textView2.setBackgroundResource(R.drawable.lowstop);
																		textView3.setBackgroundResource(R.drawable.stop_hover);
																		if(PracticeDecActivity.hoff==0){
																			openHintFour();
																			}

																		
																		// Tapping textView3 shows the third digit in
																		// textView27 and enables only editText3.
																		textView3
																				.setOnClickListener(new OnClickListener() {

																					@Override
																					public void onClick(
																							View arg0) {
																						h4 = 0;
																						textView3
																								.setClickable(false);

																						textView27
																								.setText(arydivnumbers
																										.get(2));
																						focuscontrol(editText3);
																						editText3
																								.requestFocus();
																						if (editText3
																								.isFocused()) {
																							if(PracticeDecActivity.hoff==0){
																							openHintOne(editText3);
																							}else{
																								getKeyboard(editText3);
																							}
																						}
																					}
																				});
																	} else {

																		soundwrong();
																		Toast
																				.makeText(
																						getApplicationContext(),
																						"Sorry you entered an incorrect answer, please try again",
																						Toast.LENGTH_SHORT)
																				.show();
																		textView26
																				.getText()
																				.clear();
																	}
																}
															};

															public void beforeTextChanged(
																	CharSequence s,
																	int start,
																	int count,
																	int after) {
															}

															public void afterTextChanged(
																	Editable s) {
															}
														});
											} else {

												// Wrong units digit clears only textView20; the
												// accepted tens digit stays in its disabled box.
												soundwrong();
												Toast
														.makeText(
																getApplicationContext(),
																"Sorry you entered an incorrect answer, please try again",
																Toast.LENGTH_SHORT)
														.show();
												textView20.getText().clear();
											}
										}
									}

									public void beforeTextChanged(
											CharSequence s, int start,
											int count, int after) {
									}

									public void afterTextChanged(
											Editable s) {
									}
								});
					} else {

						// Wrong quotient digit: editText2 is cleared and stays enabled for another
						// try.
						soundwrong();
						Toast.makeText(
								getApplicationContext(),
								"Sorry you entered an incorrect answer, please try again",
								Toast.LENGTH_SHORT).show();
						editText2.getText().clear();
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Column 3 repeats column 2's steps one position on, chained from temp2 and ending with
		// the tap on textView4.
		editText3.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String s1;
				// For 725436 / 7, temp2 is 2, so x = "25". The quotient digit is 3, y = "21",
				// temp3 = 25 − 21 = 4, z = "2" and z1 = "1".
				String x = arydivnumbers.get(2);
				String y = String.valueOf(Integer.parseInt(aryanss.get(2)) * divisior);
				if (temp2 != 0) {
					s1 = String.valueOf(temp2);
					x = s1 + arydivnumbers.get(2);
				}
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(2)) == Integer
							.parseInt(editText3.getText().toString())) {
						Log.i("second ans is right", editText3.getText()
								.toString());
						temp3 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(2)) * divisior));
						s1 = String.valueOf(temp3);
						Log.i("remind number", s1);

						String z;
						if (y.length() == 2) {
							z = String.valueOf(y.charAt(0));
						} else {
							z = "0";
						}
						final String z1 = String.valueOf(y.charAt(y.length() - 1));
						focuscontrol(textView32);
						textView32.requestFocus();
						if (textView32.isFocused()) {
							if(PracticeDecActivity.hoff==0){
							openHintTwo(textView32);
							}else{
								getKeyboard(textView32);
							}
						}
						// textView32 takes the tens digit of y; textView33, enabled only
						// afterwards, takes the units digit.
						textView32.addTextChangedListener(new TextWatcher() {
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(z) == Integer
											.parseInt(textView32
													.getText().toString())) {
										focuscontrol(textView33);

										textView33.requestFocus();
										getKeyboard(textView33);
									} else {
										soundwrong();
										Toast
												.makeText(
														getApplicationContext(),
														"Sorry you entered an incorrect answer, please try again",
														Toast.LENGTH_SHORT)
												.show();
										textView32.getText().clear();
									}
								}
							}

							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							public void afterTextChanged(Editable s) {
							}
						});

						textView33
								.addTextChangedListener(new TextWatcher() {

									public void onTextChanged(
											CharSequence s, int start,
											int before, int count) {

										if (count == 1) {
											if (Integer.parseInt(z1) == Integer
													.parseInt(textView33
															.getText()
															.toString())) {
												focuscontrol(textView39);
												textView39.requestFocus();
												if (textView39.isFocused()) {
													if(PracticeDecActivity.hoff==0){
													openHintThree(textView39);
													}else{
														getKeyboard(textView39);
													}
												}

												// textView39 expects temp3, which is 4 in the
												// example.
												textView39
														.addTextChangedListener(new TextWatcher() {

															public void onTextChanged(
																	CharSequence s,
																	int start,
																	int before,
																	int count) {
																if (count == 1) {
																	if (temp3 == Integer
																			.parseInt(textView39
																					.getText()
																					.toString())) {

																		// Column 3 done; textView4 becomes the tap target.
																		h4 = 1;
																		textView39.setBackgroundResource(R.drawable.lowstop);
																		textView3.setBackgroundResource(R.drawable.lowstop);
																		textView4.setBackgroundResource(R.drawable.stop_hover);
																		if(PracticeDecActivity.hoff==0){
																			openHintFour();
																			}

																		
																			textView4
																					.setOnClickListener(new OnClickListener() {

																						@Override
																						public void onClick(
																								View arg0) {
																							h4 = 0;
																							textView4.setClickable(false);
																							// textView40 shows the brought-down fourth digit,
																							// and editText4 becomes the only enabled box.
																							textView40
																									.setText(arydivnumbers
																											.get(3));
																							focuscontrol(editText4);
																							editText4
																									.requestFocus();
																							if (editText4
																									.isFocused()) {
																								if(PracticeDecActivity.hoff==0){
																								openHintOne(editText4);
																								}else{
																									getKeyboard(editText4);
																								}
																							}
																						}
																					});
																		} else {

																		soundwrong();
																		Toast
																				.makeText(
																						getApplicationContext(),
																						"Sorry you entered an incorrect answer, please try again",
																						Toast.LENGTH_SHORT)
																				.show();
																		textView39
																				.getText()
																				.clear();
																	}
																}
															}

															public void beforeTextChanged(
																	CharSequence s,
																	int start,
																	int count,
																	int after) {
															}

															public void afterTextChanged(
																	Editable s) {
															}
														});
											} else {
												soundwrong();
												Toast
														.makeText(
																getApplicationContext(),
																"Sorry you entered an incorrect answer, please try again",
																Toast.LENGTH_SHORT)
														.show();
												textView33.getText().clear();
											}
										}
									}

									public void beforeTextChanged(
											CharSequence s, int start,
											int count, int after) {
									}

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
						// Wrong quotient digit in column 3 is cleared; the box stays enabled.
						editText3.getText().clear();
					}
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Column 4, chained from temp3 in the same way.
		editText4.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String s1;
				// In the example x = "4" + "4" = "44", the quotient digit is 6, y = "42", temp4 =
				// 44 − 42 = 2, z = "4" and z1 = "2".
				String x = arydivnumbers.get(3);
				String y = String.valueOf(Integer.parseInt(aryanss.get(3)) * divisior);
				if (temp3 != 0) {
					s1 = String.valueOf(temp3);
					x = s1 + arydivnumbers.get(3);
				}
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(3)) == Integer
							.parseInt(editText4.getText().toString())) {
						Log.i("third ans is right", editText4.getText()
								.toString());
						temp4 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(3)) * divisior));
						s1 = String.valueOf(temp4);
						Log.i("remind number", s1);

						String z;
						if (y.length() == 2) {
							z = String.valueOf(y.charAt(0));
						} else {
							z = "0";
						}
						final String z1 = String.valueOf(y.charAt(y.length() - 1));
						focuscontrol(textView45);
						textView45.requestFocus();
						if (textView45.isFocused()) {
							if(PracticeDecActivity.hoff==0){
							openHintTwo(textView45);
							}else{
								getKeyboard(textView45);
							}
						}
						// textView45 takes the tens digit, then textView46 the units digit.
						textView45.addTextChangedListener(new TextWatcher() {
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(z) == Integer
											.parseInt(textView45
													.getText().toString())) {
										focuscontrol(textView46);

										textView46.requestFocus();
										getKeyboard(textView46);

										
									} else {
										soundwrong();
										Toast
												.makeText(
														getApplicationContext(),
														"Sorry you entered an incorrect answer, please try again",
														Toast.LENGTH_SHORT)
												.show();
										textView45.getText().clear();
									}
								}
							}

							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							public void afterTextChanged(Editable s) {
							}
						});

						textView46
								.addTextChangedListener(new TextWatcher() {

									public void onTextChanged(
											CharSequence s, int start,
											int before, int count) {

										if (count == 1) {
											if (Integer.parseInt(z1) == Integer
													.parseInt(textView46
															.getText()
															.toString())) {
												focuscontrol(textView52);
												textView52.requestFocus();
												if (textView52.isFocused()) {
													if(PracticeDecActivity.hoff==0){
													openHintThree(textView52);
													}else{
														getKeyboard(textView52);
													}
												}

												// textView52 expects temp4, which is 2 in the
												// example.
												textView52
														.addTextChangedListener(new TextWatcher() {

															public void onTextChanged(
																	CharSequence s,
																	int start,
																	int before,
																	int count) {
																if (count == 1) {
																	if (temp4 == Integer
																			.parseInt(textView52
																					.getText()
																					.toString())) {

																		// Column 4 done; textView5 becomes the tap target.
																		h4 = 1;
																		textView52.setBackgroundResource(R.drawable.lowstop);
																		textView4.setBackgroundResource(R.drawable.lowstop);
																		textView5.setBackgroundResource(R.drawable.stop_hover);
																		if(PracticeDecActivity.hoff==0){
																			openHintFour();
																			}

																			textView5
																					.setOnClickListener(new OnClickListener() {

																						@Override
																						public void onClick(
																								View arg0) {
																							h4 = 0;
																							textView5.setClickable(false);
																							// textView53 shows the fifth digit, and editText5
																							// becomes the only enabled box.
																							textView53
																									.setText(arydivnumbers
																											.get(4));
																							focuscontrol(editText5);
																							editText5
																									.requestFocus();
																							if (editText5
																									.isFocused()) {
																								
																								if(PracticeDecActivity.hoff==0){
																								openHintOne(editText5);
																								}else{
																									getKeyboard(editText5);
																								}
																							}
																						}
																					});
																		} else {

																		soundwrong();
																		Toast
																				.makeText(
																						getApplicationContext(),
																						"Sorry you entered an incorrect answer, please try again",
																						Toast.LENGTH_SHORT)
																				.show();
																		textView52
																				.getText()
																				.clear();
																	}
																}
															}

															public void beforeTextChanged(
																	CharSequence s,
																	int start,
																	int count,
																	int after) {
															}

															public void afterTextChanged(
																	Editable s) {
															}
														});
											} else {

												soundwrong();
												Toast
														.makeText(
																getApplicationContext(),
																"Sorry you entered an incorrect answer, please try again",
																Toast.LENGTH_SHORT)
														.show();
												textView46.getText().clear();
											}
										}
									}

									public void beforeTextChanged(
											CharSequence s, int start,
											int count, int after) {
									}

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
						editText4.getText().clear();
					}
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Column 5, chained from temp4.
		editText5.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String s1;
				// In the example x = "2" + "3" = "23", the quotient digit is 3, y = "21" and temp5
				// = 23 − 21 = 2.
				String x = arydivnumbers.get(4);
				String y = String.valueOf(Integer.parseInt(aryanss.get(4)) * divisior);
				if (temp4 != 0) {
					s1 = String.valueOf(temp4);
					x = s1 + arydivnumbers.get(4);
				}
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(4)) == Integer
							.parseInt(editText5.getText().toString())) {
						Log.i("third ans is right", editText5.getText()
								.toString());
						temp5 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(4)) * divisior));
						s1 = String.valueOf(temp5);
						Log.i("remind number", s1);

						String z;
						if (y.length() == 2) {
							z = String.valueOf(y.charAt(0));
						} else {
							z = "0";
						}
						final String z1 = String.valueOf(y.charAt(y.length() - 1));
						focuscontrol(textView58);
						textView58.requestFocus();
						if (textView58.isFocused()) {
							if(PracticeDecActivity.hoff==0){
							openHintTwo(textView58);
							}else{
								getKeyboard(textView58);
							}
						}
						// textView58 takes the tens digit, textView59 the units digit and
						// textView65 the remainder.
						textView58.addTextChangedListener(new TextWatcher() {
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(z) == Integer
											.parseInt(textView58
													.getText().toString())) {
										focuscontrol(textView59);

										textView59.requestFocus();
										getKeyboard(textView59);
									} else {
										soundwrong();
										Toast
												.makeText(
														getApplicationContext(),
														"Sorry you entered an incorrect answer, please try again",
														Toast.LENGTH_SHORT)
												.show();
										textView58.getText().clear();
									}
								}
							}

							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							public void afterTextChanged(Editable s) {
							}
						});

						textView59
								.addTextChangedListener(new TextWatcher() {

									public void onTextChanged(
											CharSequence s, int start,
											int before, int count) {

										if (count == 1) {
											if (Integer.parseInt(z1) == Integer
													.parseInt(textView59
															.getText()
															.toString())) {
												focuscontrol(textView65);
												textView65.requestFocus();
												if (textView65.isFocused()) {
													if(PracticeDecActivity.hoff==0){
													openHintThree(textView65);
													}else{
														getKeyboard(textView65);
													}
												}

												textView65
														.addTextChangedListener(new TextWatcher() {

															public void onTextChanged(
																	CharSequence s,
																	int start,
																	int before,
																	int count) {
																if (count == 1) {
																	if (temp5 == Integer
																			.parseInt(textView65
																					.getText()
																					.toString())) {
																		// Column 5 done; textView6, the last dividend digit,
																		// becomes the tap target.
																		h4 = 1;
																		textView65.setBackgroundResource(R.drawable.lowstop);
																		textView5.setBackgroundResource(R.drawable.lowstop);
																		textView6.setBackgroundResource(R.drawable.stop_hover);
																		if(PracticeDecActivity.hoff==0){
																			openHintFour();
																			}
																		
																			textView6
																					.setOnClickListener(new OnClickListener() {

																						@Override
																						public void onClick(
																								View arg0) {
																							h4 = 0;
																							textView6.setClickable(false);
																							// textView66 shows the last digit, and editText6
																							// becomes the only enabled box.
																							textView66
																									.setText(arydivnumbers
																											.get(5));
																							focuscontrol(editText6);
																							editText6
																									.requestFocus();
																							if (editText6
																									.isFocused()) {
																								if(PracticeDecActivity.hoff==0){
																								openHintOne(editText6);
																								}else{
																									getKeyboard(editText6);
																								}
																							}
																						}
																					});
																		} else {

																		soundwrong();
																		Toast
																				.makeText(
																						getApplicationContext(),
																						"Sorry you entered an incorrect answer, please try again",
																						Toast.LENGTH_SHORT)
																				.show();
																		textView65
																				.getText()
																				.clear();
																	}
																}
															}

															public void beforeTextChanged(
																	CharSequence s,
																	int start,
																	int count,
																	int after) {
															}

															public void afterTextChanged(
																	Editable s) {
															}
														});
											} else {

												soundwrong();
												Toast
														.makeText(
																getApplicationContext(),
																"Sorry you entered an incorrect answer, please try again",
																Toast.LENGTH_SHORT)
														.show();
												textView59.getText().clear();
											}
										}
									}

									public void beforeTextChanged(
											CharSequence s, int start,
											int count, int after) {
									}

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
						editText5.getText().clear();
					}
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Last column, chained from temp5. No bring-down follows it; its remainder ends the sum.
		editText6.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String s1;
				// In the example x = "2" + "6" = "26", the quotient digit is 3, y = "21" and temp6
				// = 26 − 21 = 5, which matches ans2.
				String x = arydivnumbers.get(5);
				String y = String.valueOf(Integer.parseInt(aryanss.get(5)) * divisior);
				if (temp5 != 0) {
					s1 = String.valueOf(temp5);
					x = s1 + arydivnumbers.get(5);
				}
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(5)) == Integer
							.parseInt(editText6.getText().toString())) {
						Log.i("third ans is right", editText6.getText()
								.toString());
						temp6 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(5)) * divisior));
						s1 = String.valueOf(temp6);
						Log.i("remind number", s1);

						String z;
						if (y.length() == 2) {
							z = String.valueOf(y.charAt(0));
						} else {
							z = "0";
						}
						final String z1 = String.valueOf(y.charAt(y.length() - 1));
						focuscontrol(textView71);
						textView71.requestFocus();
						if (textView71.isFocused()) {
							if(PracticeDecActivity.hoff==0){
							openHintTwo(textView71);
							}else{
								getKeyboard(textView71);
							}
						}
						// textView71 takes the tens digit and textView72 the units digit, as in
						// earlier columns.
						textView71.addTextChangedListener(new TextWatcher() {
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(z) == Integer
											.parseInt(textView71
													.getText().toString())) {
										focuscontrol(textView72);

										textView72.requestFocus();
										getKeyboard(textView72);

										
									} else {
										soundwrong();
										Toast
												.makeText(
														getApplicationContext(),
														"Sorry you entered an incorrect answer, please try again",
														Toast.LENGTH_SHORT)
												.show();
										textView71.getText().clear();
									}
								}
							}

							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							public void afterTextChanged(Editable s) {
							}
						});

						textView72
								.addTextChangedListener(new TextWatcher() {

									public void onTextChanged(
											CharSequence s, int start,
											int before, int count) {

										if (count == 1) {
											if (Integer.parseInt(z1) == Integer
													.parseInt(textView72
															.getText()
															.toString())) {
												focuscontrol(textView78);
												textView78.requestFocus();
												if (textView78.isFocused()) {
													if(PracticeDecActivity.hoff==0){
													openHintThree(textView78);
													}else{
														getKeyboard(textView78);
													}
												}

												// textView78 checks the final remainder, which is 5
												// in the example.
												textView78
														.addTextChangedListener(new TextWatcher() {

															public void onTextChanged(
																	CharSequence s,
																	int start,
																	int before,
																	int count) {
																if (count == 1) {
																	if (temp6 == Integer
																			.parseInt(textView78
																					.getText()
																					.toString())) {

																		// The sum is finished: the last box is locked,
																		// txtrim shows the remainder, and all six quotient
																		// boxes are highlighted and blinked with it.
																		textView78.setEnabled(false);
																		textView78.setBackgroundResource(R.drawable.final_below);
																		txtrim.setText(String
																				.valueOf(temp6));
																		textView6.setBackgroundResource(R.drawable.lowstop);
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
																		
																		soundcomplete();
																		// Closes the keyboard that is showing.
																		rmvKeyboard(textView78);
																		glow(txtrim);
																		glow(editText1);
																		glow(editText2);
																		glow(editText3);
																		glow(editText4);
																		glow(editText5);
																		glow(editText6);
																		// Stars are counted only in scored mode.
																		if (PracticeDecActivity.scorecounteroff == 0) {

																			
																			
																			// dialogopen runs before subcount, so it reads the
																			// star count from before this sum. A player at 4
																			// sees Next, because this sum brings the count to 5.
																			dialogopen();
																			// starcount is 0 in each new instance, so subcount
																			// adds exactly 1 per finished sum.
																			starcount++;
																			subcount();
																			// gotstar then checks whether any player's count has
																			// reached 5.
																			gotstar();
																		} else {

																			// Unscored mode shows the reduced dialog and writes
																			// no stars.
																			dialogopen2();
																		}
																	} else {

																		soundwrong();
																		Toast
																				.makeText(
																						getApplicationContext(),
																						"Sorry you entered an incorrect answer, please try again",
																						Toast.LENGTH_SHORT)
																				.show();
																		textView78
																				.getText()
																				.clear();
																	}
																}
															}

															public void beforeTextChanged(
																	CharSequence s,
																	int start,
																	int count,
																	int after) {
															}

															public void afterTextChanged(
																	Editable s) {
															}
														});
											} else {

												soundwrong();
												Toast
														.makeText(
																getApplicationContext(),
																"Sorry you entered an incorrect answer, please try again",
																Toast.LENGTH_SHORT)
														.show();
												textView72.getText().clear();
											}
										}
									}

									public void beforeTextChanged(
											CharSequence s, int start,
											int count, int after) {
									}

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
						editText6.getText().clear();
					}
				}

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Blinks a view. Each 500 ms pass fades between opaque and invisible; 5 repeats in reverse
	 * mode make six passes over about 3 s, ending opaque. setAnimation attaches the animation to
	 * the view instead of starting it explicitly.
	 */
	public void glow(View v) {

		AlphaAnimation blinkanimation = new AlphaAnimation(1, 0); // Change
																	// alpha
																	// from
																	// fully
																	// visible
																	// to
																	// invisible
		blinkanimation.setDuration(500); 	
																		
		blinkanimation.setInterpolator(new LinearInterpolator()); 
		blinkanimation.setRepeatCount(5); 
		blinkanimation.setRepeatMode(Animation.REVERSE); 

		v.setAnimation(blinkanimation);

	}

	/**
	 * Adds starcount to the current player's substar key in sp and commits. Any flag outside 1 to
	 * 3 writes player 4's key. For example, a stored 3 with starcount 1 becomes 4.
	 */
	private void subcount() {
		SharedPreferences.Editor peditor = sp.edit();
		if (HomePageActivity.flag_player_star == 1) {
			peditor.putInt("player1_substar", (sp.getInt("player1_substar", 0) + starcount));
			Log.i("player1_substar",String.valueOf(sp.getInt("player1_substar", 0) + starcount));
		} else if (HomePageActivity.flag_player_star == 2) {
			peditor.putInt("player2_substar", (sp.getInt("player2_substar", 0) + starcount));
			Log.i("player2_substar",String.valueOf(sp.getInt("player2_substar", 0) + starcount));
		} else if (HomePageActivity.flag_player_star == 3) {
			peditor.putInt("player3_substar", (sp.getInt("player3_substar", 0) + starcount));
			Log.i("player3_substar",String.valueOf(sp.getInt("player3_substar", 0) + starcount));
		} else {
			peditor.putInt("player4_substar", (sp.getInt("player4_substar", 0) + starcount));
			Log.i("player4_substar",String.valueOf(sp.getInt("player4_substar", 0) + starcount));
		}
		peditor.commit();
	}

	/**
	 * Copies the current player's countN into playerN_star, so that key mirrors the total gotstar
	 * has just raised. As in subcount, any flag outside 1 to 3 counts as player 4.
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
	 * Checks all four players' substar values in sp, not only the current player's. Each one equal
	 * to exactly 5 earns a trophy: lock_value in splock moves from 3 to 4, a star dialog shows,
	 * the substar resets to 0 and countN grows by counter × 10. counter increases per match, so a
	 * second match in one call adds 20.
	 */
	public void gotstar() {
		if (sp.getInt("player1_substar", 0) == 5) {
			// splock is the current player's file, whichever player's block matched.
			if(splock.getInt("lock_value", 0)==3){
				
					SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 4);
				peditor.commit();
			}
			// On a first trophy counter becomes 1, so a count1 of 20 becomes 30 below. insertdata
			// then copies the current player's total into its star key.
			counter++;
			soundplaytrophy();

			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			final ImageView btnclose = (ImageView) dialog
					.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			// Dismisses the dialog after 7000 ms if the close icon has not done so; onTick does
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
			peditor.putInt("count1", sp.getInt("count1", 0) + (counter * 10));
			peditor.commit();
			insertdata();
		}

		// Same steps for player 2's keys.
		if (sp.getInt("player2_substar", 0) == 5) {
			if(splock.getInt("lock_value", 0)==3){
				
					SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 4);
				peditor.commit();
			}
			counter++;
			soundplaytrophy();

			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			final ImageView btnclose = (ImageView) dialog
					.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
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

		// Same steps for player 3's keys.
		if (sp.getInt("player3_substar", 0) == 5) {
			if(splock.getInt("lock_value", 0)==3){
				
					SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 4);
				peditor.commit();
			}
			counter++;
			soundplaytrophy();

			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			final ImageView btnclose = (ImageView) dialog
					.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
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

		// Same steps for player 4's keys.
		if (sp.getInt("player4_substar", 0) == 5) {
			if(splock.getInt("lock_value", 0)==3){
				
					SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 4);
				peditor.commit();
			}
			counter++;
			soundplaytrophy();

			final Dialog dialog = new Dialog(
					PracticiceLevel1VeryHard1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show();

			final ImageView btnclose = (ImageView) dialog
					.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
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

	

	/**
	 * Plays the wrong-answer clip; each player releases itself when done, and mp keeps only the
	 * latest one. If create returns null, start throws and the catch prints it. The finally log
	 * runs every time, success included.
	 */
	private void soundwrong() {

		try {
			mp = MediaPlayer.create(this, R.raw.wrong_answer);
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
			mp = MediaPlayer.create(this, R.raw.glowing_cloudytops);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Log.i("Activity", "Error");
		}
	}

	/**
	 * Same pattern for the trophy clip.
	 */
	protected void soundplaytrophy() {

		try {
			mp = MediaPlayer.create(this, R.raw.star_trophy_popup_window);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Log.i("Activity", "Error");
		}
	}

	/**
	 * Shows the soft keyboard 200 ms later on a Timer thread, after the focus change made just
	 * before the call. The thread ends once the keyboard is asked for.
	 */
	public void getKeyboard(final EditText et) {

		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// Runs on the Timer's thread, 200 ms after scheduling, and asks for the keyboard
				// on et.
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
				timer.cancel();
			}
		};
		timer.schedule(task, 200);
	}

	/**
	 * Hides the soft keyboard 200 ms later in the same way.
	 */
	public void rmvKeyboard(final EditText et) {

		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// Uses et's window token to close whatever keyboard that window shows.
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						et.getApplicationWindowToken(), 0);
				timer.cancel();
			}
		};
		timer.schedule(task, 200);
	}

	
	
	/**
	 * Shows the hint1 dialog for a quotient box. Closing it asks for the keyboard on et, so with
	 * hints on the keyboard appears only after the hint is dismissed.
	 */
	public void openHintOne(final EditText et) {
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint1);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
				getKeyboard(et);
			}
		});
	}

	/**
	 * Same as openHintOne with hint2, used before the first product box of each column.
	 */
	public void openHintTwo(final EditText et) {
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint2);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
				getKeyboard(et);
			}
		});
	}

	/**
	 * Same with hint3, used before each remainder box.
	 */
	public void openHintThree(final EditText et) {
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint3);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
				getKeyboard(et);
			}
		});
	}

	/**
	 * Bring-down hint. No keyboard is requested, because the next step is a tap on a dividend
	 * digit.
	 */
	public void openHintFour() {
		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint4);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Scored-mode result dialog. Next is hidden unless the current player's substar, read before
	 * subcount adds this sum, is 4. One more restarts with a new random sum, while Back and the
	 * player-account button save resume data first.
	 */
	public void dialogopen() {

		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();
		final Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
		final Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		final Button btnback = (Button) dialog.findViewById(R.id.btnback);
		final Button btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);

		btnnext.setVisibility(View.GONE);
		if (HomePageActivity.flag_player_star == 1) {
			if (sp.getInt("player1_substar", 0) == 4) {
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {

						finish();
						startActivity(new Intent(getApplicationContext(),PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}
		} else if (HomePageActivity.flag_player_star == 2) {
			if (sp.getInt("player2_substar", 0) == 4) {
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {

						finish();
						startActivity(new Intent(getApplicationContext(),PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}
		} else if (HomePageActivity.flag_player_star == 3) {
			if (sp.getInt("player3_substar", 0) == 4) {
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {

						finish();
						startActivity(new Intent(getApplicationContext(),PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}
		} else if (HomePageActivity.flag_player_star == 4) {
			if (sp.getInt("player4_substar", 0) == 4) {
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {

						finish();
						startActivity(new Intent(getApplicationContext(),PracticeDecActivity.class));
						dialog.dismiss();
					}
				});
			}
		}

		btnonemore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// finish() comes first; the new instance started below clears and refills the
				// static lists in findallview.
				finish();
				Random rand = new Random();
				// Gives 100000 to 999999, always six digits to fill the six cells. The divisor is
				// 2 to 9, so every product has at most two digits, as z and z1 expect.
				choice = rand.nextInt(900000) + 100000;
				divisior = rand.nextInt(8)+2;

				// Reuses this activity's own intent, with "c" and "d" overwritten.
				startActivity(getIntent()
						.putExtra("c", choice)
						.putExtra("d", divisior));

				dialog.dismiss();
			}
		});

		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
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

	/**
	 * Unscored result dialog: only Back stays visible, and it leaves without saving resume data.
	 */
	public void dialogopen2() {

		final Dialog dialog = new Dialog(
				PracticiceLevel1VeryHard1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();
		final Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
		btnnext.setVisibility(View.GONE);
		final Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		final Button btnback = (Button) dialog.findViewById(R.id.btnback);
		final Button btngoplayeracc = (Button) dialog
				.findViewById(R.id.btngoplayeracc);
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
	 * super.onBackPressed finishes the activity; resume data is still saved and the practice menu
	 * opened.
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
	 * Looks up views and sets the titles from the two mode flags. It ends with every answer box
	 * disabled, so nothing can be typed before Start. Because it clears the static digit lists,
	 * onCreate must call it before filling them.
	 */
	private void findallview() {
		aryanss.clear();
		arydivnumbers.clear();
		timer = (RelativeLayout) findViewById(R.id.timer);
		// The timer panel and, below, the pause button are hidden on this screen.
		timer.setVisibility(View.GONE);
		Typeface typface = Typeface.createFromAsset(getAssets(),
				"segio_bold.ttf");
		txveasytitle = (TextView) findViewById(R.id.txveasytitle);
		txveasytitlesub = (TextView) findViewById(R.id.txveasytitlesub);
		// Unscored mode states in the subtitle whether hints are on; scored mode shows the round
		// title.
		if (PracticeDecActivity.scorecounteroff == 1) {
			if(PracticeDecActivity.hoff==0){
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints on");
			}else if(PracticeDecActivity.hoff==1){
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints off");
			}			
		} else {
			txveasytitle
					.setText("Welcome to the long division practice round");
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
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);
		textView6 = (TextView) findViewById(R.id.textView6);
		textView14 = (TextView) findViewById(R.id.textView14);
		textView27 = (TextView) findViewById(R.id.textView27);
		textView40 = (TextView) findViewById(R.id.textView40);
		textView53 = (TextView) findViewById(R.id.textView53);
		textView66 = (TextView) findViewById(R.id.textView66);

		// The product and remainder boxes have textView ids but are EditTexts, so focuscontrol and
		// the keyboard helpers accept them.
		textView7 = (EditText) findViewById(R.id.textView7);
		textView13 = (EditText) findViewById(R.id.textView13);
		textView19 = (EditText) findViewById(R.id.textView19);
		textView20 = (EditText) findViewById(R.id.textView20);
		textView26 = (EditText) findViewById(R.id.textView26);
		textView32 = (EditText) findViewById(R.id.textView32);
		textView33 = (EditText) findViewById(R.id.textView33);
		textView39 = (EditText) findViewById(R.id.textView39);
		textView45 = (EditText) findViewById(R.id.textView45);
		textView46 = (EditText) findViewById(R.id.textView46);
		textView52 = (EditText) findViewById(R.id.textView52);
		textView58 = (EditText) findViewById(R.id.textView58);
		textView59 = (EditText) findViewById(R.id.textView59);
		textView65 = (EditText) findViewById(R.id.textView65);
		textView71 = (EditText) findViewById(R.id.textView71);
		textView72 = (EditText) findViewById(R.id.textView72);
		textView78 = (EditText) findViewById(R.id.textView78);

		
		// With hints off, every working box gets the lowstop background up front. With hints on,
		// only remainder boxes get it, and only once answered.
		if (PracticeDecActivity.hoff == 1) {
			textView7.setBackgroundResource(R.drawable.lowstop);
			textView13.setBackgroundResource(R.drawable.lowstop);
			textView19.setBackgroundResource(R.drawable.lowstop);
			textView20.setBackgroundResource(R.drawable.lowstop);
			textView26.setBackgroundResource(R.drawable.lowstop);
			textView32.setBackgroundResource(R.drawable.lowstop);
			textView33.setBackgroundResource(R.drawable.lowstop);
			textView39.setBackgroundResource(R.drawable.lowstop);
			textView45.setBackgroundResource(R.drawable.lowstop);
			textView46.setBackgroundResource(R.drawable.lowstop);
			textView52.setBackgroundResource(R.drawable.lowstop);
			textView58.setBackgroundResource(R.drawable.lowstop);
			textView59.setBackgroundResource(R.drawable.lowstop);
			textView65.setBackgroundResource(R.drawable.lowstop);
			textView71.setBackgroundResource(R.drawable.lowstop);
			textView72.setBackgroundResource(R.drawable.lowstop);
			textView78.setBackgroundResource(R.drawable.lowstop);
		}

		btnstrtclock = (Button) findViewById(R.id.btnstrtclock);
		btnpusclock = (Button) findViewById(R.id.btnpusclock);
		btnpusclock.setVisibility(View.INVISIBLE);
		btnhint = (Button) findViewById(R.id.btnhint);
		btnhome = (Button) findViewById(R.id.btnhome);
		
		// Disables all 23 answer boxes until Start enables editText1.
		focuscontrol(null);
	}

	// disables every answer box, then enables only the given one (if any)
	public void focuscontrol(EditText ed) {

		// A disabled box takes no typing, which is what keeps Checknum's steps in order.
		editText1.setEnabled(false);
		editText2.setEnabled(false);
		editText3.setEnabled(false);
		editText4.setEnabled(false);
		editText5.setEnabled(false);
		editText6.setEnabled(false);

		textView7.setEnabled(false);
		textView13.setEnabled(false);
		textView19.setEnabled(false);
		textView20.setEnabled(false);
		textView26.setEnabled(false);
		textView32.setEnabled(false);
		textView33.setEnabled(false);
		textView39.setEnabled(false);
		textView45.setEnabled(false);
		textView46.setEnabled(false);
		textView52.setEnabled(false);
		textView58.setEnabled(false);
		textView59.setEnabled(false);
		textView65.setEnabled(false);
		textView71.setEnabled(false);
		textView72.setEnabled(false);
		textView78.setEnabled(false);

		if (ed != null) {
			ed.setEnabled(true);
		}
	}
	
	
	
	/**
	 * Records, for the current player only, this activity's class name and a newly drawn six-digit
	 * dividend with a divisor from 2 to 9 in resume_game. The locals shadow the fields, so the sum
	 * on screen is left untouched and is not what is saved. Nothing is written for a flag outside
	 * 1 to 4.
	 */
	public void setResumeData() {
		SharedPreferences.Editor peditorResume = spResume.edit();
		Random rand = new Random();
		int choice = rand.nextInt(900000) + 100000;
		int divisior = rand.nextInt(8)+2;

		if (HomePageActivity.flag_player_star == 1) {
			peditorResume.putString("resume_class_p1","PracticiceLevel1VeryHard1Activity");
			peditorResume.putInt("resume_sum_p1", choice);
			peditorResume.putInt("resume_divisor_p1", divisior);
		} else if (HomePageActivity.flag_player_star == 2) {
			peditorResume.putString("resume_class_p2","PracticiceLevel1VeryHard1Activity");
			peditorResume.putInt("resume_sum_p2", choice);
			peditorResume.putInt("resume_divisor_p2", divisior);
		} else if (HomePageActivity.flag_player_star == 3) {
			peditorResume.putString("resume_class_p3","PracticiceLevel1VeryHard1Activity");
			peditorResume.putInt("resume_sum_p3", choice);
			peditorResume.putInt("resume_divisor_p3", divisior);
		} else if (HomePageActivity.flag_player_star == 4) {
			peditorResume.putString("resume_class_p4","PracticiceLevel1VeryHard1Activity");
			peditorResume.putInt("resume_sum_p4", choice);
			peditorResume.putInt("resume_divisor_p4", divisior);
		}
		peditorResume.commit();
	}
}
