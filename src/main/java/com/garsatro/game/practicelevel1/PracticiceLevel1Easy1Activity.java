/*
 * Runs one long-division practice problem as a chain of single-digit entries: the first quotient
 * digit, its product with the divisor, the remainder, a tap to bring down the next dividend digit,
 * and then the same steps for the second quotient digit. onCreate reads the dividend and divisor
 * from the launch intent and splits the dividend and the zero-padded quotient into the two static
 * digit lists. The Start button calls Checknum, where each correct entry attaches a TextWatcher to
 * the next field, and focuscontrol leaves only that field enabled. A wrong entry plays a sound,
 * shows a toast and clears the field. On a scored round, completion adds a sub-star in shared
 * preferences, five sub-stars become a star, and a dialog offers another problem, the medium level
 * or a way out; static flags in PracticeDecActivity switch hints and scoring.
 */
package com.garsatro.game.practicelevel1;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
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

public class PracticiceLevel1Easy1Activity extends Activity {
	private TextView delta;
	private TextView txveasytitle;
	private TextView txveasytitlesub;
	private TextView txtrim;
	private TextView subsum;
	private TextView subdiviser;
	private EditText editText1;
	private EditText editText2;
	private EditText textView3;
	private EditText textView5;
	private TextView textView6;
	private EditText textView7;
	private EditText textView8;
	private EditText textView10;
	private TextView textView1;
	private TextView textView2;
	/**
	 * Static, so both lists outlive this activity; findallview clears them at each creation.
	 * arydivnumbers holds the dividend's digits and aryanss the quotient's digits, left-padded
	 * with "0" to the same length.
	 */
	public static ArrayList<String> arydivnumbers = new ArrayList<String>();
	public static ArrayList<String> aryanss = new ArrayList<String>();
	private Button btnstrtclock;
	private Button btnhint;
	private Button btnhome;
	/**
	 * Whole-number quotient choice / divisior; its digits fill aryanss.
	 */
	Long ans1;
	/**
	 * Remainder of the whole division; for 74 / 3 it is 2, the same value the last step later
	 * checks as temp2.
	 */
	int ans2;
	int choice;
	int divisior;
	/**
	 * temp1 is the remainder after the first quotient digit and temp2 the remainder after the
	 * second; size is the dividend's digit count.
	 */
	int size, temp1, temp2;

	/**
	 * starcount counts scored completions in this instance and is added to the player's sub-star
	 * total; counter counts stars awarded in this instance.
	 */
	int starcount = 0, counter = 0;
	/**
	 * Set to 1 while the bring-down tap is pending, so the hint button shows the fourth hint;
	 * reset to 0 by that tap.
	 */
	int h4 = 0;
	MediaPlayer mp;
	/**
	 * sp holds the sub-star and star totals for all players, spResume the resume entry, and splock
	 * the current player's own file holding lock_value.
	 */
	SharedPreferences sp, spResume, splock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.digit_two_layout);

		// Both files are opened before the branch below, so they exist for any value of
		// flag_player_star.
		sp = getSharedPreferences("player_stars", Context.MODE_PRIVATE);// creating
																		// sharedpref
																		// object
		spResume = getSharedPreferences("resume_game", Context.MODE_PRIVATE);// creating
																				// sharedpref
																				// object

		if (HomePageActivity.flag_player_star == 1) {
			// splock is assigned only for flag_player_star 1 to 4; for any other value it stays
			// null, and gotstar reads it.
			splock = getSharedPreferences("player1_stars", Context.MODE_PRIVATE);// creating
																					// sharedpref
																					// object
		} else if (HomePageActivity.flag_player_star == 2) {
			splock = getSharedPreferences("player2_stars", Context.MODE_PRIVATE);// creating
																					// sharedpref
																					// object
		} else if (HomePageActivity.flag_player_star == 3) {
			splock = getSharedPreferences("player3_stars", Context.MODE_PRIVATE);// creating
																					// sharedpref
																					// object
		} else if (HomePageActivity.flag_player_star == 4) {
			splock = getSharedPreferences("player4_stars", Context.MODE_PRIVATE);// creating
																					// sharedpref
																					// object
		}
		// findallview clears the static lists and binds the views; the lists must be empty before
		// they are refilled below.
		findallview();
		// Missing extras default to 0; a divisor of 0 would make the division below throw
		// ArithmeticException.
		choice = getIntent().getIntExtra("c", 0);
		divisior = getIntent().getIntExtra("d", 0);

		subsum.setText("" + choice);
		subdiviser.setText("" + divisior);

		// Integer division happens before the cast to long; 74 / 3 gives 24.
		ans1 = (long) (choice / divisior);
		ans2 = choice % divisior;

		// The digit count comes from the shown text, so for 74 size is 2 and the list becomes
		// ["7","4"].
		size = subsum.getText().length();
		for (int i = 0; i < size; i++) {
			arydivnumbers
					.add(""
							+ subsum.getText().toString().charAt(i));
		}
		Log.i("number array", "" + arydivnumbers.toString());
		// Splits the quotient's decimal string into one-character entries; 24 gives ["2","4"].
		for (int j = 0; j < ans1.toString().length(); j++) {
			aryanss.add(""
					+ ans1.toString().charAt(j));
		}

		// getting the lenth for adding zeros
		int x = arydivnumbers.size() - aryanss.size();
		// Left-pads the quotient so digit i lines up with dividend digit i. For 15 / 4 the
		// quotient 3 gives ["3"], x is 1, and the list becomes ["0","3"].
		if (aryanss.size() < arydivnumbers.size()) {
			for (int i = 0; i < x; i++)
				aryanss.add(i, "0");
		}
		Log.i("ans array is:", "" + aryanss.toString());

		btnstrtclock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads indexes 0 and 1, so the dividend needs at least two digits. Start works
				// once, since each Checknum adds its own set of watchers.
				v.setEnabled(false);
				textView1.setText(arydivnumbers.get(0));
				textView2.setText(arydivnumbers.get(1));
				delta.setText(subdiviser.getText());
				focuscontrol(editText1);
				Checknum();
			}
		});
		// Finishes first and then opens the home page as a new activity.
		btnhome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(getApplicationContext(),
						HomePageActivity.class);
				startActivity(i);

			}
		});
		btnhint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// for first answer dialog
				if (editText1.isFocused() || editText2.isFocused()) {
					final Dialog dialog = new Dialog(
							PracticiceLevel1Easy1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint1);
					dialog.show(); // for close the hint
					ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

				}

				// for fourth answer dialog
				else if (h4 == 1) {
					Log.i("focusing4", "xxxxxxxxxxxxx");
					final Dialog dialog = new Dialog(
							PracticiceLevel1Easy1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint4);
					dialog.show(); // for close the hint
					ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

				}

				// for second answer dialog
				else if (textView3.isFocused() || textView7.isFocused()
						|| textView8.isFocused()) {
					Log.i("focusing", "xxxxxxxxxxxxx");
					final Dialog dialog = new Dialog(
							PracticiceLevel1Easy1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint2);
					dialog.show();

					// for close the hint
					ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

				}

				// for third answer dialog
				else if (textView5.isFocused() || textView10.isFocused()) {
					Log.i("focusing", "xxxxxxxxxxxxx");
					final Dialog dialog = new Dialog(
							PracticiceLevel1Easy1Activity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hint3);
					dialog.show(); // for close the hint
					ImageView btnclose = (ImageView) dialog
							.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

				} else {
					Toast.makeText(getApplicationContext(),
							"opps...there is no hint for this option",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void Checknum() {
		// editText1 was enabled by focuscontrol before this call, so it can take focus. With hints
		// on (hoff 0) a hint dialog comes first and its close button raises the keyboard; with
		// hints off the keyboard is raised at once.
		editText1.requestFocus();
		if (editText1.isFocused()) {
			if (PracticeDecActivity.hoff == 0) {
				openHintOne(editText1);
			} else {
				getKeyboard(editText1);
			}

		}
		editText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// count is 1 only when one character was inserted. Clearing the field after a
				// wrong answer fires this callback with count 0, so the clear is not checked
				// again.
				if (count == 1) {
					if (Integer.parseInt(aryanss.get(0)) == Integer
							.parseInt(editText1.getText().toString())) {
						// Walk-through for 74 / 3: x is "7", the quotient digit is 2, y is "6" and
						// temp1 is 7 - 6 = 1.
						String x = arydivnumbers.get(0);

						// This local shadows the field with the same value so the inner
						// expressions read it directly.
						int divisior = PracticiceLevel1Easy1Activity.this.divisior;
						final String y = ""
								+ (Integer.parseInt(aryanss.get(0)) * divisior);
						Log.i("first ans is right", ""
								+ editText1.getText().toString());
						// temp1 is less than the divisor, at most 8 for divisors 2 to 9, so its
						// answer is a single keystroke.
						temp1 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(0)) * PracticiceLevel1Easy1Activity.this.divisior));
						Log.i("remind number", "" + temp1);

						focuscontrol(textView3);
						textView3.requestFocus();

						if (textView3.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView3);
							} else {
								getKeyboard(textView3);
							}

						}
						// Attached only after a correct first digit, and it captures y for its
						// check.
						textView3.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									// Only the last character of y is compared. With a single
									// first digit the product is one digit; for the 74 / 3 example
									// the expected entry is 6.
									if (Integer.parseInt("" + y.charAt(y.length() - 1)) == Integer
											.parseInt(textView3.getText()
													.toString())) {

										focuscontrol(textView5);
										textView5.requestFocus();

										if (textView5.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView5);
											} else {
												getKeyboard(textView5);
											}

										}
										// Attached only after a correct product; it checks the
										// first remainder temp1.
										textView5
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														if (count == 1) {
															if (temp1 == Integer
																	.parseInt(textView5
																			.getText()
																			.toString())) {
																// Marks the bring-down as pending. textView5 is
																// shown as done and textView2, the second dividend
																// digit, is shown as tappable.
																h4 = 1;
																textView5
																		.setBackgroundResource(R.drawable.lowstop);
																textView2
																		.setBackgroundResource(R.drawable.stop_hover);

																if (PracticeDecActivity.hoff == 0) {
																	openHintFour();
																}
																// Setting a click listener makes textView2
																// clickable; inside, setClickable(false) stops a
																// second tap from repeating the bring-down.
																textView2
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				h4 = 0;
																				textView2
																						.setClickable(false);
																				// Shows the brought-down digit next to the remainder
																				// and moves input to the second quotient digit.
																				textView6
																						.setText(arydivnumbers
																								.get(1));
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
																soundwrong();
																Toast.makeText(
																		getApplicationContext(),
																		"Sorry you entered an incorrect answer, please try again",
																		Toast.LENGTH_SHORT)
																		.show();
																textView5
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
										textView3.getText().clear();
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
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Attached at the same time as the first chain, but editText2 stays disabled until the
		// bring-down tap enables it.
		editText2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Computed on every change, even before the count check. It reads aryanss index 1,
				// which the padding in onCreate guarantees for a two-digit dividend.
				String x = arydivnumbers.get(1);

				int divisior = PracticiceLevel1Easy1Activity.this.divisior;
				String y = ""
						+ (Integer.parseInt(aryanss.get(1)) * divisior);

				// Joins the remainder and the brought-down digit. For 74 / 3: temp1 1 and "4" give
				// "14", y is 4 * 3 = "12", and temp2 is 14 - 12 = 2. When temp1 is 0, x stays the
				// plain digit.
				if (temp1 != 0) {
					x = "" + temp1 + arydivnumbers.get(1);
				}

				if (count == 1) {
					if (Integer.parseInt(aryanss.get(1)) == Integer
							.parseInt(editText2.getText().toString())) {
						Log.i("third ans is right", ""
								+ editText2.getText().toString());
						temp2 = (Integer.parseInt(x) - (Integer
								.parseInt(aryanss.get(1)) * divisior));
						Log.i("remind number", "" + temp2);
						// Splits y into tens and units for the two product fields. "12" gives s2
						// "1" and s3 "2"; a one-digit product such as "8" gives s2 "0" and s3 "8".
						// The divisor and the digit are at most 9, so y has at most two
						// characters.
						String s1 = "0";
						if (y.length() == 2) {
							s1 = "" + y.charAt(0);
						}

						final String s2 = s1;

						final String s3 = "" + y.charAt(y.length() - 1);

						focuscontrol(textView7);
						textView7.requestFocus();

						if (textView7.isFocused()) {
							if (PracticeDecActivity.hoff == 0) {
								openHintTwo(textView7);
							} else {
								getKeyboard(textView7);
							}

						}

						textView7.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(s2) == Integer
											.parseInt(textView7.getText()
													.toString())) {
										focuscontrol(textView8);
										textView8.requestFocus();
										// textView8 raises the keyboard directly and shows no hint
										// dialog, in both hint modes.
										getKeyboard(textView8);

									} else {
										soundwrong();
										Toast.makeText(
												getApplicationContext(),
												"Sorry you entered an incorrect answer, please try again",
												Toast.LENGTH_SHORT).show();
										textView7.getText().clear();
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
						// Attached along with textView7's watcher, but textView8 can only be typed
						// in after focuscontrol enables it on a correct tens digit.
						textView8.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								if (count == 1) {
									if (Integer.parseInt(s3) == Integer
											.parseInt(textView8.getText()
													.toString())) {
										focuscontrol(textView10);
										textView10.requestFocus();

										if (textView10.isFocused()) {
											if (PracticeDecActivity.hoff == 0) {
												openHintThree(textView10);
											} else {
												getKeyboard(textView10);
											}

										}
										textView10
												.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(
															CharSequence s,
															int start,
															int before,
															int count) {
														// temp2 is the final remainder, equal to choice %
														// divisior; for 74 / 3 it is 2.
														if (count == 1) {
															if (temp2 == Integer
																	.parseInt(textView10
																			.getText()
																			.toString())) {
																// Locks the last field and shows the remainder in
																// txtrim. Then the quotient fields and the remainder
																// blink through glow.
																textView10
																		.setEnabled(false);
																textView10
																		.setBackgroundResource(R.drawable.final_below);
																txtrim
																		.setText(""
																				+ temp2);
																textView2
																		.setBackgroundResource(R.drawable.lowstop);
																editText1
																		.setBackgroundResource(R.drawable.top_hover);
																editText2
																		.setBackgroundResource(R.drawable.top_hover);
																soundcomplete();
																rmvKeyboard(textView10);

																glow(txtrim);
																glow(editText1);
																glow(editText2);

																// With scoring on, dialogopen runs before subcount,
																// so it reads the sub-star total before this
																// completion is added.
																if (PracticeDecActivity.scorecounteroff == 0) {
																	dialogopen();
																	Log.i("scorecounting","$$$$$$$$$$$$");
																	// starcount starts at 0 in each instance, so the
																	// first completion adds 1 to the stored total.
																	starcount++;

																	subcount();
																	gotstar();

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
																textView10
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

	}

	/**
	 * Fades the view from fully opaque to transparent over 500 ms. Five reverse repeats make six
	 * passes, about 3 s, and the last pass runs back to opaque.
	 */
	public void glow(View v) {
		AlphaAnimation blinkanimation = new AlphaAnimation(1, 0); // Change alpha
																	// from
																	// fully
																	// visible
																	// to
																	// invisible
		blinkanimation.setDuration(500); // duration - half a second
		blinkanimation.setInterpolator(new LinearInterpolator()); // do not
																	// alter
																	// animation
																	// rate
		blinkanimation.setRepeatCount(5); // Repeat animation 5 times
		blinkanimation.setRepeatMode(Animation.REVERSE);

		v.setAnimation(blinkanimation);

	}

	/**
	 * Adds starcount to the current player's sub-star key and commits at once, so gotstar reads
	 * the new total. For example, a stored 3 plus 1 gives 4. Any flag value other than 1 to 3
	 * writes to player 4's key.
	 */
	private void subcount() {

		SharedPreferences.Editor peditor = sp.edit();
		if (HomePageActivity.flag_player_star == 1) {
			peditor.putInt("player1_substar",
					sp.getInt("player1_substar", 0) + starcount);
			Log.i("player1_substar", ""
					+ (sp.getInt("player1_substar", 0) + starcount));
		} else if (HomePageActivity.flag_player_star == 2) {
			peditor.putInt("player2_substar",
					sp.getInt("player2_substar", 0) + starcount);
			Log.i("player2_substar", ""
					+ (sp.getInt("player2_substar", 0) + starcount));

		} else if (HomePageActivity.flag_player_star == 3) {
			peditor.putInt("player3_substar",
					sp.getInt("player3_substar", 0) + starcount);
			Log.i("player3_substar", ""
					+ (sp.getInt("player3_substar", 0) + starcount));
		} else {
			peditor.putInt("player4_substar",
					sp.getInt("player4_substar", 0) + starcount);
			Log.i("player4_substar", ""
					+ (sp.getInt("player4_substar", 0) + starcount));
		}

		peditor.commit();

	}

	/**
	 * Copies the current player's countN into playerN_star. The caller commits the count before
	 * this runs, so the value copied is the updated one. Any flag value other than 1 to 3 uses
	 * player 4's keys.
	 */
	private void insertdata() {

		SharedPreferences.Editor peditor = sp.edit();
		if (HomePageActivity.flag_player_star == 1) {
			peditor.putInt("player1_star", sp.getInt("count1", 0));
			Log.i("scores", "" + sp.getInt("count1", 0));
			Log.i("count is................", "" + sp.getInt("count1", 0));
		} else if (HomePageActivity.flag_player_star == 2) {
			peditor.putInt("player2_star", sp.getInt("count2", 0));
			Log.i("scores", "" + sp.getInt("count2", 0));
		} else if (HomePageActivity.flag_player_star == 3) {
			peditor.putInt("player3_star", sp.getInt("count3", 0));
			Log.i("scores", "" + sp.getInt("count3", 0));
		} else {
			peditor.putInt("player4_star", sp.getInt("count4", 0));
			Log.i("scores", "" + sp.getInt("count4", 0));
		}
		peditor.commit();
	}

	// -----------------------------gotstar--------------------
	public void gotstar() {

		// Each of the four blocks tests its own player's sub-star key, whatever flag_player_star
		// is. A total of exactly 5 sets lock_value if it is 0, shows the star dialog, resets that
		// total to 0 and adds counter to countN.
		if (sp.getInt("player1_substar", 0) == 5) {
			if (splock.getInt("lock_value", 0) == 0) {
				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 1);
				peditor.commit();
			}

			counter++;
			soundplaytrophy();
			final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show(); // for close the star

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			// Closes the star dialog 7 s after it opens if the player has not closed it.
			new CountDownTimer(7000, 1000) { // timer for closing the star dialog

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			// Sub-stars restart at 0 for the next star, and counter (1 after the first star in
			// this instance) is added to the stored count.
			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player1_substar", 0);
			peditor.putInt("count1", sp.getInt("count1", 0) + counter);
			peditor.commit();

			insertdata();
		}
		if (sp.getInt("player2_substar", 0) == 5) {
			if (splock.getInt("lock_value", 0) == 0) {
				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 1);
				peditor.commit();
			}

			counter++;
			soundplaytrophy();
			final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show(); // for close the star

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			new CountDownTimer(7000, 1000) { // timer for closing the star dialog

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player2_substar", 0);
			peditor.putInt("count2", sp.getInt("count2", 0) + counter);
			peditor.commit();

			insertdata();
		}
		if (sp.getInt("player3_substar", 0) == 5) {
			if (splock.getInt("lock_value", 0) == 0) {
				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 1);
				peditor.commit();
			}

			counter++;
			soundplaytrophy();
			final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show(); // for close the star

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			new CountDownTimer(7000, 1000) { // timer for closing the star dialog

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player3_substar", 0);
			peditor.putInt("count3", sp.getInt("count3", 0) + counter);
			peditor.commit();

			insertdata();

		}
		if (sp.getInt("player4_substar", 0) == 5) {
			if (splock.getInt("lock_value", 0) == 0) {
				SharedPreferences.Editor peditor = splock.edit();
				peditor.putInt("lock_value", 1);
				peditor.commit();
			}

			counter++;
			soundplaytrophy();
			final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.star_1);
			dialog.show(); // for close the star

			ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			new CountDownTimer(7000, 1000) { // timer for closing the star dialog

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					dialog.dismiss();
				}
			}.start();

			SharedPreferences.Editor peditor = sp.edit();
			peditor.putInt("player4_substar", 0);
			peditor.putInt("count4", sp.getInt("count4", 0) + counter);
			peditor.commit();

			insertdata();

		}

	}

	// ------------sound-Wrong------------
	private void soundwrong() {
		try {
			// Each call creates a new MediaPlayer and replaces the reference in mp; each player
			// releases itself when it has played. The finally log runs whether or not playback
			// started.
			mp = MediaPlayer.create(this, R.raw.wrong_answer);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Log.i("Activity", "Error");
		}

	}

	// -----------sound-complte---------------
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

	// ----------------soundplaytrophy---------------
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
	 * Shows the soft keyboard 200 ms later from the Timer's own thread, then ends that thread.
	 */
	public void getKeyboard(final EditText et) {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Runs on the Timer's thread, not the UI thread, 200 ms after scheduling.
				inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
				timer.cancel();
			}
		};
		timer.schedule(task, 200);
	}

	/**
	 * Hides the soft keyboard 200 ms later, in the same way.
	 */
	public void rmvKeyboard(final EditText et) {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
				timer.cancel();
			}
		};
		timer.schedule(task, 200);
	}

	/**
	 * Shows the first hint layout; closing it raises the keyboard for et, since the hint path does
	 * not raise it otherwise.
	 */
	public void openHintOne(final EditText et) {
		final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint1);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getKeyboard(et);

			}
		});

	}

	/**
	 * Shows the second hint layout; closing it raises the keyboard for et.
	 */
	public void openHintTwo(final EditText et) {
		final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint2);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getKeyboard(et);

			}
		});
	}

	/**
	 * Shows the third hint layout; closing it raises the keyboard for et.
	 */
	public void openHintThree(final EditText et) {
		final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint3);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getKeyboard(et);

			}
		});

	}

	/**
	 * Shows the fourth hint layout; the next step is a tap, not typing, so no keyboard is raised.
	 */
	public void openHintFour() {
		final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hint4);
		dialog.show();
		final ImageView btnclose = (ImageView) dialog
				.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Completion dialog for scored rounds. Next is hidden unless the current player's stored
	 * sub-star total is 4. That total is read before subcount adds this round, so Next appears on
	 * the round that brings it to 5.
	 */
	public void dialogopen() {
		final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();
		Button btnnext, btnonemore, btnback, btngoplayeracc;
		btnnext = (Button) dialog.findViewById(R.id.btnnext);
		btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		btnback = (Button) dialog.findViewById(R.id.btnback);
		btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);
		btnnext.setVisibility(View.GONE);

		if (HomePageActivity.flag_player_star == 1) {
			if (sp.getInt("player1_substar", 0) == 4) {
				btnonemore.setVisibility(View.GONE);
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Finishes this activity and then starts the medium level through
						// nextround.
						finish();
						nextround();
						dialog.dismiss();

					}
				});
			}
		} else if (HomePageActivity.flag_player_star == 2) {
			if (sp.getInt("player2_substar", 0) == 4) {
				btnonemore.setVisibility(View.GONE);
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						nextround();
						dialog.dismiss();
					}
				});
			}
		} else if (HomePageActivity.flag_player_star == 3) {
			if (sp.getInt("player3_substar", 0) == 4) {
				btnonemore.setVisibility(View.GONE);
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						nextround();
						dialog.dismiss();

					}
				});
			}
		} else if (HomePageActivity.flag_player_star == 4) {
			if (sp.getInt("player4_substar", 0) == 4) {
				btnonemore.setVisibility(View.GONE);
				btnnext.setVisibility(View.VISIBLE);
				btnnext.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						nextround();
						dialog.dismiss();

					}
				});
			}
		}

		btnonemore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// nextInt(90) + 10 gives 10 to 99 and nextInt(8) + 2 gives 2 to 9, so every new
				// problem has two dividend digits. The launch intent is reused with its extras
				// overwritten.
				finish();
				Random rand = new Random();

				// Generate random numbers from 10 to 99
				choice = rand.nextInt((99 - 10) + 1) + 10;
				divisior = rand.nextInt(8) + 2;

				startActivity(getIntent().putExtra("c", choice).putExtra("d",
						divisior));
				dialog.dismiss();

			}
		});

		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves a resume entry before leaving for the practice menu.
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
	 * Completion dialog for unscored rounds: only the back button stays visible, and it leaves
	 * without saving resume data.
	 */
	public void dialogopen2() {
		final Dialog dialog = new Dialog(PracticiceLevel1Easy1Activity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sumcomplete_dialog);
		dialog.show();
		Button btnnext, btnonemore, btnback, btngoplayeracc;
		btnnext = (Button) dialog.findViewById(R.id.btnnext);
		btnnext.setVisibility(View.GONE);
		btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
		btnback = (Button) dialog.findViewById(R.id.btnback);
		btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);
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

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity. The resume entry is then saved and
		// the practice menu started.
		super.onBackPressed();
		setResumeData();
		finish();
		Intent i = new Intent(getApplicationContext(),
				PracticeDecActivity.class);
		startActivity(i);
	}

	private void findallview() {
		// The static lists must be emptied here, or indexes 0 and 1 would read digits left by an
		// earlier instance.
		aryanss.clear();
		arydivnumbers.clear();
		Typeface typface = Typeface.createFromAsset(getAssets(),
				"segio_bold.ttf");

		txveasytitle = (TextView) findViewById(R.id.txveasytitle);
		txveasytitlesub = (TextView) findViewById(R.id.txveasytitlesub);

		// The title shows the hint mode when scoring is off (scorecounteroff 1) and a fixed
		// welcome when scoring is on.
		if (PracticeDecActivity.scorecounteroff == 1) {
			if (PracticeDecActivity.hoff == 0) {
				txveasytitle
						.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints on");
			} else if (PracticeDecActivity.hoff == 1) {
				txveasytitle
						.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints off");
			}

		} else {

			txveasytitle.setText("Welcome to the long division practice round");
			txveasytitlesub.setText("level 1 - easy round");
		}
		txveasytitle.setTypeface(typface);
		txveasytitlesub.setTypeface(typface);

		editText1 = (EditText) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		textView3 = (EditText) findViewById(R.id.textView3);
		textView5 = (EditText) findViewById(R.id.textView5);
		textView7 = (EditText) findViewById(R.id.textView7);
		textView8 = (EditText) findViewById(R.id.textView8);
		textView10 = (EditText) findViewById(R.id.textView10);

		// With hints off, the step fields take the lowstop background from the start.
		if (PracticeDecActivity.hoff == 1) {
			textView3.setBackgroundResource(R.drawable.lowstop);
			textView5.setBackgroundResource(R.drawable.lowstop);
			textView7.setBackgroundResource(R.drawable.lowstop);
			textView8.setBackgroundResource(R.drawable.lowstop);
			textView10.setBackgroundResource(R.drawable.lowstop);
		}

		txtrim = (TextView) findViewById(R.id.txtrim);
		delta = (TextView) findViewById(R.id.delta);
		subsum = (TextView) findViewById(R.id.subsum);
		subdiviser = (TextView) findViewById(R.id.subdiviser);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView6 = (TextView) findViewById(R.id.textView6);

		btnstrtclock = (Button) findViewById(R.id.btnstrtclock);
		btnhint = (Button) findViewById(R.id.btnhint);
		btnhome = (Button) findViewById(R.id.btnhome);

		// Disables every answer field until Start enables editText1.
		focuscontrol(null);
	}

	/**
	 * Disables all seven answer fields and re-enables only ed, or none when ed is null. This keeps
	 * a single active step.
	 */
	public void focuscontrol(EditText ed) {
		editText1.setEnabled(false);
		editText2.setEnabled(false);
		textView3.setEnabled(false);
		textView5.setEnabled(false);
		textView7.setEnabled(false);
		textView8.setEnabled(false);
		textView10.setEnabled(false);
		if (ed != null) {
			ed.setEnabled(true);
		}

	}

	/**
	 * Stores a fresh random problem under the current player's keys, not the one on screen, plus
	 * this class's simple name. For flag values outside 1 to 4 nothing is put, but the empty
	 * commit still runs.
	 */
	public void setResumeData() {
		SharedPreferences.Editor peditorResume = spResume.edit();
		Random rand = new Random();
		// Generate random numbers from 10 to 99
		int choice1 = rand.nextInt((99 - 10) + 1) + 10;
		int divisior1 = rand.nextInt(8) + 2;
		if (HomePageActivity.flag_player_star == 1) {
			peditorResume
					.putString("resume_class_p1",
							"PracticiceLevel1Easy1Activity");
			peditorResume.putInt("resume_sum_p1", choice1);
			peditorResume.putInt("resume_divisor_p1", divisior1);
		} else if (HomePageActivity.flag_player_star == 2) {
			peditorResume
					.putString("resume_class_p2",
							"PracticiceLevel1Easy1Activity");
			peditorResume.putInt("resume_sum_p2", choice1);
			peditorResume.putInt("resume_divisor_p2", divisior1);
		} else if (HomePageActivity.flag_player_star == 3) {
			peditorResume
					.putString("resume_class_p3",
							"PracticiceLevel1Easy1Activity");
			peditorResume.putInt("resume_sum_p3", choice1);
			peditorResume.putInt("resume_divisor_p3", divisior1);
		} else if (HomePageActivity.flag_player_star == 4) {
			peditorResume
					.putString("resume_class_p4",
							"PracticiceLevel1Easy1Activity");
			peditorResume.putInt("resume_sum_p4", choice1);
			peditorResume.putInt("resume_divisor_p4", divisior1);
		}
		peditorResume.commit();
	}

	/**
	 * nextInt(9000) + 1000 gives a four-digit dividend from 1000 to 9999, and the divisor is 2 to
	 * 9, for the medium activity.
	 */
	public void nextround() {
		Random rand = new Random();

		// Generate random numbers from 1000 to 9999
		choice = rand.nextInt((9999 - 1000) + 1) + 1000;
		divisior = rand.nextInt(8) + 2;

		Intent i = new Intent(getApplicationContext(),
				PracticiceLevel1MediumActivity.class);
		startActivity(i.putExtra("c", choice).putExtra("d", divisior));
	}
}
