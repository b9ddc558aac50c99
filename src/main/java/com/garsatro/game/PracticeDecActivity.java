/*
 * Picks a random long-division practice problem and opens the practice screen that fits it.
 * onCreate opens the star preferences for the player numbered by HomePageActivity.flag_player_star
 * (1 to 4). It reads lock_value to decide which level buttons and difficulty choices are enabled
 * and which show paid or locked art. Picking easy or medium fills txtsum and txtdiviser with a
 * random dividend and divisor and records the pick in x. OK then uses the dividend's digit count
 * together with x to choose the activity, passing the numbers as extras "c" and "d".
 */
package com.garsatro.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garsatro.game.practicelevel1.PracticiceLevel1Easy1Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1Easy2Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1MediumActivity;
import com.lanvavik.game.R;

import java.util.Random;

public class PracticeDecActivity extends Activity{
Button btnlevel1,btnlevel2,btnok1,btnhome;
TextView txtsum,txtdiviser;
TextView slash;
/**
 * hoff and scorecounteroff are reset to zero each time this screen is created, and hoff again on
 * OK.
 */
public static int hoff=0;
public static int scorecounteroff=0;
public static int choose=0;
/**
 * Dividend and divisor from the last difficulty pick; OK sends them as the extras "c" and "d".
 */
int choice,div;
	 /**
	  * Difficulty picked in the level-one dialog: 0 before any pick, 1 for easy, 2 for medium. OK
	  * does nothing while it is 0.
	  */
	 int x=0;
	SharedPreferences splock;
	TextView txtpracttitle1,txtchaltitle;

	
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.practice_decide_page);
	if(HomePageActivity.flag_player_star==1){
		splock=getSharedPreferences("player1_stars",Context.MODE_PRIVATE);
			}else if(HomePageActivity.flag_player_star==2){
				splock=getSharedPreferences("player2_stars",Context.MODE_PRIVATE);
				}else if(HomePageActivity.flag_player_star==3){
					splock=getSharedPreferences("player3_stars",Context.MODE_PRIVATE);
					}else if(HomePageActivity.flag_player_star==4){
						splock=getSharedPreferences("player4_stars",Context.MODE_PRIVATE);
					}
	// Must run before the button setup below, because every view field stays null until getallview
	// assigns it.
	getallview();
	hoff=0;
	scorecounteroff=0;
	// Below 4, level two stays disabled; at 4 or more it gets its selector art, and its click then
	// opens the paid-version dialog wired below.
	if(splock.getInt("lock_value",0)<4){
		btnlevel2.setEnabled(false);
	}else{
		btnlevel2.setBackgroundResource(R.drawable.btn_level2_selector);
	}
	// Above 1, level one opens the paid-version dialog instead of the difficulty choice.
	if(splock.getInt("lock_value",0)>1){
		btnlevel1.setOnClickListener(new OnClickListener() {		
		@Override
		public void onClick(View  v) {
		 final	Dialog dialog = new Dialog(PracticeDecActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.paid_version);
         dialog.show();    
		Button btnbuy = (Button)dialog.findViewById(R.id.btnbuy);
		Button btnclose = (Button)dialog.findViewById(R.id.btnclose);
		btnbuy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is dismissed first, then the store listing is opened with a plain
				// ACTION_VIEW intent.
				Intent viewApp = new Intent(Intent.ACTION_VIEW ,Uri.parse("https://play.google.com/store/apps/details?id=com.garsatro.game&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5sb25nZGl2aXNpb25tYWRlZWFzeS5nYW1lIl0."));
		    	    startActivity(viewApp);
			}
		});
		btnclose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		 
		}
	});
	}else{
		btnlevel1.setOnClickListener(new OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				   final Dialog dialog = new Dialog(PracticeDecActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
	                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	                  dialog.setContentView(R.layout.practice_leval_dialog);                                     
	                 
				   Button btneasy =(Button)dialog.findViewById(R.id.btneasy);
				   Button btnmedium =(Button)dialog.findViewById(R.id.btnmedium);
				   
				   Button btnhard =(Button)dialog.findViewById(R.id.btnhard);
				   Button btnveryhard =(Button)dialog.findViewById(R.id.btnveryhard);
				   // lock_value 0 leaves only easy enabled; 1 locks easy and enables medium, with
				   // hard and very hard disabled in both cases.
				   if(splock.getInt("lock_value",0)<=0){
					   btnmedium.setEnabled(false);
					   btnhard.setEnabled(false);
					   btnveryhard.setEnabled(false);
					}else if(splock.getInt("lock_value",0)<=1){
						btneasy.setEnabled(false);
						btneasy.setBackgroundResource(R.drawable.easy_lock);
					btnmedium.setBackgroundResource(R.drawable.btn_medium_selector);
					   btnhard.setEnabled(false);
					  btnveryhard.setEnabled(false);
					}else{
					btneasy.setEnabled(false);
					btnmedium.setEnabled(false);
					btneasy.setBackgroundResource(R.drawable.easy_lock);
					btnmedium.setBackgroundResource(R.drawable.btn_medium_lock);
					 } 
				   dialog.show();
				   dialog.setCancelable(true);
				   btneasy.setOnClickListener(new OnClickListener() {
					
					   @Override
					    public void onClick(View v) {
					    	 x=1;
					    	 Random rand = new Random();
								  
							    // nextInt(990) yields 0..989, so the dividend is 10..999; a draw
							    // of 5 gives 15, which has two digits and routes to Easy1. The
							    // divisor is 2..9.
							    choice =rand.nextInt(990)+10;
								 
								  div =rand.nextInt(8)+2;
								     
					    	  txtsum.setText(String.valueOf(choice));
					    	  txtdiviser.setText(String.valueOf(div));
					    	  				
					    	dialog.dismiss();
					    	
					    	
					    }
					});
				   btnmedium.setOnClickListener(new OnClickListener() {
						
						   @Override
						    public void onClick(View v) {
						    	x=2;
								  Random rand = new Random();
									  
								    // Dividend 1000..9999 always has four digits, matching the
								    // length-4 check that OK pairs with x==2.
								    choice =rand.nextInt(9000)+1000; 
								 
								  div =rand.nextInt(8)+2;
						    	  txtsum.setText(String.valueOf(choice));
						    	  txtdiviser.setText(String.valueOf(div));
						
						    	
						    	dialog.dismiss();
						    	
						    	
						    }
						});
				  
				   
	            }
});

	}	
		
		btnlevel2.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View  v) {
	 	final	Dialog dialog = new Dialog(PracticeDecActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.paid_version);
        dialog.show();    
	    Button btnbuy = (Button)dialog.findViewById(R.id.btnbuy);
	    Button btnclose = (Button)dialog.findViewById(R.id.btnclose);
	    btnbuy.setOnClickListener(new OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
	    		dialog.dismiss();
	    		Intent viewApp = new Intent(Intent.ACTION_VIEW ,Uri.parse("https://play.google.com/store/apps/details?id=com.garsatro.game&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5sb25nZGl2aXNpb25tYWRlZWFzeS5nYW1lIl0."));
	    	    startActivity(viewApp);
	    	}
	    });
	    btnclose.setOnClickListener(new OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
	    		dialog.dismiss();
	    	}
	    });
	    
	}
});
	btnok1.setOnClickListener(new OnClickListener()	{
			@Override
			public void onClick(View v) {
				hoff=0;
				// Routing reads the digit count of the displayed dividend: x==1 with "15" (length
				// 2) opens Easy1, x==1 with "472" (length 3) opens Easy2, and x==2 with four
				// digits opens Medium.
				if(txtsum.getText().length()==2 && x==1){
	    			finish();
	    	 		Intent i=new Intent(PracticeDecActivity.this,PracticiceLevel1Easy1Activity.class);
	    	 		i.putExtra("c", choice);
	    	 		i.putExtra("d", div);
	    	 		startActivity(i);
	    			
	    		}else if(txtsum.getText().length()==3 && x==1){
	    			
	    			finish();
	    	 		Intent i=new Intent(PracticeDecActivity.this,PracticiceLevel1Easy2Activity.class);
	    	 		i.putExtra("c", choice);
	    	 		i.putExtra("d", div);
	    	 		startActivity(i);
	    			
	    		}
				else if(txtsum.getText().length()==4 && x==2){
	    			
	    			finish();
	    	 		Intent i=new Intent(PracticeDecActivity.this,PracticiceLevel1MediumActivity.class);
	    	 		i.putExtra("c", choice);
	    	 		i.putExtra("d", div);
	    	 		startActivity(i);
	    			
	    		}
			}
	});
	btnhome.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
		finish();
        	// Closes this screen and returns to the home page.
        	Intent i = new Intent(getApplicationContext(),HomePageActivity.class);
	        startActivity(i);
			
		}
	});
}	
	private void getallview() {
		// Loads the bold font from assets and applies it to both titles, then binds the buttons
		// and the two number views the listeners use.
		Typeface typface = Typeface.createFromAsset(getAssets(), "segio_bold.ttf");
 		txtpracttitle1=(TextView)findViewById(R.id.txtpracttitle1);
 		txtchaltitle=(TextView)findViewById(R.id.txtchaltitle);
 		txtchaltitle.setTypeface(typface);
 		
		txtpracttitle1.setTypeface(typface);
		btnlevel1=(Button)findViewById(R.id.btnlevel1);
		btnlevel2=(Button)findViewById(R.id.btnlevel2);
		txtsum=(TextView)findViewById(R.id.txtsum);
		txtdiviser=(TextView)findViewById(R.id.txtdiviser);
		btnok1=(Button)findViewById(R.id.btnok1);
		btnhome=(Button)findViewById(R.id.btnhome);
}
	/**
	 * Back closes this activity.
	 */
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
	}
	
}
