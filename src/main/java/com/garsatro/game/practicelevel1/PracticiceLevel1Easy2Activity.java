/*
 * Runs one long-division practice sum: a three-digit dividend divided by a one-digit divisor, both
 * read from the "c" and "d" intent extras. onCreate splits the dividend and the zero-padded
 * quotient into static digit lists. The Start button hands control to Checknum, which chains
 * TextWatchers so that each correct one-digit entry enables the next box in a fixed order:
 * quotient digit, product digits, remainder, then a tap that brings the next dividend digit down.
 * Remainders pass between steps through temp1 to temp3, and h4 tells the hint button when a tap is
 * awaited. A finished sum updates per-player star counts in SharedPreferences and opens a dialog
 * that restarts this screen, moves to a harder one or leaves.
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

/**
 * Each instance works through exactly one sum. The one-more and next buttons finish it and start a
 * new activity with fresh extras; they do not reset these fields in place.
 */
public class PracticiceLevel1Easy2Activity extends Activity {
    /**
     * Title and subtitle. findallview picks their wording from the score and hint switches of
     * PracticeDecActivity.
     */
    private TextView txveasytitle;
    private TextView txveasytitlesub;
    /**
     * Quotient digit boxes, one per dividend digit. Each must match the entry at the same index of
     * aryanss, including any leading zero.
     */
    private EditText editText1;
    private EditText editText2;
    private EditText editText3;

    /**
     * Remainder boxes for steps one, two and three. They expect temp1, temp2 and temp3 in turn,
     * and textView21 receives the final remainder.
     */
    private EditText textView7;
    private EditText textView14;

    private EditText textView21;

    /**
     * Product box for step one. It takes a single digit, because the first quotient digit times
     * the divisor can never exceed the first dividend digit.
     */
    private EditText textView4;

    /**
     * Tens and units digits of the step-two product. textView17 and textView18 play the same role
     * for step three, and 0 is expected in the tens box when the product has one digit.
     */
    private EditText textView10;

    private EditText textView11;

    private EditText textView17;

    private EditText textView18;

    /**
     * Dividend digits, filled in only when Start is pressed. textView2 and textView3 later become
     * the tap targets that bring their digit down.
     */
    private TextView textView1;

    private TextView textView2;

    private TextView textView3;

    /**
     * Show the digit brought down for steps two and three, placed beside the previous remainder.
     */
    private TextView textView8;
    private TextView textView15;

    /**
     * txtrim shows the final remainder once the sum is done, and delta repeats the divisor after
     * Start.
     */
    private TextView txtrim;
    private TextView delta;
    /**
     * Hold the dividend and divisor as text. The dividend text length decides how many digits are
     * split out.
     */
    private TextView subsum;
    private TextView subdiviser;
    private Button btnstrtclock;
    private Button btnhint;
    private Button btnhome;
    /**
     * Set to 1 after a remainder is accepted and reset to 0 when the highlighted dividend digit is
     * tapped. While it is 1, the hint button shows the bring-down hint.
     */
    int h4 = 0;
    /**
     * Remainders after steps one to three. temp1 and temp2 are written in front of the next
     * dividend digit, and temp3 is the remainder of the whole division.
     */
    int temp1;
    int temp2;
    int temp3;

    /**
     * Each sound method replaces this with a new player, and that player releases itself when
     * playback completes.
     */
    MediaPlayer mp;


    /**
     * sp keeps star counts for all four players under keys with a player prefix. splock is the
     * active player's own file that holds lock_value. spResume holds what to open when practice is
     * resumed.
     */
    SharedPreferences sp;
    SharedPreferences splock;
    SharedPreferences spResume;

    /**
     * starcount is added to the active player's substar total when a sum is finished. counter
     * counts trophies awarded during this instance and is added to the countN total.
     */
    int starcount = 0;
    int counter = 0;
    /**
     * size is the dividend's digit count. choice and divisior are also overwritten with new random
     * values just before a restart.
     */
    int size;
    int choice;
    int divisior;
    /**
     * Whole quotient and remainder of choice by divisior. ans1 is a Long so that its toString
     * supplies the quotient digits.
     */
    Long ans1 ;
    int ans2;
    /**
     * These lists are static, so they outlive the activity. findallview clears both before
     * onCreate refills them; without that, a restarted sum would append to the previous sum's
     * digits.
     */
    public static ArrayList<String> arydivnumbers = new ArrayList<String>();
    public static ArrayList<String> aryanss = new ArrayList<String>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digit_three_layout);
        // The preference files are opened before the views and digit lists are set up, because the
        // handlers registered later read them.
        sp = getSharedPreferences("player_stars", Context.MODE_PRIVATE);
        spResume = getSharedPreferences("resume_game", Context.MODE_PRIVATE);
        // Picks the lock file by the active player number. For a flag outside 1 to 4, splock is
        // left unassigned.
        if (HomePageActivity.flag_player_star == 1) {
            splock = getSharedPreferences("player1_stars", Context.MODE_PRIVATE);
        }
        else if(HomePageActivity.flag_player_star == 2)
        {
            splock = getSharedPreferences("player2_stars", Context.MODE_PRIVATE);
        }
        else if(HomePageActivity.flag_player_star == 3)
        {
            splock = getSharedPreferences("player3_stars", Context.MODE_PRIVATE);
        }
        else if(HomePageActivity.flag_player_star == 4)
        {
            splock = getSharedPreferences("player4_stars", Context.MODE_PRIVATE);
        }
        // Binds the views and empties the static lists. The digit split below depends on both
        // having happened.
        findallview();
        Intent sum = getIntent();

        // Both extras default to 0. divisior must be non-zero, because the integer division below
        // throws ArithmeticException on 0.
        choice = sum.getIntExtra("c", 0);
        divisior = sum.getIntExtra("d", 0);

        subsum.setText(choice + "");
        subdiviser.setText(divisior + "");


        // Integer division and remainder. For example, 256 and 7 give a quotient of 36 and a
        // remainder of 4.
        ans1 = Long.valueOf(choice / divisior);
        ans2 = choice % divisior;


        // Reads the digit count back from the TextView, so 256 gives 3.
        size = subsum.getText().length();

        int i;
        // Splits the dividend into one-character strings, so 256 becomes [2, 5, 6].
        for (i = 0; i < size; i++) {
            arydivnumbers.add(subsum.getText().toString().charAt(i) + "");

        }
        Log.i("number array", arydivnumbers.toString());

        // Splits the quotient the same way, so 36 becomes [3, 6].
        for (int j = 0; j < ans1.toString().length(); j++) {
            aryanss.add((ans1.toString().charAt(j) + ""));

        }
        // pad the quotient digits with leading zeros to match the dividend digits
        int x = arydivnumbers.size() - aryanss.size();
        if(aryanss.size()<arydivnumbers.size())
        {
            // With [2, 5, 6] and [3, 6], x is 1, so one "0" is inserted at the front, giving [0,
            // 3, 6]. Index i of both lists then belongs to the same division step.
            for(i = 0; i< x;i++)
            {
                aryanss.add(i,"0");
            }
        }

        Log.i("ans array is:", aryanss.toString());


        // Reads dividend digits at indexes 0 to 2, so the dividend needs at least three digits or
        // get throws IndexOutOfBoundsException. The division layout is filled only when Start is
        // pressed.
        btnstrtclock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView1.setText(arydivnumbers.get(0));
                textView2.setText(arydivnumbers.get(1));
                textView3.setText(arydivnumbers.get(2));
                delta.setText(subdiviser.getText());

                // Enables only the first quotient box, which Checknum then focuses.
                focuscontrol(editText1);
                // Registers the watchers for all three quotient fields. Start works once, since
                // each call adds another set without removing earlier ones.
                v.setEnabled(false);
                Checknum();

            }
        });

        // Finishes this screen, then opens the home screen. Unlike the back paths, this one saves
        // no resume data.
        btnhome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                Intent i = new Intent(getApplicationContext(), HomePageActivity.class);
                startActivity(i);
            }
        });
        // Chooses a hint dialog from whichever box has focus, so the order of the branches decides
        // which hint wins.
        btnhint.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The quotient boxes get hint1, the same dialog that openHintOne shows when a
                // quotient box opens.
                if (editText1.isFocused() || editText2.isFocused() || editText3.isFocused()) {

                    Log.i("TextView2", ((BitmapDrawable) textView2.getBackground()).getBitmap() + "");
                    Log.i("bg of tv", BitmapFactory.decodeResource(getResources(), R.drawable.stop_hover) + "");

                    Log.i("focusing", "xxxxxxxxxxxxx");
                    // Each hint dialog uses a translucent theme with no title bar, and its close
                    // image only dismisses it.
                    final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.hint1);
                    dialog.show();
                    ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
                    btnclose.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });

                } else if(h4 == 1){
                    Log.i("focusing4", "xxxxxxxxxxxxx");
                    final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.hint4);
                    dialog.show();
                    ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
                    btnclose.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                } else if (textView4.isFocused() || textView10.isFocused() || textView11.isFocused() || textView17.isFocused() || textView18.isFocused()) {

                    Log.i("focusing", "xxxxxxxxxxxxx");
                    final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.hint2);
                    dialog.show();
                    ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
                    btnclose.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                } else if (textView7.isFocused() || textView14.isFocused() || textView21.isFocused()) {

                    Log.i("focusing", "xxxxxxxxxxxxx");
                    final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.hint3);
                    dialog.show();
                    ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
                    btnclose.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "opps...there is no hint for this option", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Registers watchers on the three quotient boxes at once. The product, remainder and tap
     * handlers of each step are added only after the box before them gets a right answer, so
     * nesting sets the order. focuscontrol keeps every other box disabled, which stops earlier
     * watchers from firing again.
     */
    protected void Checknum() {

        // Focuses the first quotient box. With hints on (hoff 0), the keyboard is requested when
        // hint1 is closed; with hints off, it is requested right away.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so a typed digit gives 1 and
                // clear() gives 0. This keeps the clear after a wrong answer from being judged as
                // a new entry.
                if (count == 1) {
                    if (Integer.parseInt(aryanss.get(0)) == Integer.parseInt(editText1.getText().toString())) {

                        // Step one divides the first dividend digit on its own. For 256 and 7, the
                        // expected digit is 0, y is "0" and temp1 is 2 - 0 = 2.
                        String x = arydivnumbers.get(0);
                        int divisior2 = divisior;
                        String y = "" + (Integer.parseInt(aryanss.get(0)) * divisior2);
                        Log.i("first ans is right", editText1.getText().toString());
                        temp1 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(0)) * divisior;
                        Log.i("remind number", temp1+"");


                        // Moves input to the step-one product box, with hint2 first when hints are
                        // on.
                        focuscontrol(textView4);
                        textView4.requestFocus();
                        if (textView4.isFocused()) {
                            if (PracticeDecActivity.hoff == 0) {
                                openHintTwo(textView4);
                            } else {
                                getKeyboard(textView4);
                            }

                        }

                        // Added only after a right first digit, so the product is judged against
                        // the y captured above.
                        textView4.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                if (count == 1) {

                                    // Compares the last character of y, which in step one is its
                                    // only digit.
                                    if (Integer.parseInt(y.charAt(y.length() - 1) + "") == Integer.parseInt(textView4.getText().toString())) {
                                        focuscontrol(textView7);
                                        textView7.requestFocus();
                                        if (textView7.isFocused()) {
                                            if (PracticeDecActivity.hoff == 0) {
                                                openHintThree(textView7);
                                            } else {
                                                getKeyboard(textView7);
                                            }

                                        }

                                        textView7.addTextChangedListener(new TextWatcher() {

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (count == 1) {
                                                    // The step-one remainder must equal temp1, which is
                                                    // 2 for 256 and 7.
                                                    if (temp1 == Integer.parseInt(textView7.getText().toString())) {
                                                        // Marks that a tap is now awaited and highlights the
                                                        // second dividend digit as the tap target. With
                                                        // hints on, hint4 explains the tap.
                                                        h4 = 1;
                                                        textView7.setBackgroundResource(R.drawable.lowstop);
                                                        textView2.setBackgroundResource(R.drawable.stop_hover);

                                                        if (PracticeDecActivity.hoff == 0) {
                                                            openHintFour();
                                                        }
                                                        // Tapping the digit clears h4 and makes the digit
                                                        // unclickable. It then copies the digit beside the
                                                        // remainder and opens the second quotient box.
                                                        textView2.setOnClickListener(new OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                h4 = 0;
                                                                textView2.setClickable(false);
                                                                textView8.setText(arydivnumbers.get(1));
                                                                focuscontrol(editText2);
                                                                editText2.requestFocus();
                                                                if (editText2.isFocused()) {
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
                                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                                        textView7.getText().clear();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        });
                                    } else {
                                        soundwrong();
                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                        textView4.getText().clear();
                                    }
                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } else {
                        // Wrong digit: the code plays a sound, shows a toast and clears the box,
                        // and the box stays enabled for another try. The clear is not judged again
                        // because its count is 0. Every other box handles a wrong entry the same
                        // way.
                        soundwrong();
                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                        editText1.getText().clear();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These locals are rebuilt on every text change, before the count test, from quotient
        // digit 1 and temp1. They are used only when the entry is right.
        editText2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String x = arydivnumbers.get(1);
                int divisior1 = divisior;
                String y = "" + (Integer.parseInt(aryanss.get(1)) * divisior1);
                String y1;
                String y2;
                String z;

                // carry the previous remainder in front of the next digit
                if (temp1 != 0) {
                    // With temp1 2 and digit 5, x becomes "25". When temp1 is 0, x stays the bare
                    // digit, for example "5".
                    x = temp1 + "" + arydivnumbers.get(1);
                }

                if (count == 1) {

                    if (Integer.parseInt(aryanss.get(1)) == Integer.parseInt(editText2.getText().toString())) {

                        Log.i("second ans is right", editText2.getText().toString());
                        // temp2 is 25 - 3 * 7 = 4 in the 256 / 7 example.
                        temp2 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(1)) * divisior;
                        Log.i("remind number", temp2+"");
                        // Splits the product into a tens digit z and a units digit y3. For
                        // example, "21" gives "2" and "1", while a one-digit product such as "7"
                        // gives "0" and "7".
                        if(y.length() == 2) {
                            y2 = String.valueOf(y.charAt(0));
                            z = y2 + "";
                        }
                        else {
                           z = "0";
                        }
                        y1 = String.valueOf(y.charAt(y.length() - 1));
                        String y3=y1+"";

                        // Opens the tens box of the step-two product, with hint2 first when hints
                        // are on.
                        focuscontrol(textView10);
                        textView10.requestFocus();
                        if (textView10.isFocused()) {
                            if (PracticeDecActivity.hoff == 0) {
                                openHintTwo(textView10);
                            } else {
                                getKeyboard(textView10);
                            }

                        }

                        // Tens box: a right digit moves straight to the units box and asks for the
                        // keyboard, without a hint dialog.
                        textView10.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                if (count == 1) {

                                    if (Integer.parseInt(z) == Integer.parseInt(textView10.getText().toString())) {
                                        focuscontrol(textView11);
                                        textView11.requestFocus();
                                        getKeyboard(textView11);

                                    } else {
                                        soundwrong();
                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                        textView10.getText().clear();
                                    }
                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Registered together with the tens watcher, but its box stays disabled
                        // until the tens digit is right.
                        textView11.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (count == 1) {


                                    if (Integer.parseInt(y3) == Integer.parseInt(textView11.getText().toString())) {
                                        focuscontrol(textView14);
                                        textView14.requestFocus();
                                        if (textView14.isFocused()) {
                                            if (PracticeDecActivity.hoff == 0) {
                                                openHintThree(textView14);
                                            } else {
                                                getKeyboard(textView14);
                                            }

                                        }

                                        textView14.addTextChangedListener(new TextWatcher() {

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (count == 1) {
                                                    // The step-two remainder is 4 in the example. On
                                                    // success, the second dividend digit loses its
                                                    // highlight and the third becomes the tap target.
                                                    if (temp2 == Integer.parseInt(textView14.getText().toString())) {
                                                        h4 = 1;
                                                        textView14.setBackgroundResource(R.drawable.lowstop);
                                                        textView2.setBackgroundResource(R.drawable.lowstop);
                                                        textView3.setBackgroundResource(R.drawable.stop_hover);

                                                        if (PracticeDecActivity.hoff == 0) {
                                                            openHintFour();
                                                        }
                                                        // Same bring-down as in step one, applied to the
                                                        // third dividend digit.
                                                        textView3.setOnClickListener(new OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                h4 = 0;
                                                                textView3.setClickable(false);
                                                                textView15.setText(arydivnumbers.get(2));
                                                                focuscontrol(editText3);
                                                                editText3.requestFocus();
                                                                if (editText3.isFocused()) {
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
                                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                                        textView14.getText().clear();
                                                    }

                                                }

                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        });

                                    } else {
                                        soundwrong();
                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                        textView11.getText().clear();
                                    }
                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                    } else {
                        soundwrong();
                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                        editText2.getText().clear();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Step three repeats step two using index 2 and temp2. For 256 / 7: x is "46", the
        // quotient digit is 6, the product "42" splits into "4" and "2", and temp3 is 46 - 42 = 4.
        editText3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String x = arydivnumbers.get(2);
                int divisior1 = divisior;
                String y = "" + (Integer.parseInt(aryanss.get(2)) * divisior1);
                String y1;
                String y2;
                String z;
                // carry the previous remainder in front of the next digit
                if (temp2 != 0) {
                    x = temp2 + "" + arydivnumbers.get(2);
                }


                if (count == 1) {
                    if (Integer.parseInt(aryanss.get(2)) == Integer.parseInt(editText3.getText().toString())) {
                        Log.i("third ans is right", editText3.getText().toString());
                        temp3 = Integer.parseInt(x) - Integer.parseInt(aryanss.get(2)) * divisior;
                        Log.i("remind number", temp3+"");
                        if(y.length() == 2) {
                            y2 = String.valueOf(y.charAt(0));
                            z = y2 + "";
                        }
                        else {
                            z = "0";
                        }
                        y1 = String.valueOf(y.charAt(y.length() - 1));
                        String y3 = y1+"";

                        // Opens the tens box of the step-three product.
                        focuscontrol(textView17);
                        textView17.requestFocus();
                        if (textView17.isFocused()) {
                            if (PracticeDecActivity.hoff == 0) {
                                openHintTwo(textView17);
                            } else {
                                getKeyboard(textView17);
                            }

                        }

                        textView17.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                if (count == 1) {

                                    if (Integer.parseInt(z) == Integer.parseInt(textView17.getText().toString())) {
                                        focuscontrol(textView18);
                                        textView18.requestFocus();
                                        getKeyboard(textView18);

                                    } else {
                                        soundwrong();
                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                        textView17.getText().clear();
                                    }
                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Units box of the step-three product. When it is right, the final
                        // remainder box opens.
                        textView18.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (count == 1) {
                                    if (Integer.parseInt(y3) == Integer.parseInt(textView18.getText().toString())) {
                                        focuscontrol(textView21);
                                        textView21.requestFocus();
                                        if (textView21.isFocused()) {
                                            if (PracticeDecActivity.hoff == 0) {
                                                openHintThree(textView21);
                                            } else {
                                                getKeyboard(textView21);
                                            }

                                        }

                                        textView21.addTextChangedListener(new TextWatcher() {

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                if (count == 1) {

                                            // The final remainder must equal temp3, which matches
                                            // choice % divisior: 4 in the example.
                                            if (temp3 == Integer.parseInt(textView21.getText().toString()))
                                                    {
                                                        // Locks the last box and shows the remainder beside
                                                        // the quotient. The quotient boxes switch to the
                                                        // answer background.
                                                        textView21.setEnabled(false);

                                                        textView21.setBackgroundResource(R.drawable.final_below);
                                                        txtrim.setText(temp3 + "");
                                                        textView3.setBackgroundResource(R.drawable.lowstop);
                                                        editText1.setBackgroundResource(R.drawable.top_hover);
                                                        editText2.setBackgroundResource(R.drawable.top_hover);
                                                        editText3.setBackgroundResource(R.drawable.top_hover);

                                                        // The sound, keyboard hiding and blinking are all
                                                        // started before any result dialog opens.
                                                        soundcomplete();
                                                        rmvKeyboard(textView21);
                                                        glow(txtrim);
                                                        glow(editText1);
                                                        glow(editText2);
                                                        glow(editText3);

                                                        // With scoring on, dialogopen reads the player's
                                                        // substar before subcount adds this sum, which is
                                                        // why it tests for 4. gotstar then runs on the
                                                        // raised total.
                                                        if (PracticeDecActivity.scorecounteroff == 0) {
                                                            dialogopen();
                                                            // starcount starts at 0 in a new instance, so
                                                            // finishing this sum adds 1.
                                                            starcount++;

                                                            subcount();
                                                            gotstar();
                                                        } else {
                                                            // With scoring off, no star data is written and the
                                                            // reduced dialog opens.
                                                            dialogopen2();
                                                        }


                                                    } else {
                                                        soundwrong();
                                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                                        textView21.getText().clear();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        });
                                    } else {
                                        soundwrong();
                                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                                        textView18.getText().clear();
                                    }
                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });


                    } else {
                        soundwrong();
                        Toast.makeText(getApplicationContext(), "Sorry you entered an incorrect answer, please try again", Toast.LENGTH_SHORT).show();
                        editText3.getText().clear();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }





    /**
     * Makes a view blink, used on the quotient and remainder once the sum is complete.
     */
    public void glow(View v) {
        AlphaAnimation blinkanimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible

        blinkanimation.setDuration(500); // duration - half a second

        blinkanimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate

        blinkanimation.setRepeatCount(5); // Repeat animation five times

        // REVERSE makes the repeats alternate direction. The result is six 500 ms passes, 3 s in
        // all, ending fully visible.
        blinkanimation.setRepeatMode(Animation.REVERSE);
        v.setAnimation(blinkanimation);
    }

    /**
     * Adds starcount to the substar key of the active player; any flag other than 1, 2 or 3
     * updates player 4. commit applies the change before returning, so gotstar, called next, reads
     * the new total.
     */
    private void subcount() {
        SharedPreferences.Editor peditor = sp.edit();
        if (HomePageActivity.flag_player_star == 1) {
            peditor.putInt("player1_substar", sp.getInt("player1_substar", 0) + starcount);
            Log.i("player1_substar", (sp.getInt("player1_substar", 0) + starcount) + "");
        } else if (HomePageActivity.flag_player_star == 2) {
            peditor.putInt("player2_substar", sp.getInt("player2_substar", 0) + starcount);
            Log.i("player2_substar", (sp.getInt("player2_substar", 0) + starcount) + "");
        } else if (HomePageActivity.flag_player_star == 3) {
            peditor.putInt("player3_substar", sp.getInt("player3_substar", 0) + starcount);
            Log.i("player3_substar", (sp.getInt("player3_substar", 0) + starcount) + "");
        } else {
            peditor.putInt("player4_substar", sp.getInt("player4_substar", 0) + starcount);
            Log.i("player4_substar", (sp.getInt("player4_substar", 0) + starcount) + "");
        }
        peditor.commit();

    }
    /**
     * Copies the active player's countN trophy total into playerN_star; any flag other than 1 to 3
     * uses player 4. gotstar calls it after committing the raised count, so the new value is
     * copied.
     */
    private void insertdata(){
        SharedPreferences.Editor peditor = sp.edit();
        if (HomePageActivity.flag_player_star == 1) {
            peditor.putInt("player1_star", sp.getInt("count1", 0));


        } else if (HomePageActivity.flag_player_star == 2) {

            peditor.putInt("player2_star", sp.getInt("count2", 0));


        }
        else if (HomePageActivity.flag_player_star == 3) {

            peditor.putInt("player3_star", sp.getInt("count3", 0));

        } else {

            peditor.putInt("player4_star", sp.getInt("count4", 0));


        }
        peditor.commit();
    }


    /**
     * Checks the substar keys of all four players, not only the active player's, and any that has
     * reached 5 earns a trophy. Example: player 1 is at 4 and finishes a sum. subcount makes it 5,
     * then this method resets substar to 0, raises count1 by counter (say from 2 to 3) and
     * insertdata copies it into player1_star.
     */
    public void gotstar() {

        if (sp.getInt("player1_substar", 0) == 5) {
            // Sets lock_value to 1 in the active player's lock file the first time a trophy is
            // won; later trophies leave it at 1.
            if (splock.getInt("lock_value", 0) == 0) {
                final SharedPreferences.Editor peditor = splock.edit();
                peditor.putInt("lock_value", 1);
                peditor.commit();
            }
            // counter is a field that is never reset here, so a second branch reaching 5 in the
            // same call would add 2.
            counter++;
            soundplaytrophy();

            final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.star_1);
            dialog.show();
            ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
            btnclose.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
            // Closes the trophy dialog after 7 s if the player has not closed it already. Any
            // exception from dismiss is ignored.
            new CountDownTimer(7000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            }.start();

            // Resets substar to 0 so the next five sums earn the next trophy. The reset and the
            // count increase are committed together.
            final SharedPreferences.Editor peditor = sp.edit();
            peditor.putInt("player1_substar", 0);
            peditor.putInt("count1", sp.getInt("count1", 0)+counter);

            peditor.commit();
            insertdata();

        }
        // Same award for the player2 keys. It still uses the active player's lock file and
        // insertdata's active-player copy.
        if (sp.getInt("player2_substar", 0) == 5) {
            if (splock.getInt("lock_value", 0) == 0) {
                final SharedPreferences.Editor peditor = splock.edit();
                peditor.putInt("lock_value", 1);
                peditor.commit();
            }
            counter++;
            soundplaytrophy();

            final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.star_1);
            dialog.show();
            ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
            btnclose.setOnClickListener(new OnClickListener() {

                @Override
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
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            }.start();

            final SharedPreferences.Editor peditor = sp.edit();
            peditor.putInt("player2_substar", 0);
            peditor.putInt("count2", sp.getInt("count2", 0)+counter);

            peditor.commit();
            insertdata();



        }
        if (sp.getInt("player3_substar", 0) == 5) {
            if (splock.getInt("lock_value", 0) == 0) {
                final SharedPreferences.Editor peditor = splock.edit();
                peditor.putInt("lock_value", 1);
                peditor.commit();
            }
            counter++;
            soundplaytrophy();

            final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.star_1);
            dialog.show();
            ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
            btnclose.setOnClickListener(new OnClickListener() {

                @Override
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
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            }.start();

            final SharedPreferences.Editor peditor = sp.edit();
            peditor.putInt("player3_substar",0);
            peditor.putInt("count3", sp.getInt("count3", 0)+counter);

            peditor.commit();
            insertdata();



        }
        if (sp.getInt("player4_substar", 0) == 5) {
            if (splock.getInt("lock_value", 0) == 0) {
                final SharedPreferences.Editor peditor = splock.edit();
                peditor.putInt("lock_value", 1);
                peditor.commit();
            }
            counter++;
            soundplaytrophy();

            final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.star_1);
            dialog.show();
            ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
            btnclose.setOnClickListener(new OnClickListener() {

                @Override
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
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            }.start();

            final SharedPreferences.Editor peditor = sp.edit();
            peditor.putInt("player4_substar",0);
            peditor.putInt("count4", sp.getInt("count4", 0)+counter);

            peditor.commit();

            insertdata();

        }

    }

    /**
     * Creates a new player on each call. If create fails it returns null, and the catch absorbs
     * the resulting exception along with any other.
     */
    private void soundwrong() {
        try {
            mp = MediaPlayer.create(this, R.raw.wrong_answer);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion sound, handled the same way as the wrong-answer sound.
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
     * Trophy sound, handled the same way.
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
     * Asks for the keyboard 200 ms later, on a Timer thread that ends once it has asked.
     */
    public void getKeyboard(final EditText et) {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                // Runs on the Timer's own thread, not the main thread, after the 200 ms delay.
                InputMethodManager inputMethodManager = (InputMethodManager) PracticiceLevel1Easy2Activity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
                timer.cancel();

            }
        };
        timer.schedule(task, 200);
    }

    /**
     * Hides the keyboard 200 ms later in the same way, once the sum completes.
     */
    public void rmvKeyboard(final EditText et) {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {

                InputMethodManager inputMethodManager = (InputMethodManager) PracticiceLevel1Easy2Activity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the given box.
                inputMethodManager.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
                timer.cancel();

            }
        };
        timer.schedule(task, 200);
    }

    /**
     * Hint dialogs one to three take the box to type into next, and they request its keyboard only
     * when the dialog is closed.
     */
    public void openHintOne(final EditText et) {
        final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint1);
        dialog.show();
        ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                getKeyboard(et);
            }
        });
    }

    public void openHintTwo(final EditText et) {
        final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint2);
        dialog.show();
        ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                getKeyboard(et);
            }
        });
    }

    public void openHintThree(final EditText et) {
        final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint3);
        dialog.show();
        ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                getKeyboard(et);
            }
        });
    }

    /**
     * No box follows this hint, because the next step is tapping a dividend digit, so closing the
     * dialog only dismisses it.
     */
    public void openHintFour() {
        final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint4);
        dialog.show();
        ImageView btnclose = (ImageView) dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Completion dialog used when scoring is on. The next button is hidden unless the active
     * player's stored substar is 4, which is the value before subcount adds this sum. In that case
     * one-more is hidden and next leads to nextround.
     */
    public void dialogopen() {

        final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sumcomplete_dialog);
        dialog.show();
        Button btnnext = (Button) dialog.findViewById(R.id.btnnext);
        Button btnonemore = (Button) dialog.findViewById(R.id.btnonemore);
        Button btnback = (Button) dialog.findViewById(R.id.btnback);
        Button btngoplayeracc = (Button) dialog.findViewById(R.id.btngoplayeracc);


        btnnext.setVisibility(View.GONE);
        if (HomePageActivity.flag_player_star == 1) {

            if (sp.getInt("player1_substar", 0) == 4) {

                btnonemore.setVisibility(View.GONE);
                btnnext.setVisibility(View.VISIBLE);
                btnnext.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish runs first, then nextround starts the medium screen with a
                        // four-digit sum.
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

        }
        else if (HomePageActivity.flag_player_star == 3) {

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

        }
        else if (HomePageActivity.flag_player_star == 4) {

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


        // Restarts this same screen. getIntent's c and d are replaced by a new dividend from 100
        // to 999 and a divisor from 2 to 9.
        btnonemore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Random rand = new Random();
                choice = rand.nextInt(900) + 100;
                divisior = rand.nextInt(8) + 2;
                startActivity(getIntent().putExtra("c", choice).putExtra("d", divisior));
                dialog.dismiss();
            }
        });
        // Saves resume data first. It stores a new random sum for this screen, not the sum just
        // finished.
        btnback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setResumeData();
                finish();
                Intent i = new Intent(getApplicationContext(), PracticeDecActivity.class);
                startActivity(i);
                dialog.dismiss();
            }
        });
        // Same as back, but opens the player account screen.
        btngoplayeracc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setResumeData();
                finish();
                Intent i = new Intent(getApplicationContext(), PlayerAccActivity.class);
                startActivity(i);
                dialog.dismiss();
            }
        });

    }

    /**
     * Dialog used when scoring is off: only back remains, and it leaves without saving resume
     * data.
     */
    public void dialogopen2() {

        final android.app.Dialog dialog = new android.app.Dialog(PracticiceLevel1Easy2Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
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
            public void onClick(View v) {
                finish();
                Intent i = new Intent(getApplicationContext(), PracticeDecActivity.class);
                startActivity(i);
                dialog.dismiss();
            }
        });

    }

    /**
     * super finishes the activity by default. Resume data is then saved and the practice menu
     * opens.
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
     * Empties the static lists, binds every view and sets titles and backgrounds according to the
     * mode. It ends with focuscontrol(null), so no box takes input before Start.
     */
    protected void findallview() {

        aryanss.clear();
        arydivnumbers.clear();

        // Loads the bold font from assets for both title lines.
        Typeface typface = Typeface.createFromAsset(getAssets(), "segio_bold.ttf");

        txveasytitle = (TextView) findViewById(R.id.txveasytitle);
        txveasytitlesub = (TextView) findViewById(R.id.txveasytitlesub);
        // When scorecounteroff is 1, instruction titles mention the hint state; otherwise the
        // welcome titles are shown.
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
            txveasytitlesub.setText("level 1 - easy round");
        }
        txveasytitle.setTypeface(typface);
        txveasytitlesub.setTypeface(typface);


        editText1 = (EditText) findViewById(R.id.editText1);

        editText2 = (EditText) findViewById(R.id.editText2);
        editText3 = (EditText) findViewById(R.id.editText3);

        textView7 = (EditText) findViewById(R.id.textView7);
        textView14 = (EditText) findViewById(R.id.textView14);
        textView21 = (EditText) findViewById(R.id.textView21);
        textView4 = (EditText) findViewById(R.id.textView4);
        textView10 = (EditText) findViewById(R.id.textView10);
        textView11 = (EditText) findViewById(R.id.textView11);
        textView17 = (EditText) findViewById(R.id.textView17);
        textView18 = (EditText) findViewById(R.id.textView18);

        // With hints off (hoff 1), the product and remainder boxes get the plain lowstop
        // background.
        if (PracticeDecActivity.hoff == 1) {
            textView7.setBackgroundResource(R.drawable.lowstop);
            textView14.setBackgroundResource(R.drawable.lowstop);
            textView21.setBackgroundResource(R.drawable.lowstop);
            textView4.setBackgroundResource(R.drawable.lowstop);
            textView10.setBackgroundResource(R.drawable.lowstop);
            textView11.setBackgroundResource(R.drawable.lowstop);
            textView17.setBackgroundResource(R.drawable.lowstop);
            textView18.setBackgroundResource(R.drawable.lowstop);

        }

        txtrim = (TextView) findViewById(R.id.txtrim);
        delta = (TextView) findViewById(R.id.delta);
        subsum = (TextView) findViewById(R.id.subsum);
        subdiviser = (TextView) findViewById(R.id.subdiviser);

        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);

        textView8 = (TextView) findViewById(R.id.textView8);
        textView15 = (TextView) findViewById(R.id.textView15);
        btnstrtclock = (Button) findViewById(R.id.btnstrtclock);
        btnhint = (Button) findViewById(R.id.btnhint);
        btnhome = (Button) findViewById(R.id.btnhome);
        focuscontrol(null);
    }

    public void focuscontrol(EditText ed) {//disable all input fields, then enable only the given one
        editText1.setEnabled(false);
        editText2.setEnabled(false);
        editText3.setEnabled(false);
        textView4.setEnabled(false);
        textView7.setEnabled(false);
        textView10.setEnabled(false);
        textView11.setEnabled(false);
        textView14.setEnabled(false);
        textView17.setEnabled(false);
        textView18.setEnabled(false);
        textView21.setEnabled(false);
        // Passing null leaves all eleven boxes disabled. Otherwise exactly one box is enabled.
        if (ed != null) {
            ed.setEnabled(true);
        }
    }

    /**
     * Stores, under the active player's suffix, this screen's class name and a new random sum and
     * divisor to open on resume. For a flag outside 1 to 4 nothing is stored, but commit still
     * runs.
     */
    public void setResumeData() {
        SharedPreferences.Editor peditorResume = spResume.edit();
        Random rand = new Random();
        int choice1 = rand.nextInt(900) + 100;//three digit sum
        int divisior1 = rand.nextInt(8) + 2;//one digit number
        if (HomePageActivity.flag_player_star == 1) {

            peditorResume.putString("resume_class_p1", "PracticiceLevel1Easy2Activity");
            peditorResume.putInt("resume_sum_p1", choice1);
            peditorResume.putInt("resume_divisor_p1", divisior1);

        } else if (HomePageActivity.flag_player_star == 2) {

            peditorResume.putString("resume_class_p2", "PracticiceLevel1Easy2Activity");
            peditorResume.putInt("resume_sum_p2", choice1);
            peditorResume.putInt("resume_divisor_p2", divisior1);
        } else if (HomePageActivity.flag_player_star == 3) {

            peditorResume.putString("resume_class_p3", "PracticiceLevel1Easy2Activity");
            peditorResume.putInt("resume_sum_p3", choice1);
            peditorResume.putInt("resume_divisor_p3", divisior1);

        } else if (HomePageActivity.flag_player_star == 4) {

            peditorResume.putString("resume_class_p4", "PracticiceLevel1Easy2Activity");
            peditorResume.putInt("resume_sum_p4", choice1);
            peditorResume.putInt("resume_divisor_p4", divisior1);
        }
        peditorResume.commit();
    }

    /**
     * Starts the medium screen with a dividend from 1000 to 9999 and a divisor from 2 to 9, passed
     * as c and d like this screen's own extras. Callers finish this activity first.
     */
    public void nextround(){
        Random rand = new Random();
        choice = rand.nextInt(9000) + 1000;//four digit sum
        divisior = rand.nextInt(8) + 2;//one digit number
        Intent i = new Intent(getApplicationContext(), PracticiceLevel1MediumActivity.class);
        startActivity(i.putExtra("c",choice).putExtra("d",divisior));


    }
}
