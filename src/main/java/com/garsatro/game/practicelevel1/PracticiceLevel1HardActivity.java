/*
 * Runs an interactive long division of a five-digit dividend by a one-digit divisor and checks
 * each written step as the player types it. onCreate reads the dividend and divisor from the
 * launching intent, then splits the dividend and the zero-padded quotient into the two static
 * digit lists. The Start button copies the digits onto the grid and calls Checknum, which hangs a
 * chain of TextWatchers on the input cells. Each of the five steps asks for a quotient digit, the
 * product digits and the remainder, then waits for a tap on the next dividend digit to bring it
 * down; focuscontrol keeps only the expected cell enabled, and temp1 to temp5 carry each remainder
 * into the next step. After the last remainder is accepted, scored play updates the per-player
 * star counters in SharedPreferences through subcount and gotstar and opens the completion dialog,
 * while unscored play opens a reduced dialog.
 */
package com.garsatro.game.practicelevel1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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

public class PracticiceLevel1HardActivity extends Activity 
{	
	/**
	 * The nineteen input cells of the grid. editText1 to editText5 take the quotient digits of
	 * steps one to five. The textView cells take the product and remainder digits: textView6 and
	 * textView11 for step one, then two product cells and one remainder cell for each later step
	 * (16/17/22, 27/28/33, 38/39/44, 49/50/55). focuscontrol leaves at most one of them enabled.
	 */
	EditText textView6,textView11,textView16,textView17,textView22,textView27,textView28,textView33,textView38,textView39,
	textView44,textView49,textView50,textView55,editText1,editText2,editText3,editText4,editText5;
	
	/**
	 * Whole quotient of choice by divisior, kept as a Long so its decimal string can be split into
	 * one-character digits.
	 */
	Long ans1;
	/**
	 * divisior is the divisor from the intent. starcount goes from 0 to 1 just before subcount
	 * adds it to the player's substar total. counter counts the trophies gotstar awards in this
	 * instance and scales the points each one adds.
	 */
	int divisior,ans2,starcount = 0,counter = 0;	
	/**
	 * choice is the dividend from the intent and size is its digit count. temp1 to temp5 hold the
	 * remainder left after steps one to five. Each is written by the quotient-digit watcher of its
	 * step, then read by that step's remainder check and by the next step's quotient watcher.
	 */
	int size,choice,temp1,temp2,temp3,temp4,temp5;	
	/**
	 * Dividend digits as one-character strings, most significant first; for example 12345 gives
	 * [1, 2, 3, 4, 5]. The list is static, so it outlives the activity instance, and findallview
	 * clears it before onCreate refills it.
	 */
	public static ArrayList <String> arydivnumbers= new ArrayList <String>();
	/**
	 * Quotient digits as one-character strings, left-padded with "0" to the dividend's length so
	 * that index k holds the quotient digit of step k+1. Static and cleared in findallview like
	 * the dividend list.
	 */
	public static ArrayList <String> aryanss= new ArrayList <String>();
	/**
	 * textView1 to textView5 show the dividend digits after Start and act as tap targets for
	 * bringing a digit down. textView12, textView23, textView34 and textView45 receive the
	 * brought-down digits of dividend positions two to five.
	 */
	private TextView textView1,textView2,textView3,textView4,textView5,textView12,textView23,textView34,textView45;
	/**
	 * subsum and subdiviser hold the dividend and divisor as text; subsum's text is what onCreate
	 * splits into digits. delta shows the divisor on the grid once Start is pressed.
	 */
	private TextView delta,subdiviser, subsum ,txveasytitle,txveasytitlesub;
	private Button btnstrtclock,btnpusclock,btnhint,btnhome;
	/**
	 * Receives the final remainder once the last step is answered correctly.
	 */
	private TextView txtrim;
	private ImageView imagelife1, imagelife2, imagelife3, imagelife4, imagelife5;
	
	/**
	 * The "resume_game" preferences, which setResumeData fills with a fresh sum for the current
	 * player.
	 */
	SharedPreferences spResume;
	RelativeLayout timer;
	
	/* Score counter */
	SharedPreferences sp;    
	
	/* Lock counter */
	SharedPreferences splock;  
	
	/**
	 * Set to 1 when a step's remainder is accepted and back to 0 when the highlighted dividend
	 * digit is tapped. While it is 1 and no quotient cell has focus, the hint button opens the
	 * hint4 layout.
	 */
	int h4 = 0;
	
	/**
	 * Holds the last MediaPlayer created by a sound method. Each player releases itself on
	 * completion, so the field is overwritten on every sound and never reused.
	 */
	MediaPlayer mp;
	
	/**
	 * Sets up preferences and views, derives the digit lists from the intent extras, and wires the
	 * Start, Home and Hint buttons. The division checks only begin when Start calls Checknum.
	 */
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.digit_five_layout);
		 
		// "player_stars" holds every player's substar, count and star totals as read and written
		// by subcount, gotstar, insertdata and dialogopen.
		sp=getSharedPreferences("player_stars", Context.MODE_PRIVATE);
		spResume=getSharedPreferences("resume_game", Context.MODE_PRIVATE);
		
		// Picks the current player's own preference file, whose lock_value gotstar reads and
		// raises. A flag outside 1 to 4 leaves splock unset.
		if (HomePageActivity.flag_player_star==1){
			splock = getSharedPreferences("player1_stars", Context.MODE_PRIVATE);
		}
		else if(HomePageActivity.flag_player_star==2) {
			splock = getSharedPreferences("player2_stars", Context.MODE_PRIVATE);
		}
		else if(HomePageActivity.flag_player_star==3) {
			splock = getSharedPreferences("player3_stars", Context.MODE_PRIVATE);
		}
		else if(HomePageActivity.flag_player_star==4) {
			splock = getSharedPreferences("player4_stars", Context.MODE_PRIVATE);
		}
		
		// findallview must run before the digit lists are filled: it clears the static lists and
		// looks up the subsum and subdiviser views used just below.
		findallview();		
		// Both extras default to 0 when absent. The launchers in this activity pass a dividend
		// from 10000 to 99999 and a divisor from 2 to 9.
		choice=getIntent().getIntExtra("c", 0);
		divisior=getIntent().getIntExtra("d", 0);
				
		subsum.setText(""+choice);
		subdiviser.setText(""+divisior);				
		// The division happens on ints before widening to long; for example 12345 / 7 gives 1763
		// and 12345 % 7 gives 4.
		ans1=(long) (choice/divisior); 			
		ans2=choice%divisior;	
		
		// The digit count comes from the displayed text, so a dividend of 12345 gives size 5.
		size=subsum.getText().length();			
		for (int y = 0; y < size; y++)
		{
			arydivnumbers.add(""+subsum.getText().toString().charAt(y));			
		}		
		Log.i("number array", arydivnumbers.toString());
	
		// get ans array
		for (int z = 0; z < (ans1.toString().length()); z++)
		{
			aryanss.add(""+ans1.toString().charAt(z));			
		}
		
		//fill zero start position
		int x=(arydivnumbers.size()-aryanss.size());
		if (aryanss.size()<arydivnumbers.size())
		{
			for (int n = 0; n < x; n++)  
			{
				// Each insert goes at index n, so the zeros pile up at the front: [1, 7, 6, 3]
				// becomes [0, 1, 7, 6, 3], which makes step one's quotient digit 0.
				aryanss.add(n, "0");	
			}
		}		 
		Log.i("ans array is:", aryanss.toString());
		
		btnstrtclock.setOnClickListener(new View.OnClickListener() 
		{						
			@Override
			public void onClick(View v)
			{
				// Reads indexes 0 to 4, so the dividend needs at least five digits or get throws.
				textView1.setText(arydivnumbers.get(0));
				textView2.setText(arydivnumbers.get(1));
				textView3.setText(arydivnumbers.get(2));
				textView4.setText(arydivnumbers.get(3));
				textView5.setText(arydivnumbers.get(4));
				delta.setText(subdiviser.getText());
				
				// Enables only the first quotient cell, so Checknum can give it focus.
				focuscontrol(editText1);
				// Start works once, since each Checknum adds its own set of watchers.
				v.setEnabled(false);
				Checknum();				
			}				
				
			});
		
		btnhome.setOnClickListener(new View.OnClickListener() 			
			{						
				@Override
				public void onClick(View v)
				{
					// Closes this activity and opens the home page without writing resume data.
					finish();
					Intent i = new Intent(getApplicationContext(),HomePageActivity.class);
					startActivity(i);					
				}				
			});
		
		btnhint.setOnClickListener(new View.OnClickListener() 			
		{						
			@Override
			public void onClick(View v)
			{
				// The hint shown depends on which cell has focus. Any quotient cell shows hint1;
				// otherwise a pending bring-down (h4 is 1) shows hint4; otherwise product cells
				// show hint2 and remainder cells show hint3. Anything else only raises a toast.
				if ( (editText1.isFocused()==true)||(editText2.isFocused()==true)
					||(editText3.isFocused()==true)||(editText4.isFocused()==true)
					||(editText5.isFocused()==true))
				{	
					Log.i("hint 1 open", "xxxxxxxxxxxxx");
					// Unlike openHintOne, closing this dialog does not bring up the keyboard.
					final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
					dialog.setContentView(R.layout.hint1);
					dialog.show();										
					
					ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() 
					{																						
						@Override
						public void onClick(View v) 
						{
							dialog.dismiss();
						}

					});
				}
				else if (h4==1)
				{
					Log.i("hint 4 open", "xxxxxxxxxxxxx");
					final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
					dialog.setContentView(R.layout.hint4);
					dialog.show();										
					
					ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() 
					{																						
						@Override
						public void onClick(View v) 
						{
							dialog.dismiss();
						}

					});
				}
				else 
				{
					// The first product cell of each step; step one has only this one.
					if ((textView6.isFocused()==true)||(textView16.isFocused()==true)
						||(textView27.isFocused()==true)||(textView38.isFocused()==true)
						||(textView49.isFocused()==true))				
					{
						Log.i("hint 2 open", "xxxxxxxxxxxxx");
						final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
						dialog.setContentView(R.layout.hint2);
						dialog.show();										
						
						ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new View.OnClickListener() 
						{																						
							@Override
							public void onClick(View v) 
							{
								dialog.dismiss();
							}

						});
					}
					else if ((textView11.isFocused()==true)||(textView22.isFocused()==true)
							||(textView33.isFocused()==true)||(textView44.isFocused()==true)
							||(textView55.isFocused()==true))				
					{
						Log.i("hint 3 open", "xxxxxxxxxxxxx");
						final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
						dialog.setContentView(R.layout.hint3);
						dialog.show();										
						
						ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new View.OnClickListener() 
						{																						
							@Override
							public void onClick(View v) 
							{
								dialog.dismiss();
							}

						});
					}
					else if ((textView17.isFocused()==true)||(textView28.isFocused()==true)
							||(textView39.isFocused()==true)||(textView50.isFocused()==true))
					{
						Log.i("hint 2 open", "xxxxxxxxxxxxx");
						final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
						dialog.setContentView(R.layout.hint2);
						dialog.show();										
						
						ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
						btnclose.setOnClickListener(new View.OnClickListener() 
						{																						
							@Override
							public void onClick(View v) 
							{
								dialog.dismiss();
							}

						});
					}
					else
					{
						// Reached when no input cell has focus, for example before Start is
						// pressed.
						Toast.makeText(getApplicationContext(), "opps...there is no hint for this option", Toast.LENGTH_SHORT).show();
					}
				}
					
			}				
				
			});				
	}

	/**
	 * Registers the whole chain of answer checks. The watchers for editText1 to editText5 are
	 * added now. The watchers for each step's product and remainder cells are added inside the
	 * previous cell's correct branch, so a cell's check only exists once the cell before it was
	 * answered. Every correct branch calls focuscontrol on the next cell, which disables the cell
	 * just answered.
	 */
	protected void Checknum()
	{		
		// editText1 was enabled by the Start handler, so it can take focus here. The
		// hint-or-keyboard choice below is made only if focus actually landed.
		editText1.requestFocus();
		// 1st hint check point
		if (editText1.isFocused()== true)
		{										
				// hint 1 for whole screen
				if (PracticeDecActivity.hoff==0)	
				{
					// hoff 0 means hints on: the hint dialog opens first and its close button
					// brings up the keyboard.
					openHintOne(editText1);					
				}	
				// hint off				
				else	
				{
					getKeyboard(editText1);
				}								
		}			
		
		//	check 1st  number correct or not
		editText1.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// count is the number of characters just inserted, so the check runs when one
				// digit is typed. It does not run when the wrong-answer branch clears the cell
				// (count 0), so the clear does not trigger a second check.
				if (count == 1){
					
					// Compares the typed digit with step one's quotient digit, which is 0 for
					// 12345 / 7.
					if (Integer.parseInt(aryanss.get(0)) == (Integer.parseInt(editText1.getText().toString())))
					{
						String x = arydivnumbers.get(0);
						int divisior2= divisior;
						// Product of the quotient digit and the divisor. In step one it cannot
						// exceed the first dividend digit, so it is one character; for example 0 *
						// 7 gives "0".
						String y =  ""+((Integer.parseInt(aryanss.get(0))) * divisior2);
						Log.i("first ans is right", editText1.getText().toString());						
						// Step one's remainder is the first dividend digit minus the product, for
						// example 1 - 0 * 7 = 1. textView11's check and step two both read it.
						temp1 = (Integer.parseInt(x)) - (Integer.parseInt(aryanss.get(0)) * divisior);
						Log.i("remind number", ""+temp1);
						
						// Disables every cell except textView6, so editText1 takes no more input.
						focuscontrol(textView6);
						textView6.requestFocus();	
						
						if (textView6.isFocused()== true) {
										
										// hint 2 for whole screen	
										if (PracticeDecActivity.hoff==0)
										{
											openHintTwo(textView6);											
										}	
										// hint off (call keyboard only).
										else 
										{
											getKeyboard(textView6);
										}										 
									}	
						
					textView6.addTextChangedListener(new TextWatcher() {
								
								public void onTextChanged(CharSequence s, int start, int before, int count) {
									
									if (count == 1){
										
										// Expects the last, and here only, character of the
										// product.
										if (Integer.parseInt((""+y.charAt(y.length()-1))) == (Integer.parseInt(textView6.getText().toString()))){	
											
											focuscontrol(textView11);
											textView11.requestFocus();	
											
												if (textView11.isFocused()== true) {
													
													// hint 3 for whole screen	
													if (PracticeDecActivity.hoff==0)
													{
														openHintThree(textView11);
														
													}	
													// hint off (call keyboard only).
													else 
													{
														getKeyboard(textView11);
													}
													 
												}												
										
										textView11.addTextChangedListener(new TextWatcher() {
											
											public void onTextChanged(CharSequence s, int start, int before, int count) {
												
												if (count == 1){
													
													// Expects the remainder temp1, which is 1 for 12345
													// / 7.
													if (temp1 == (Integer.parseInt(textView11.getText().toString())))
													{			
														h4=1;
														
														// Marks the remainder cell as done and highlights
														// the second dividend digit as the next one to bring
														// down. The next quotient cell stays disabled until
														// that digit is tapped.
														textView11.setBackgroundResource(R.drawable.lowstop);
														textView2.setBackgroundResource(R.drawable.stop_hover);
														if (PracticeDecActivity.hoff==0)
														{
															openHintFour();	
														}														
														// Replaces any earlier click listener on textView2,
														// so accepting the remainder again only rebinds the
														// same action.
														textView2.setOnClickListener(new View.OnClickListener() 
														{																						
															@Override
															public void onClick(View v) 
															{		
																h4=0;
																// Allows one bring-down per digit: the cell stops
																// taking clicks after the first tap.
																textView2.setClickable(false);
																// Copies the second dividend digit down beside the
																// remainder, then hands the turn to the second
																// quotient cell.
																textView12.setText(arydivnumbers.get(1));																
																focuscontrol(editText2);
																editText2.requestFocus();
																if (editText2.isFocused()== true){										
																	// hint 1 for whole screen														
																	if (PracticeDecActivity.hoff==0)	{
																		openHintOne(editText2);													
																	}	
																	else 	{
																		getKeyboard(editText2);
																	}																								
																}																
															}					
														});
														
													}
													else{
														
														soundwrong();
														Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
														// Clearing fires onTextChanged with count 0, which
														// the check ignores, so the player simply types
														// again.
														textView11.getText().clear();
													}
												}
											}
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
											}
											public void afterTextChanged(Editable s) {
											}
												});
										}

									else{
										soundwrong();
										Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
										textView6.getText().clear();
									}										
								}
									
										}
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									
								}
							public void afterTextChanged(Editable s) {
							}
							});					
					}				
					else 
					{
						soundwrong();
						Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
						editText1.getText().clear();
					}						
					}
		}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		  	}
			public void afterTextChanged(Editable s) {
		  		}
			});
		
		// Registered now but inert until textView2 is tapped, because editText2 stays disabled
		// until then.
		editText2.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{				
				// The number divided in step two: the second digit alone, or the step-one
				// remainder written in front of it.
				String x = arydivnumbers.get(1);
				int divisior2=divisior;
				// Product of step two's quotient digit and the divisor. With a divisor below 10 it
				// is at most 81, so one or two characters.
				String y =  ""+((Integer.parseInt(aryanss.get(1))) * divisior2);
				
				if (temp1 != 0)
				{
					// With a remainder below 10, writing it in front equals remainder * 10 +
					// digit; for example remainder 1 and digit "2" give "12". A zero remainder
					// leaves the digit on its own.
					x="" + temp1+arydivnumbers.get(1);
				}
				
				if (count == 1)
				{					
					// Expects step two's quotient digit, 1 in the example since 12 / 7 = 1.
					if (Integer.parseInt(aryanss.get(1)) == (Integer.parseInt(editText2.getText().toString())))
					{						
						Log.i("second ans is right", editText2.getText().toString());
						// temp2 = 12 - 1 * 7 = 5 in the example.
						temp2 = (Integer.parseInt(x))-(Integer.parseInt(aryanss.get(1))*divisior);
						Log.i("remind number", ""+temp2);
								
								String z;
								// z is the tens digit of the product, or "0" for a one-character
								// product. For example "7" gives z "0" and b "7", while "49" gives
								// z "4" and b "9".
								if (y.length()==2){
									z=""+y.charAt(0);
								}
								else{
									z="0";
								}
								
								// Ones digit of the product, which textView17 checks.
								final String b=""+y.charAt(y.length()-1);
								focuscontrol(textView16);
								textView16.requestFocus();					
								
								if (textView16.isFocused()== true) {
									// hint 2 for whole screen	
									if (PracticeDecActivity.hoff==0)
									{
										openHintTwo(textView16);										
									}	
									// hint off (call keyboard only).
									else 
									{
										getKeyboard(textView16);
									}
								}
								// textView16 takes the tens digit of the product.
								textView16.addTextChangedListener(new TextWatcher() {
								
								public void onTextChanged(CharSequence s, int start, int before, int count) {
										
										if (count == 1){
											
											if (Integer.parseInt(z) == (Integer.parseInt(textView16.getText().toString())))
											{						
												focuscontrol(textView17);
												textView17.requestFocus();													
												// The ones cell gets the keyboard directly, with no
												// hint dialog.
												getKeyboard(textView17);
											}
			
											else{
												soundwrong();
												Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
												textView16.getText().clear();
											}														
										}
											
									}
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
										}
									public void afterTextChanged(Editable s) {
												
									}
									});
								
								// Added now, but textView17 only takes input after textView16's
								// correct branch enables it.
								textView17.addTextChangedListener(new TextWatcher() {
										
										public void onTextChanged(CharSequence s, int start, int before, int count) {

											if (count == 1){
												
												if (Integer.parseInt(b) == (Integer.parseInt(textView17.getText().toString())))
												{				
													focuscontrol(textView22);
													textView22.requestFocus();	
												
														if (textView22.isFocused()== true) {
															
															// hint 3 for whole screen	
															if (PracticeDecActivity.hoff==0)
															{
																openHintThree(textView22);																				
															}	
															// hint off (call keyboard only).
															else 
															{
																getKeyboard(textView22);
															}
															
														}

														textView22.addTextChangedListener(new TextWatcher() {
															
															public void onTextChanged(CharSequence s, int start, int before, int count) {
																
																if (count == 1){
																	
																	// Expects temp2, which is 5 in the example.
																	if (temp2 == (Integer.parseInt(textView22.getText().toString())))
																	{			
																		h4=1;
																		
																		textView22.setBackgroundResource(R.drawable.lowstop);
																		// Clears the highlight from the digit brought down
																		// before and highlights the third dividend digit.
																		textView2.setBackgroundResource(R.drawable.lowstop);	
																		textView3.setBackgroundResource(R.drawable.stop_hover);
																		if ((PracticeDecActivity.hoff==0))
																		{
																			openHintFour();																							
																		}																																												
																		// Same bring-down flow as step one: the third digit
																		// goes into textView23, then editText3 gets the
																		// turn.
																		textView3.setOnClickListener(new View.OnClickListener() 
																		{																						
																			@Override
																			public void onClick(View v) 
																			{		
																				h4=0;
																				textView3.setClickable(false);
																				textView23.setText(arydivnumbers.get(2));																																
																				focuscontrol(editText3);
																				editText3.requestFocus();
																				
																				if (editText3.isFocused()== true){										
																					// hint 1 for whole screen														
																					if (PracticeDecActivity.hoff==0)	{
																						openHintOne(editText3);																										
																					}	
																					else 	{																										
																						getKeyboard(editText3);
																					}									

																				}																								
																			}					
																		});
																		
																	}
																	else{
																		
																		soundwrong();
																		Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
																		textView22.getText().clear();
																	}
																}
															}
															public void beforeTextChanged(CharSequence s, int start, int count, int after) {
																
															}

															public void afterTextChanged(Editable s) {


															}
																});
													}

												else{
													soundwrong();
													Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
													textView17.getText().clear();
												}
												
											}
										}
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
											}

										public void afterTextChanged(Editable s) {

											
										}
										
									});
			}
			else 
					{
						// Wrong quotient digit: sound, toast and clear. No remainder is written on
						// this path.
						soundwrong();
						Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
						editText2.getText().clear();
					}									
		}					

			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {							
			}
			public void afterTextChanged(Editable s) {
								
			}
    	});
		
		// Step three repeats step two with the third digit and temp2. In the example x is "53",
		// the quotient digit 7 and the product "49".
		editText3.addTextChangedListener(new TextWatcher() 
		{	
			
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{				
				String x = arydivnumbers.get(2);
				int divisior2=divisior;
				String y =  ""+((Integer.parseInt(aryanss.get(2))) * divisior2);
				
				if (temp2 != 0)
				{
					x="" + temp2+arydivnumbers.get(2);
				}
				
				if (count == 1)
				{					
					if (Integer.parseInt(aryanss.get(2)) == (Integer.parseInt(editText3.getText().toString())))
					{						
						Log.i("second ans is right", editText3.getText().toString());
						// temp3 = 53 - 7 * 7 = 4 for 12345 / 7.
						temp3 = (Integer.parseInt(x))-(Integer.parseInt(aryanss.get(2))*divisior);
						Log.i("remind number", ""+temp3);
								
								String z;
								// Same tens/ones split as step two: "49" gives z "4" and b "9".
								if (y.length()==2){
									z=""+y.charAt(0);
								}
								else{
									z="0";
								}
								
								final String b=""+y.charAt(y.length()-1);
								focuscontrol(textView27);
								textView27.requestFocus();			
								
								if (textView27.isFocused()== true) {
									// hint 2 for whole screen	
									if (PracticeDecActivity.hoff==0)
									{
										openHintTwo(textView27);									
									}	
									// hint off (call keyboard only).
									else 
									{
										getKeyboard(textView27);
									}
								}
								
								textView27.addTextChangedListener(new TextWatcher() {
								
								public void onTextChanged(CharSequence s, int start, int before, int count) {
										
										if (count == 1){
											
											// Expects the tens digit z of step three's product.
											if (Integer.parseInt(z) == (Integer.parseInt(textView27.getText().toString())))
											{									
												focuscontrol(textView28);
												textView28.requestFocus();										
												getKeyboard(textView28);
											}
			
											else{
												soundwrong();
												Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
												textView27.getText().clear();
											}														
										}
											
									}
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {
										}
									public void afterTextChanged(Editable s) {
					

												
									}
									});
								
								textView28.addTextChangedListener(new TextWatcher() {
										
										public void onTextChanged(CharSequence s, int start, int before, int count) {

											if (count == 1){
												
												// Expects the ones digit b of step three's product.
												if (Integer.parseInt(b) == (Integer.parseInt(textView28.getText().toString())))
												{						
													focuscontrol(textView33);
													textView33.requestFocus();	
												
														if (textView33.isFocused()== true) {
															
															// hint 3 for whole screen	
															if (PracticeDecActivity.hoff==0)
															{
																openHintThree(textView33);																				
															}	
															// hint off (call keyboard only).
															else 
															{
																getKeyboard(textView33);
															}
															
														}

														textView33.addTextChangedListener(new TextWatcher() {
															
															public void onTextChanged(CharSequence s, int start, int before, int count) {
																
																if (count == 1){
																	
																	// Expects temp3, which is 4 in the example.
																	if (temp3 == (Integer.parseInt(textView33.getText().toString())))
																	{			
																		h4=1;
																		
																		textView33.setBackgroundResource(R.drawable.lowstop);
																		// Moves the highlight from the third dividend digit
																		// to the fourth.
																		textView3.setBackgroundResource(R.drawable.lowstop);	
																		textView4.setBackgroundResource(R.drawable.stop_hover);
																		if ((PracticeDecActivity.hoff==0))
																		{
																			openHintFour();																							
																		}																																												
																		textView4.setOnClickListener(new View.OnClickListener() 
																		{																						
																			@Override
																			public void onClick(View v) 
																			{		
																				h4=0;
																				textView4.setClickable(false);
																				// Brings the fourth dividend digit down into
																				// textView34, then enables editText4.
																				textView34.setText(arydivnumbers.get(3));
																																							
																				focuscontrol(editText4);
																				editText4.requestFocus();
																				
																				if (editText4.isFocused()== true){																																										
																					// hint 1 for whole screen														
																					if (PracticeDecActivity.hoff==0)	{
																						openHintOne(editText4);																										
																					}	
																					else 	{																										
																						getKeyboard(editText4);
																					}												
																				}																								
																			}					
																		});
																	}
																	else{
																		
																		soundwrong();
																		Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
																		textView33.getText().clear();
																	}
																}
															}
															public void beforeTextChanged(CharSequence s, int start, int count, int after) {
																
															}

															public void afterTextChanged(Editable s) {
															}
															
																});
													}

												else{
													soundwrong();
													Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
													textView28.getText().clear();
												}
												
											}
										}
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
											}
											public void afterTextChanged(Editable s) {


											
										}
										
									});
			}
			else 
					{
						soundwrong();
						Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
						editText3.getText().clear();
					}									
		}					

			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {							
			}
			public void afterTextChanged(Editable s) {
								
			}
    	});
		
		// Step four: x is temp3 followed by the fourth digit, for example "44". The quotient digit
		// is 6 and the product "42".
		editText4.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String x=arydivnumbers.get(3);
				
				int divisior2= divisior;
				
				String y =  ""+((Integer.parseInt(aryanss.get(3))) * divisior2);	
				
				if (temp3!= 0)
				{
				x= ""+temp3+arydivnumbers.get(3);					
				}
				
				if (count == 1){
					
					if (Integer.parseInt(aryanss.get(3)) == (Integer.parseInt(editText4.getText().toString())))
					{		
						Log.i("third ans is right", editText4.getText().toString());						
						// temp4 = 44 - 6 * 7 = 2 in the example.
						temp4= (Integer.parseInt(x))- (Integer.parseInt(aryanss.get(3)) * divisior);

						Log.i("remind number",""+ temp4);
						
						String z;
						// "42" gives z "4" and b "2".
						if (y.length()==2){
							z=""+y.charAt(0);							
						}
						else{
							z="0";
						}
						
					final String b=""+y.charAt(y.length()-1);
						
						focuscontrol(textView38);
						textView38.requestFocus();	
						
						if (textView38.isFocused()== true) {
							// hint 2 for whole screen	
							if (PracticeDecActivity.hoff==0)
							{
								openHintTwo(textView38);
								
							}	
							// hint off (call keyboard only).
							else 
							{
								getKeyboard(textView38);
							}
						}
						textView38.addTextChangedListener(new TextWatcher() {
	
					public void onTextChanged(CharSequence s, int start, int before, int count) {
							
							if (count == 1){
								
								// Expects the tens digit of step four's product.
								if (Integer.parseInt(z) == (Integer.parseInt(textView38.getText().toString())))
								{										
									
									focuscontrol(textView39);
									textView39.requestFocus();	
									
									getKeyboard(textView39);														
								}
												
								else{
									soundwrong();
									Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
									textView38.getText().clear();
								}														
							}
										
					}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							}
					public void afterTextChanged(Editable s) {
						
							
						}
						});
						
						textView39.addTextChangedListener(new TextWatcher() {
									
									public void onTextChanged(CharSequence s, int start, int before, int count) {
										
										if (count == 1){
											
											// Expects the ones digit of step four's product.
											if (Integer.parseInt(b) == (Integer.parseInt(textView39.getText().toString())))
											{			
																										
												focuscontrol(textView44);
												textView44.requestFocus();	
											
												if (textView44.isFocused()== true) 
												{
													
													// hint 3 for whole screen	
													if (PracticeDecActivity.hoff==0)
													{
														openHintThree(textView44);															
													}	
													// hint off (call keyboard only).
													else 
													{
														getKeyboard(textView44);
													}
												}

												textView44.addTextChangedListener(new TextWatcher() {
													
													public void onTextChanged(CharSequence s, int start, int before, int count) {
														
														if (count == 1){
															
															// Expects temp4, which is 2 in the example.
															if (temp4 == (Integer.parseInt(textView44.getText().toString())))
															{			
																h4=1;																		
																
																textView44.setBackgroundResource(R.drawable.lowstop);
																// Moves the highlight from the fourth dividend digit
																// to the fifth.
																textView4.setBackgroundResource(R.drawable.lowstop);	
																textView5.setBackgroundResource(R.drawable.stop_hover);
																if ((PracticeDecActivity.hoff==0))
																{
																	openHintFour();																																						
																}																																												
																textView5.setOnClickListener(new View.OnClickListener() 
																{																						
																	@Override
																	public void onClick(View v) 
																	{		
																		h4=0;
																		textView5.setClickable(false);
																	
																		// Brings the fifth dividend digit down into
																		// textView45, then enables editText5.
																		textView45.setText(arydivnumbers.get(4));																				
																	
																		focuscontrol(editText5);	
																		editText5.requestFocus();			
																		if (editText5.isFocused()== true){																				
																			// hint 1 for whole screen														
																			if (PracticeDecActivity.hoff==0)	{
																				openHintOne(editText5);																					
																			}	
																			else 	{																						
																				getKeyboard(editText5);
																			}															
																		}																									
																	}																														
																});
															}
															else{
																
																soundwrong();
																Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
																textView44.getText().clear();
															}
														}
													}
													public void beforeTextChanged(CharSequence s, int start, int count, int after) {
														
													}

													public void afterTextChanged(Editable s) {
														
														
													}
														});
												}																				
											else{
												soundwrong();
												Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
												textView39.getText().clear();
											}													
										}
									}
										public void beforeTextChanged(CharSequence s, int start, int count, int after) {
										}
	
										public void afterTextChanged(Editable s) {
	
										}
										
									});
					}
					else {
						soundwrong();						
						Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
						editText4.getText().clear();
					}						
				}					
	
					}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {							
					}
					public void afterTextChanged(Editable s) {
										
					}
		    	});
		
		// Last step: x is temp4 followed by the fifth digit, for example "25". The quotient digit
		// is 3 and the product "21".
		editText5.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String x=arydivnumbers.get(4);
				
				int divisior2= divisior;
				
				String y =  ""+((Integer.parseInt(aryanss.get(4))) * divisior2);			
				if (temp4!= 0)
				{
					x=""+temp4+arydivnumbers.get(4);
				}
				
				if (count == 1)
				{				
					
					if (Integer.parseInt(aryanss.get(4)) == (Integer.parseInt(editText5.getText().toString())))
					{		
						Log.i("third ans is right", editText5.getText().toString());						
						// temp5 = 25 - 3 * 7 = 4, which is the remainder of the whole division,
						// 12345 % 7.
						temp5= (Integer.parseInt(x))- (Integer.parseInt(aryanss.get(4)) * divisior);

						Log.i("remind number",""+ temp5);
						String z;
						// "21" gives z "2" and b "1".
						if (y.length()==2)
						{
							z=""+y.charAt(0);							
						}
						else
						{
							z="0";
						}
						
						final String b=""+y.charAt(y.length()-1);	
						focuscontrol(textView49);
						textView49.requestFocus();		
						
						if (textView49.isFocused()== true) {
							// hint 2 for whole screen	
							if (PracticeDecActivity.hoff==0)
							{
								openHintTwo(textView49);
								
							}	
							// hint off (call keyboard only).
							else 
							{
								getKeyboard(textView49);
							}
						}
						textView49.addTextChangedListener(new TextWatcher() {
						public void onTextChanged(CharSequence s, int start, int before, int count) {
								
								if (count == 1){
									
									// Expects the tens digit of step five's product.
									if (Integer.parseInt(z) == (Integer.parseInt(textView49.getText().toString())))
									{										
										
										focuscontrol(textView50);
										textView50.requestFocus();	
										
										getKeyboard(textView50);																					
									}
										
									else 
									{
										soundwrong();
										Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
										textView49.getText().clear();
									}														
								}
									
							}
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								}
						public void afterTextChanged(Editable s) {
							
								
							}
							});
						
						textView50.addTextChangedListener(new TextWatcher() {
									
									public void onTextChanged(CharSequence s, int start, int before, int count) {
										
										if (count == 1){
											
											// Expects the ones digit of step five's product.
											if (Integer.parseInt(b) == (Integer.parseInt(textView50.getText().toString())))
											{																		
												
												focuscontrol(textView55);
												textView55.requestFocus();	
											
												if (textView55.isFocused()== true) {
													
													// hint 3 for whole screen	
													if (PracticeDecActivity.hoff==0)
													{
														openHintThree(textView55);																	
													}	
													// hint off (call keyboard only).
													else 
													{
														getKeyboard(textView55);
													}
													
												}

												textView55.addTextChangedListener(new TextWatcher() {
													
													public void onTextChanged(CharSequence s, int start, int before, int count) {
														
														if (count == 1){
															
															// Accepting the final remainder ends the sum; there
															// is no further digit to bring down, so no h4 or tap
															// step follows.
															if (temp5 == (Integer.parseInt(textView55.getText().toString())))
															{			
																// Disabled directly, since no later cell is handed
																// focus through focuscontrol.
																textView55.setEnabled(false);
																textView55.setBackgroundResource(R.drawable.final_below);
																txtrim.setText(""+temp5);
																textView5.setBackgroundResource(R.drawable.lowstop);
																
																// Highlights the quotient row as the answer.
																editText1.setBackgroundResource(R.drawable.top_hover);
																editText2.setBackgroundResource(R.drawable.top_hover);
																editText3.setBackgroundResource(R.drawable.top_hover);
																editText4.setBackgroundResource(R.drawable.top_hover);
																editText5.setBackgroundResource(R.drawable.top_hover);
																soundcomplete();
																// Hides the keyboard 200 ms later.
																rmvKeyboard(textView55);
																
																glow(txtrim);
																glow(editText1);
																glow(editText2);
																glow(editText3);
																glow(editText4);
																glow(editText5);
																
																		
																// scorecounteroff 0 means scored play: the
																// completion dialog opens, then the star totals are
																// updated.
																if((PracticeDecActivity.scorecounteroff==0))
																	{
																	// dialogopen reads the player's substar total before
																	// subcount raises it, so a stored 4 at that moment
																	// means this sum is the fifth.
																	dialogopen();
																	// starcount starts at 0 in each instance, so it is 1
																	// here and subcount adds one star.
																	starcount++;
																	subcount();
																	// gotstar runs after subcount's commit, so it sees
																	// the raised total.
																	gotstar();																				
																	}
																	else
																	{
																		// Unscored play gets the reduced dialog, and no
																		// totals change.
																		dialogopen2();
																	}																																		
																	}
																	else{
																		
																		soundwrong();
																		
																		Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
																		textView55.getText().clear();
																	}
																}
															
													}
													public void beforeTextChanged(CharSequence s, int start, int count, int after) {
														
													}

													public void afterTextChanged(Editable s) {

													}

												});
											
											}
											else 
											{
												soundwrong();
												Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
												textView50.getText().clear();
											}														
										}
										
									}

									public void beforeTextChanged(CharSequence s, int start, int count, int after) {
									}

									public void afterTextChanged(Editable s) {

									}
									
								});
					} 
					else {
						soundwrong();
						Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
						editText5.getText().clear();
					}						
				}	

					}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {							
					}
					public void afterTextChanged(Editable s) {
										
					}
		    	});
	
				}
			
	
	/**
	 * Blinks a view by fading alpha from 1 to 0 over 500 ms. The animation repeats 5 more times
	 * with reverse, six passes in all over 3 seconds, ending back at full opacity.
	 */
	public void glow (View v)
	{
		AlphaAnimation blinkanimation= new AlphaAnimation(1, 0);	
		blinkanimation.setDuration(500);
		blinkanimation.setInterpolator(new LinearInterpolator());
		blinkanimation.setRepeatCount(5);
		blinkanimation.setRepeatMode(Animation.REVERSE);
		v.setAnimation(blinkanimation);
	}
	
	/**
	 * Adds starcount to the current player's substar total in "player_stars"; a flag other than 1,
	 * 2 or 3 writes player 4's key. Example: a stored 4 plus starcount 1 becomes 5, which gotstar
	 * then turns into a trophy.
	 */
	private void subcount() 
	{		
		Editor peditor =sp.edit();
			
		if (HomePageActivity.flag_player_star==1){						
			peditor.putInt("player1_substar", sp.getInt("player1_substar", 0) + starcount);		
			Log.i("player1_substar", ""+(sp.getInt("player1_substar", 0)+ starcount));
		}
		else if(HomePageActivity.flag_player_star==2) {
			peditor.putInt("player2_substar", sp.getInt("player2_substar", 0) + starcount);		
			Log.i("player2_substar", ""+(sp.getInt("player2_substar", 0)+ starcount));
		}
		else if(HomePageActivity.flag_player_star==3) {
			peditor.putInt("player3_substar", sp.getInt("player3_substar", 0) + starcount);		
			Log.i("player3_substar", ""+(sp.getInt("player3_substar", 0)+ starcount));
		}
		else {
			peditor.putInt("player4_substar", sp.getInt("player4_substar", 0) + starcount);		
			Log.i("player4_substar", ""+(sp.getInt("player4_substar", 0)+ starcount));
		}
		// commit writes synchronously, so gotstar reads the new total right after.
		peditor.commit();
	}
	
	/**
	 * Copies the current player's "countN" total into "playerN_star" in the same file; a flag
	 * other than 1, 2 or 3 uses player 4's keys.
	 */
	private void insertdata() 
	{		
		Editor peditor =sp.edit();
		
		if (HomePageActivity.flag_player_star==1){						
			peditor.putInt("player1_star", sp.getInt("count1", 0));
		}
		else if(HomePageActivity.flag_player_star==2) {
			peditor.putInt("player2_star", sp.getInt("count2", 0));
		}
		else if(HomePageActivity.flag_player_star==3) {
			peditor.putInt("player3_star", sp.getInt("count3", 0));
		}
		else {
			peditor.putInt("player4_star", sp.getInt("count4", 0));
		}
		peditor.commit();
	}
	
	/**
	 * Checks all four players' substar totals, not only the current one. A total of exactly 5
	 * raises lock_value in splock from 2 to 3, raises counter and shows the star dialog. It also
	 * resets that total to 0 and adds counter * 5 points to that player's count, after which
	 * insertdata copies a count into a star key.
	 */
	public void gotstar ()
	{
		
		if (sp.getInt("player1_substar", 0)==5)
		{	
			// Only a lock value of exactly 2 advances; any other value is left as it is.
			if (splock.getInt("lock_value", 0)==2)
			 {
				 Editor peditor =splock.edit();							
				 peditor.putInt("lock_value", 3);								
				 peditor.commit();								
			 }							
			// counter starts at 0 in each instance, so the first trophy adds 5 points and a second
			// one in the same call would add 10.
			counter ++;
			soundplaytrophy();
			final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
			dialog.setContentView(R.layout.star_1);
			dialog.show();					
			
			ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() 
				{																						
					@Override
					public void onClick(View v) 
					{
						dialog.dismiss();						
					}				
				});				

					// Closes the star dialog after 7000 ms if the player has not closed it; the
					// 1000 ms ticks do nothing.
					new CountDownTimer(5000 + 2000, 1000) 
					{			
						public void onTick(long millisUntilFinished)
						{				
						}
						
						public void onFinish() 
						{	
							dialog.dismiss();							
						}					
					}.start();
					
						/* code for score and lock */
						Editor peditor =sp.edit();
						{
						peditor.putInt("player1_substar", 0);
						// "count"+1 builds the key "count1"; the points added are counter * 5.
						peditor.putInt("count"+1, sp.getInt("count"+1, 0)+(counter*5));
						peditor.commit();							
						
						}	
						/* code for score and lock end */
						insertdata();			
		}
		
		// Same award for player 2's totals, adding points to count2.
		if (sp.getInt("player2_substar", 0)==5)
		{	
			if (splock.getInt("lock_value", 0)==2)
			 {
				 Editor peditor =splock.edit();							
				 peditor.putInt("lock_value", 3);								
				 peditor.commit();								
			 }							
			counter ++;
			soundplaytrophy();
			final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
			dialog.setContentView(R.layout.star_1);
			dialog.show();					
			
			ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() 
				{																						
					@Override
					public void onClick(View v) 
					{
						dialog.dismiss();						
					}				
				});				

					new CountDownTimer(5000 + 2000, 1000) 
					{			
						public void onTick(long millisUntilFinished)
						{				
						}
						
						public void onFinish() 
						{	
							dialog.dismiss();							
						}					
					}.start();
					
						/* code for score and lock */
						Editor peditor =sp.edit();
						{
						peditor.putInt("player2_substar", 0);
						peditor.putInt("count"+2, sp.getInt("count"+2, 0)+(counter*5));
						peditor.commit();							
						
						}	
						/* code for score and lock end */
						insertdata();			
		}
		
		// Same award for player 3's totals, adding points to count3.
		if (sp.getInt("player3_substar", 0)==5)
		{	
			if (splock.getInt("lock_value", 0)==2)
			 {
				 Editor peditor =splock.edit();							
				 peditor.putInt("lock_value", 3);								
				 peditor.commit();								
			 }							
			counter ++;
			soundplaytrophy();
			final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
			dialog.setContentView(R.layout.star_1);
			dialog.show();					
			
			ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() 
				{																						
					@Override
					public void onClick(View v) 
					{
						dialog.dismiss();						
					}				
				});				

					new CountDownTimer(5000 + 2000, 1000) 
					{			
						public void onTick(long millisUntilFinished)
						{				
						}
						
						public void onFinish() 
						{	
							dialog.dismiss();							
						}					
					}.start();
					
						/* code for score and lock */
						Editor peditor =sp.edit();
						{
						peditor.putInt("player3_substar", 0);
						peditor.putInt("count"+3, sp.getInt("count"+3, 0)+(counter*5));
						peditor.commit();							
						
						}	
						/* code for score and lock end */
						insertdata();			
		}
		
		// Same award for player 4's totals, adding points to count4.
		if (sp.getInt("player4_substar", 0)==5)
		{	
			if (splock.getInt("lock_value", 0)==2)
			 {
				 Editor peditor =splock.edit();							
				 peditor.putInt("lock_value", 3);								
				 peditor.commit();								
			 }							
			counter ++;
			soundplaytrophy();
			final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
			dialog.setContentView(R.layout.star_1);
			dialog.show();					
			
			ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
			btnclose.setOnClickListener(new View.OnClickListener() 
				{																						
					@Override
					public void onClick(View v) 
					{
						dialog.dismiss();						
					}				
				});				

					new CountDownTimer(5000 + 2000, 1000) 
					{			
						public void onTick(long millisUntilFinished)
						{				
						}
						
						public void onFinish() 
						{	
							dialog.dismiss();							
						}					
					}.start();
					
						/* code for score and lock */
						Editor peditor =sp.edit();
						{
						peditor.putInt("player4_substar", 0);
						peditor.putInt("count"+4, sp.getInt("count"+4, 0)+(counter*5));
						peditor.commit();							
						
						}	
						/* code for score and lock end */
						insertdata();			
		}
	}
	
	/* code for wrong answer */
	private void soundwrong() 
	{		
		// Plays the wrong-answer sound. The player releases itself when playback completes, and an
		// exception from create or start is only printed.
		try			
		{
			
			mp=MediaPlayer.create(this, R.raw.wrong_answer);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
		catch (Exception e) 
		{				
			e.printStackTrace();
		}
		finally
		{
			Log.i ("Activity","Error");
		}
	}	
	/* code for wrong answer end */	
	
	/* code for complete answer */
	protected void soundcomplete()
	{
		// Plays the completion sound in the same way as soundwrong.
		try 
		{
			mp=MediaPlayer.create(this,R.raw.glowing_cloudytops);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
		catch (Exception e) 
		{			
			e.printStackTrace();
		}
		finally
		{
			Log.i ("Activity","Error");
		}		
	}	
	/* code for complete answer end */
	
	protected void soundplaytrophy()
	{
		// Plays the trophy sound in the same way as soundwrong.
		try 
		{
			mp=MediaPlayer.create(this,R.raw.star_trophy_popup_window);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
		catch (Exception e) 
		{			
			e.printStackTrace();
		}
		finally
		{
			Log.i ("Activity","Error");
		}		
	}

	/**
	 * Shows the keyboard 200 ms later from a java.util.Timer thread, which then ends.
	 */
	public void getKeyboard(final EditText et)
	{		
		final Timer tim=new Timer();	
		TimerTask timt=new TimerTask() {			
			@Override
			public void run() 
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);				
				imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
				tim.cancel();
			}
		};
		
		tim.schedule(timt, 200);			
	}
	
	/**
	 * Hides the keyboard 200 ms later in the same way.
	 */
	public void rmvKeyboard(final EditText et)
	{		
		final Timer tim=new Timer();	
		TimerTask timt=new TimerTask() {			
			@Override
			public void run() 
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);				
				imm.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
				tim.cancel();
			}
		};
		
		tim.schedule(timt, 200);		
	}

	/**
	 * Shows hint1 full screen. Only its close button brings up the keyboard for the given cell, so
	 * with hints on the keyboard waits until the dialog is closed.
	 */
	public  void openHintOne(final EditText et)
	{		
		final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
		dialog.setContentView(R.layout.hint1);
		dialog.show();					
		
		ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() 
			{																						
				@Override
				public void onClick(View v) 
				{
					dialog.dismiss();
					getKeyboard(et);
				}

			});		
	}
	
	/**
	 * Shows hint2 full screen; closing it brings up the keyboard for the given product cell.
	 */
	public void openHintTwo(final EditText et)
	{		
		final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
		dialog.setContentView(R.layout.hint2);
		dialog.show();					
		
		ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() 
			{																						
				@Override
				public void onClick(View v) 
				{
					dialog.dismiss();
					getKeyboard(et);
				}

			});		 
	}	

	/**
	 * Shows hint3 full screen; closing it brings up the keyboard for the given remainder cell.
	 */
	public void openHintThree(final EditText et)
	{		
		final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
		dialog.setContentView(R.layout.hint3);
		dialog.show();					
		
		ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() 
			{																						
				@Override
				public void onClick(View v) 
				{
					dialog.dismiss();																
					getKeyboard(et);					
				}

			});		 
	}
	
	/**
	 * Shows hint4 with no keyboard call, since the next action is a tap on the highlighted
	 * dividend digit rather than typing.
	 */
	public void openHintFour()
	{		
		final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
		dialog.setContentView(R.layout.hint4);
		dialog.show();					
		
		ImageView btnclose=(ImageView)dialog.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() 
			{																						
				@Override
				public void onClick(View v) 
				{
					dialog.dismiss();																										
				}
			});		 
	}
	
	/**
	 * Completion dialog for scored play, with Next, One more, Back and Player account buttons.
	 * Next starts hidden and shows only when the current player's stored substar total is 4.
	 * Because this runs before subcount, that means the sum just finished is the fifth of the set.
	 */
	public void dialogopen(){
		 final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
			dialog.setContentView(R.layout.sumcomplete_dialog);
			dialog.show();	
			Button btnnext=(Button)dialog.findViewById(R.id.btnnext); 
			Button btnonemore=(Button)dialog.findViewById(R.id.btnonemore); 
			Button btnback=(Button)dialog.findViewById(R.id.btnback); 
			Button btngoplayeracc=(Button)dialog.findViewById(R.id.btngoplayeracc); 
			
			btnnext.setVisibility(View.GONE);
			
			if (HomePageActivity.flag_player_star==1){
				if (sp.getInt("player1_substar", 0)==4){
					btnnext.setVisibility(View.VISIBLE);				
					btnnext.setOnClickListener(new View.OnClickListener() 
					{																						
						@Override
						public void onClick(View v) 
						{
							// Finishes this activity, then nextround starts the next-level
							// activity through the application context.
							finish();	
							nextround();			
							dialog.dismiss();	
						}
						});	
				}
			}
			else if (HomePageActivity.flag_player_star==2){
				if (sp.getInt("player2_substar", 0)==4){
					btnnext.setVisibility(View.VISIBLE);				
					btnnext.setOnClickListener(new View.OnClickListener() 
					{																						
						@Override
						public void onClick(View v) 
						{
							finish();	
							nextround();			
							dialog.dismiss();	
						}
						});	
				}
			}
			else if (HomePageActivity.flag_player_star==3){
				if (sp.getInt("player3_substar", 0)==4){
					btnnext.setVisibility(View.VISIBLE);				
					btnnext.setOnClickListener(new View.OnClickListener() 
					{																						
						@Override
						public void onClick(View v) 
						{
							finish();	
							nextround();			
							dialog.dismiss();	
						}
						});	
				}
			}
			else if (HomePageActivity.flag_player_star==4){
				if (sp.getInt("player4_substar", 0)==4){
					btnnext.setVisibility(View.VISIBLE);				
					btnnext.setOnClickListener(new View.OnClickListener() 
					{																						
						@Override
						public void onClick(View v) 
						{
							finish();	
							nextround();			
							dialog.dismiss();	
						}
						});	
				}
			}
											
			btnonemore.setOnClickListener(new View.OnClickListener() 
			{						
				@Override
				public void onClick(View v)
				{								
					finish();					
					Random rand = new Random();															
					// nextInt(90000) gives 0 to 89999, so the new dividend is 10000 to 99999,
					// always the five digits the grid reads. The divisor is 2 to 9.
					choice = rand.nextInt(90000) + 10000;  
					divisior =rand.nextInt(8) + 2;		
					
					// Reuses the launching intent with its extras overwritten, so the same
					// activity class starts again with the new sum.
					startActivity(getIntent().putExtra("c", choice).putExtra("d", divisior));				
					dialog.dismiss();
									
				}				
			});
			
			btnback.setOnClickListener(new View.OnClickListener() 
			{						
				@Override
				public void onClick(View v)
				{
					//reset resume data
					setResumeData();
					
					finish();
					Intent ii = new Intent(getApplicationContext(),PracticeDecActivity.class);
					startActivity(ii);
					dialog.dismiss();
				}				
			});
			
			btngoplayeracc.setOnClickListener(new View.OnClickListener() 
			{						
				@Override
				public void onClick(View v)
				{
					//reset resume data
					setResumeData();
					
					finish();
					Intent i = new Intent(getApplicationContext(),PlayerAccActivity.class);
					startActivity(i);					
					dialog.dismiss();
				}				
			});
	}
	
	/**
	 * Completion dialog for unscored play. Next, One more and Player account are hidden, leaving
	 * Back, which returns to PracticeDecActivity without writing resume data.
	 */
	public void dialogopen2(){
		 final Dialog dialog=new Dialog(PracticiceLevel1HardActivity.this,android.R.style.Theme_Translucent_NoTitleBar);  
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);					
			dialog.setContentView(R.layout.sumcomplete_dialog);
			dialog.show();	
			Button btnnext=(Button)dialog.findViewById(R.id.btnnext); 
			btnnext.setVisibility(View.GONE);
			Button btnonemore=(Button)dialog.findViewById(R.id.btnonemore); 
			Button btnback=(Button)dialog.findViewById(R.id.btnback); 
			Button btngoplayeracc=(Button)dialog.findViewById(R.id.btngoplayeracc); 
			
			btnonemore.setVisibility(View.GONE);
			btngoplayeracc.setVisibility(View.GONE);
					
			btnback.setOnClickListener(new View.OnClickListener() 
			{						
				@Override
				public void onClick(View v)
				{
					finish();
					Intent ii = new Intent(getApplicationContext(),PracticeDecActivity.class);
					startActivity(ii);
					dialog.dismiss();
				}				
			});			
	}
	
    /**
     * Back writes resume data for a new random sum, then returns to PracticeDecActivity.
     */
    @Override
    public void onBackPressed()
    {				
			super.onBackPressed();
			setResumeData();
			finish();
			Intent i=new Intent(getApplicationContext(),PracticeDecActivity.class);        	
	      	startActivity(i);						
    }

	// find View
	
	private void findallview()
	{
		// The static lists still hold the previous sum's digits across instances; clearing them
		// first limits onCreate's lists to this sum.
		aryanss.clear();
		arydivnumbers.clear();
		
		//timer layer
		timer=(RelativeLayout) findViewById(R.id.timer);
		// The timer panel is hidden and nothing in this activity shows it again.
		timer.setVisibility(View.GONE);
		
		//text style
		Typeface typface=Typeface.createFromAsset(getAssets(), "segio_bold.ttf");		
		txveasytitle = (TextView) findViewById(R.id.txveasytitle);
		txveasytitlesub = (TextView) findViewById(R.id.txveasytitlesub);
		
		// The title text depends on the mode. Unscored play names the hint setting (hoff 0 on, 1
		// off), and scored play shows the round name.
		if (PracticeDecActivity.scorecounteroff==1)
		{
			
			if (PracticeDecActivity.hoff==0)
			{
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints on");
			}
			else if (PracticeDecActivity.hoff==1)
			{
				txveasytitle.setText("Press start button & answer your sum ");
				txveasytitlesub.setText("below - Hints off");
			}
		}
		else
		{
			txveasytitle.setText("Welcome to the long division practice round");
			txveasytitlesub.setText("level 1 - hard round");
		}
		
		
		txveasytitle.setTypeface(typface);
		txveasytitlesub.setTypeface(typface);
		
		subdiviser = (TextView) findViewById(R.id.subdiviser); 		
		subsum = (TextView) findViewById(R.id.subsum);
		delta=(TextView) findViewById(R.id.delta);
		txtrim=(TextView) findViewById(R.id.txtrim);
				
		editText1=(EditText) findViewById(R.id.editText1);
		editText2=(EditText) findViewById(R.id.editText2);
		editText3=(EditText) findViewById(R.id.editText3);
		editText4=(EditText) findViewById(R.id.editText4);
		editText5=(EditText) findViewById(R.id.editText5);
		
		
		textView6=(EditText) findViewById(R.id.textView6);
		
		textView11=(EditText) findViewById(R.id.textView11);
		
		textView16=(EditText) findViewById(R.id.textView16);
		textView17=(EditText) findViewById(R.id.textView17);
		
		textView22=(EditText) findViewById(R.id.textView22);
		
		textView27=(EditText) findViewById(R.id.textView27);
		textView28=(EditText) findViewById(R.id.textView28);
		
		textView33=(EditText) findViewById(R.id.textView33);
		
		textView38=(EditText) findViewById(R.id.textView38);
		textView39=(EditText) findViewById(R.id.textView39);
		
		textView44=(EditText) findViewById(R.id.textView44);
		
		textView49=(EditText) findViewById(R.id.textView49);
		textView50=(EditText) findViewById(R.id.textView50);
		
		textView55=(EditText) findViewById(R.id.textView55);
		
		// With hints off, the product and remainder cells start with the lowstop background.
		if (PracticeDecActivity.hoff==1)
		{
			textView6.setBackgroundResource(R.drawable.lowstop);
			
			textView11.setBackgroundResource(R.drawable.lowstop);
			
			textView16.setBackgroundResource(R.drawable.lowstop);
			textView17.setBackgroundResource(R.drawable.lowstop);
			
			textView22.setBackgroundResource(R.drawable.lowstop);
			
			textView27.setBackgroundResource(R.drawable.lowstop);
			textView28.setBackgroundResource(R.drawable.lowstop);
			
			textView33.setBackgroundResource(R.drawable.lowstop);
			
			textView38.setBackgroundResource(R.drawable.lowstop);
			textView39.setBackgroundResource(R.drawable.lowstop);
			
			textView44.setBackgroundResource(R.drawable.lowstop);
			
			textView49.setBackgroundResource(R.drawable.lowstop);
			textView50.setBackgroundResource(R.drawable.lowstop);
			
			textView55.setBackgroundResource(R.drawable.lowstop);
			
		}
				
		textView1=(TextView) findViewById(R.id.textView1);
		
		textView2=(TextView) findViewById(R.id.textView2);
		textView12=(TextView) findViewById(R.id.textView12);
		
		textView3=(TextView) findViewById(R.id.textView3);
		textView23=(TextView) findViewById(R.id.textView23);
		
		textView4=(TextView) findViewById(R.id.textView4);		
		textView34=(TextView) findViewById(R.id.textView34);
		
		textView5=(TextView) findViewById(R.id.textView5);
		textView45=(TextView) findViewById(R.id.textView45);
		
		imagelife1=(ImageView)findViewById(R.id.imagelife1);
		imagelife2=(ImageView)findViewById(R.id.imagelife2);
		imagelife3=(ImageView)findViewById(R.id.imagelife3);
		imagelife4=(ImageView)findViewById(R.id.imagelife4);
		imagelife5=(ImageView)findViewById(R.id.imagelife5);
				
		// The life icons are hidden and never shown again here.
		imagelife1.setVisibility(View.INVISIBLE);
		imagelife2.setVisibility(View.INVISIBLE);
		imagelife3.setVisibility(View.INVISIBLE);
		imagelife4.setVisibility(View.INVISIBLE);
		imagelife5.setVisibility(View.INVISIBLE);
				
		btnstrtclock=(Button) findViewById(R.id.btnstrtclock);		
		btnpusclock=(Button) findViewById(R.id.btnpusclock);	
		// The pause button is hidden as well.
		btnpusclock.setVisibility(View.INVISIBLE);
		
		btnhint=(Button) findViewById(R.id.btnhint);
		
		btnhome=(Button) findViewById(R.id.btnhome);
				
		// Disables every cell until Start enables the first quotient cell.
		focuscontrol(null);
	}
	
	// focus change
	
	public void focuscontrol(EditText ed)
	{		
		// Disables all nineteen input cells, then re-enables only ed, so typing is possible in one
		// cell at most.
		editText1.setEnabled(false);
		editText2.setEnabled(false);
		editText3.setEnabled(false);
		editText4.setEnabled(false);
		editText5.setEnabled(false);
		
		textView6.setEnabled(false);	
	
		textView11.setEnabled(false);
		
		textView16.setEnabled(false);		
		textView17.setEnabled(false);
		
		textView22.setEnabled(false);		
		
		textView27.setEnabled(false);		
		textView28.setEnabled(false);
		
		textView33.setEnabled(false);
		
		textView38.setEnabled(false);		
		textView39.setEnabled(false);
		
		textView44.setEnabled(false);
		
		textView49.setEnabled(false);		
		textView50.setEnabled(false);
		
		textView55.setEnabled(false);
		
		// null leaves every cell disabled, as findallview needs before Start.
		if (ed!=null){
		ed.setEnabled(true);
		}	
		
	}
	
	/**
	 * Stores this class's name and a fresh random five-digit sum with a divisor of 2 to 9 in
	 * "resume_game", only for the current player (flag 1 to 4). The sum on screen is not saved.
	 * The local choice and divisior shadow the fields, which stay unchanged.
	 */
	public void setResumeData ()
	{
		Editor peditorResume =spResume.edit();
		
		Random rand = new Random();	
		
		int choice = rand.nextInt(90000) + 10000;  
		int divisior =rand.nextInt(8) + 2;
		
		if (HomePageActivity.flag_player_star==1){
			peditorResume.putString("resume_class_p1", "PracticiceLevel1HardActivity");
			peditorResume.putInt("resume_sum_p1", choice);
			peditorResume.putInt("resume_divisor_p1", divisior);
		}
		else if (HomePageActivity.flag_player_star==2){
			peditorResume.putString("resume_class_p2", "PracticiceLevel1HardActivity");
			peditorResume.putInt("resume_sum_p2", choice);
			peditorResume.putInt("resume_divisor_p2", divisior);
		}
		else if (HomePageActivity.flag_player_star==3){
			peditorResume.putString("resume_class_p3", "PracticiceLevel1HardActivity");
			peditorResume.putInt("resume_sum_p3", choice);
			peditorResume.putInt("resume_divisor_p3", divisior);
		}
		else if (HomePageActivity.flag_player_star==4){
			peditorResume.putString("resume_class_p4", "PracticiceLevel1HardActivity");
			peditorResume.putInt("resume_sum_p4", choice);
			peditorResume.putInt("resume_divisor_p4", divisior);
		}				
		peditorResume.commit();
	}
	
	/**
	 * Starts PracticiceLevel1VeryHard1Activity with a six-digit dividend, since nextInt(900000) +
	 * 100000 gives 100000 to 999999, and a divisor from 2 to 9. It overwrites this instance's
	 * choice and divisior fields along the way.
	 */
	public void nextround(){
		Random rand = new Random();											
		choice = rand.nextInt(900000) + 100000;  
		divisior =rand.nextInt(8) + 2;		
		Intent i = new Intent(getApplicationContext(),PracticiceLevel1VeryHard1Activity.class);
		startActivity(i.putExtra("c", choice).putExtra("d", divisior));
	}
}
