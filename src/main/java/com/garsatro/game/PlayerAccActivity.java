/*
 * Hosts a player's account screen: it shows the picture and star count of the player chosen
 * through HomePageActivity.flag_player_star, and each button opens another screen. Player data
 * lives in SharedPreferences: "player_stars" holds each player's picture, picture flag and stars,
 * "player_name" holds names, and "resume_game" holds the game to resume. A camera photo comes back
 * in onActivityResult, is Base64-encoded and written under the current player's keys, so getimage
 * shows it the next time the screen is created. The Facebook button either logs in through a
 * dialog listener or offers to log out. Name lookup and logout run on background threads and
 * report to handlers, which dismiss the shared progress dialog.
 */
package com.garsatro.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionStore;
import com.garsatro.game.practicelevel1.PracticiceLevel1Easy1Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1Easy2Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1HardActivity;
import com.garsatro.game.practicelevel1.PracticiceLevel1MediumActivity;
import com.garsatro.game.practicelevel1.PracticiceLevel1VeryHard1Activity;
import com.garsatro.game.practicelevel1.PracticiceLevel1VeryHard2Activity;
import com.lanvavik.game.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;
import org.json.JSONTokener;

public class PlayerAccActivity extends Activity {
	private TextView tvStar, txtbb1t1;
	/**
	 * sp starts as "player_stars". For player 1, onCreate switches it to "player1_stars" after the
	 * picture is loaded, and onActivityResult sets it back to "player_stars" before a photo is
	 * saved.
	 */
	SharedPreferences sp,spPlayerName,spResume;
	SharedPreferences.Editor edit;
	private Button btPractice,btchallenge,btnhome,btn_support,btn_hints,btn_resume;
	private ImageView ivimagepost,imgfb1;

	private Button btn_upload,btn_rapvideo;

	private String encodedImage;
	int scorecompare = 0,firstscore = 0, secondscore = 0, thirdscore = 0;
	int easyscore = 60;
	private ImageView ivlock1,ivlock2,ivlock3,ivlock4,ivlock5,ivlock6,
	ivlock7,ivlock8,ivlock9,ivlock10,ivlock11,ivlock12,ivlock13,ivlock14,
	ivlock15,ivlock16,ivmizard1,ivmizard2,ivmizard3,ivmizard4,ivmizard5;
	
	/**
	 * Holds the last decoded camera photo; being static, it outlives this activity instance.
	 */
	public static Bitmap bm, bmplayer_1, bmplayer_2, bmplayer_3, bmplayer_4;
	public static String path;
	/**
	 * Request code that ties the camera intent started in selectimage to the branch in
	 * onActivityResult.
	 */
	private final int REQUEST_CAMERA = 0;
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Shared by getFbName and fbLogout; each of their result handlers dismisses it.
	 */
	private ProgressDialog mProgress;
    private Facebook mFacebook;
    /**
     * Permissions requested when authorize opens the login dialog.
     */
    private static final String[] PERMISSIONS =
        new String[] {"publish_stream", "read_stream", "offline_access"};
    /**
     * Tracks whether the screen treats Facebook as connected. It is set true on a restored valid
     * session, on login, or when the user keeps the connection, and false on logout, failure or
     * cancel.
     */
    public boolean fbFlag;
    
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acc_new);
		// Must follow setContentView, because it looks up views in the inflated layout. It must
		// also come before getimage and the listener setup, which use the fields it fills.
		findviewbyid();
		sp = getSharedPreferences("player_stars",Context.MODE_PRIVATE);
		spPlayerName = getSharedPreferences("player_name",Context.MODE_PRIVATE);
		spResume=getSharedPreferences("resume_game",Context.MODE_PRIVATE);
		// Runs while sp still points at "player_stars", which is where getimage reads the picture,
		// the picture flag and the stars.
		getimage();
		mProgress = new ProgressDialog(this);
        mFacebook = new Facebook(APP_ID);
        // Restoring the saved session lets a login from an earlier run count as valid without
        // opening a new dialog.
        SessionStore.restore(mFacebook, this);
        if(mFacebook.isSessionValid()){
        	fbFlag = true;
        	String name = SessionStore.getName(this);
        	if (name.equals("")){
        	}
        }
        btnhome.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			// Finishes this screen before starting the home screen; onBackPressed does the
    			// same.
    			finish();
    			startActivity(new Intent(getApplicationContext(),HomePageActivity.class));
    		}
    	});
        
        
       
        // Only player 1 switches preferences here, and only after getimage, so the picture and
        // stars already shown came from "player_stars". The welcome text uses the stored name, or
        // "Player1" when none is saved.
        if (HomePageActivity.flag_player_star == 1) {
			sp = getSharedPreferences("player1_stars",
			0);
			txtbb1t1.setText("Welcome Back "+spPlayerName.getString("player1_name", "Player1"));
		}
		
		btPractice.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		
				Intent i = new Intent(PlayerAccActivity.this,PracticeDecActivity.class);
				startActivity(i);
				
			}
			
		});
		
		btchallenge.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				// Challenge mode is only in the paid version: offer it in the store
				final Dialog dialog =new Dialog(PlayerAccActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.paid_version);
				dialog.show();
				
				Button btnbuy = (Button) dialog.findViewById(R.id.btnbuy);
				Button btnclose = (Button) dialog.findViewById(R.id.btnclose);
				
				
				btnbuy.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// The dialog is dismissed before the store page opens through ACTION_VIEW,
						// so it is gone when the user returns.
						Intent viewApp = new Intent(Intent.ACTION_VIEW, Uri
		                .parse("https://play.google.com/store/apps/details?id=com.garsatro.game&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5sb25nZGl2aXNpb25tYWRlZWFzeS5nYW1lIl0."));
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

		btn_upload.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				selectimage();

			}

		});
		
		btn_rapvideo.setOnClickListener(new OnClickListener() {

			 public void onClick(View v) {
				
				 Intent i = new Intent(PlayerAccActivity.this, VideoPlayActivity.class);
					startActivity(i);

			}

		});
		
		btn_support.setOnClickListener(new OnClickListener() {

			 public void onClick(View v) {
				
				 Intent i = new Intent(PlayerAccActivity.this, SupportActivity.class);
					startActivity(i);

			}

		});
		
		btn_hints.setOnClickListener(new OnClickListener() {

			 public void onClick(View v) {
				
				 Intent i = new Intent(PlayerAccActivity.this, HintsActivity.class);
					startActivity(i);

			}

		});

		btn_resume.setOnClickListener(new OnClickListener() {

			 public void onClick(View v) {
				
				 // Resume keys carry the player number; for example, player 2 reads
				 // "resume_class_p2", "resume_sum_p2" and "resume_divisor_p2".
				 int n = HomePageActivity.flag_player_star;
				 getResumeData("resume_class_p"+n, "resume_sum_p"+n, "resume_divisor_p"+n);

			}

		});
		
		imgfb1.setOnClickListener(new OnClickListener() {

			 public void onClick(View v) {
				
				 onFacebookClick();

			}

		});
	}



	/**
	 * Reads the saved level class name stored under strClass in "resume_game" and starts that
	 * level, passing the stored sum as extra "c" and the divisor as extra "d". Each level has its
	 * own defaults for missing numbers: a saved "PracticiceLevel1MediumActivity" with no sum or
	 * divisor stored starts with c=5646 and d=6. A missing class name shows a toast, while a name
	 * that matches none of the six levels does nothing.
	 */
	protected void getResumeData(String strClass,String strSum,String strDivisor) {
		
		Log.i("MainValue", spResume.getString("resume_class_p1", "none"));
		
		if(spResume.getString(strClass,"none").equals("none")){
			Toast.makeText(getApplicationContext(), "You currently do not have any games to resume", Toast.LENGTH_LONG).show();
		}
		else if(spResume.getString(strClass,"none").equals("PracticiceLevel1Easy2Activity")){
			
    		Intent intent = new Intent(this, PracticiceLevel1Easy2Activity.class);
    		intent.putExtra("c", spResume.getInt(strSum, 564));
    		intent.putExtra("d", spResume.getInt(strDivisor, 3));
    		startActivity(intent);
		}
		else if(spResume.getString(strClass,"none").equals("PracticiceLevel1Easy1Activity")){
			
    		Intent intent = new Intent(this, PracticiceLevel1Easy1Activity.class);
    		intent.putExtra("c", spResume.getInt(strSum, 56));
    		intent.putExtra("d", spResume.getInt(strDivisor, 3));
    		startActivity(intent);
		}
		else if(spResume.getString(strClass,"none").equals("PracticiceLevel1MediumActivity")){
			
    		Intent intent = new Intent(this, PracticiceLevel1MediumActivity.class);
    		intent.putExtra("c", spResume.getInt(strSum, 5646));
    		intent.putExtra("d", spResume.getInt(strDivisor, 6));
    		startActivity(intent);
		}
		else if(spResume.getString(strClass,"none").equals("PracticiceLevel1HardActivity")){
			
    		Intent intent = new Intent(this, PracticiceLevel1HardActivity.class);
    		intent.putExtra("c", spResume.getInt(strSum, 24564));
    		intent.putExtra("d", spResume.getInt(strDivisor, 9));
    		startActivity(intent);
		}
		else if(spResume.getString(strClass,"none").equals("PracticiceLevel1VeryHard1Activity")){
			
    		Intent intent = new Intent(this, PracticiceLevel1VeryHard1Activity.class);
    		intent.putExtra("c", spResume.getInt(strSum, 567564));
    		intent.putExtra("d", spResume.getInt(strDivisor, 5));
    		startActivity(intent);
		}
		else if(spResume.getString(strClass,"none").equals("PracticiceLevel1VeryHard2Activity")){
			
    		Intent intent = new Intent(this, PracticiceLevel1VeryHard2Activity.class);
    		intent.putExtra("c", spResume.getInt(strSum, 9875642));
    		intent.putExtra("d", spResume.getInt(strDivisor, 4));
    		startActivity(intent);
		}
	}



	/**
	 * With a valid session, asks before disconnecting: Yes runs fbLogout, while No keeps the
	 * connection and sets fbFlag true. Without a valid session, starts the login dialog.
	 */
	protected void onFacebookClick() {
       if(mFacebook.isSessionValid()){
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Delete current Facebook connection?")
                   .setCancelable(false)
                   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                        	fbLogout();
                        }
                   })
                   .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                             dialog.cancel();
                             fbFlag=true;
                        }
                   });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        else{
        	fbFlag=false;
        	// FORCE_DIALOG_AUTH makes the old Facebook SDK use its login dialog instead of
        	// single sign-on. The result then comes through FbLoginDialogListener and never
        	// reaches onActivityResult, which only handles the camera.
        	mFacebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH, new FbLoginDialogListener());
        }
    }

   /**
    * Shows the progress dialog, then fetches the "me" profile off the main thread, because request
    * waits for the network reply. The result goes to mFbHandler: what=0 with the name on success,
    * or what=1 with an empty name when the request or the JSON parsing throws.
    */
   private void getFbName(){
        mProgress.setMessage("Finalizing ...");
        mProgress.show();
        
        new Thread(){
        	 @Override
             public void run() {
        		 String name = "";
	        	 int what = 1;
	        	 try{
	        		 String me = mFacebook.request("me");
	        		 JSONObject jsonObj = (JSONObject) new JSONTokener(me).nextValue();
	        		 name=jsonObj.getString("name");
	        		 what = 0;
	             } 
	        	 catch(Exception ex){
	        		 ex.printStackTrace();
	             }
	        	 // The handler touches the UI instead of this thread, because views may only be
	        	 // changed on the main thread.
	        	 mFbHandler.sendMessage(mFbHandler.obtainMessage(what, name));
        	 }
        }.start();
    }

   /**
    * Created together with the activity on the main thread, so handleMessage runs there and may
    * dismiss the dialog and show toasts.
    */
   private Handler mFbHandler = new Handler() {
       @Override
       public void handleMessage(Message msg) {
    	   mProgress.dismiss();
    	   if(msg.what == 0) {
    		   String username = (String) msg.obj;
    		   // An empty name from a successful response is stored as "No Name".
    		   if(username.equals(""))
    			   username = "No Name";
    		   SessionStore.saveName(username,PlayerAccActivity.this);
    	   } else {
    		   Toast.makeText(getApplicationContext(), "Wohooo...You have successfully connected to Facebook... Now,You can post news on Facebook.",Toast.LENGTH_LONG).show();
    	   } 
      }
   };

   /**
    * Clears the stored session before trying the logout, so it is removed from SessionStore even
    * when logout throws. mHandler then receives what=0 for success or what=1 for failure.
    */
   protected void fbLogout() {
       mProgress.setMessage("Disconnecting from Facebook");
       mProgress.show();
       new Thread(){
       	 @Override
            public void run() {
       	    SessionStore.clear(PlayerAccActivity.this);
       		int what = 1;
	        	try{
	        		mFacebook.logout(PlayerAccActivity.this);
	        		what = 0;
	            } 
	        	catch(Exception ex){
	        		ex.printStackTrace();
	            }
	        	 mHandler.sendMessage(mHandler.obtainMessage(what));
       		}
       }.start();
   }

private Handler mHandler = new Handler() {
       @Override
       public void handleMessage(Message msg) {
    	   mProgress.dismiss();
    	   if(msg.what == 1) {
    		   Toast.makeText(getApplicationContext(),"Facebook logout failed", Toast.LENGTH_SHORT).show();
    	   }else {
    	    	fbFlag=false;
    	    	Toast.makeText(getApplicationContext(),"Disconnected from Facebook. Please Reconnect to Share...", Toast.LENGTH_SHORT).show();
    	    	// Calling onFacebookClick again offers a fresh login right away when the session
    	    	// is no longer valid.
    	    	onFacebookClick();
    	   } 
    	  
      }
   };


	/**
	 * Shows the current player's picture and star count from sp. For player n from 1 to 4, a
	 * "playern_flag" of 1 means onActivityResult saved a photo, and "playern_pic" is
	 * Base64-decoded into a bitmap; otherwise the bundled player_n drawable is set as the
	 * background. A flag of 1 with an empty picture string leaves the view unchanged. Stars appear
	 * as "* " plus the count, for example "* 7", defaulting to 0. A player number outside 1 to 4
	 * changes nothing.
	 */
	private void getimage() {

		if (HomePageActivity.flag_player_star == 1) {
			if (sp.getInt("player1_flag", 0) == 1) {
				String previouslyEncodedImage = sp.getString("player1_pic", "");

				if (!previouslyEncodedImage.equalsIgnoreCase("")) {
					byte[] b = Base64.decode(previouslyEncodedImage,
							Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					ivimagepost.setImageBitmap(bitmap);

				}
			}
			else
				ivimagepost.setBackgroundResource(R.drawable.player_1);
			tvStar.setText("* " + sp.getInt("player1_star", 0));

		} else if (HomePageActivity.flag_player_star == 2) {
			if (sp.getInt("player2_flag", 0) == 1) {
				String previouslyEncodedImage1 = sp.getString("player2_pic", "");

				if (!previouslyEncodedImage1.equalsIgnoreCase("")) {
					byte[] b = Base64.decode(previouslyEncodedImage1,
							Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					ivimagepost.setImageBitmap(bitmap);

				}
			}
			else
				ivimagepost.setBackgroundResource(R.drawable.player_2);
			tvStar.setText("* " + sp.getInt("player2_star", 0));

		} else if (HomePageActivity.flag_player_star == 3) {
			if (sp.getInt("player3_flag", 0) == 1) {
				String previouslyEncodedImage2 = sp.getString("player3_pic", "");

				if (!previouslyEncodedImage2.equalsIgnoreCase("")) {
					byte[] b = Base64.decode(previouslyEncodedImage2,
							Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					ivimagepost.setImageBitmap(bitmap);

				}
			}
			else
				ivimagepost.setBackgroundResource(R.drawable.player_3);
			tvStar.setText("* " + sp.getInt("player3_star", 0));

		} else if (HomePageActivity.flag_player_star == 4) {
			if (sp.getInt("player4_flag", 0) == 1) {
				String previouslyEncodedImage3 = sp.getString("player4_pic", "");

				if (!previouslyEncodedImage3.equalsIgnoreCase("")) {
					byte[] b = Base64.decode(previouslyEncodedImage3,
							Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					ivimagepost.setImageBitmap(bitmap);

				}
			}
			else
				ivimagepost.setBackgroundResource(R.drawable.player_4);
			tvStar.setText("* " + sp.getInt("player4_star", 0));

		}

	}

	/**
	 * Binds every view field to the layout and sets the starting images: each of the sixteen lock
	 * views gets the lock drawable, and each of the five light views gets its own colour.
	 */
	private void findviewbyid() {

		tvStar = (TextView) findViewById(R.id.textView_star);
		txtbb1t1 = (TextView) findViewById(R.id.txtbb1t1);
		btnhome = (Button) findViewById(R.id.btnhome);
		
		btn_upload = (Button) findViewById(R.id.btn_upload);

		btPractice = (Button) findViewById(R.id.btn_practice);
		btchallenge = (Button) findViewById(R.id.btn_challenge);
		btn_rapvideo =(Button)findViewById(R.id.btn_rapvideo);
		btn_hints =(Button)findViewById(R.id.btn_hints);
		btn_support =(Button)findViewById(R.id.btn_support);
		btn_resume =(Button)findViewById(R.id.btn_resume);
		imgfb1 =(ImageView)findViewById(R.id.imgfb1);
		ivimagepost = (ImageView) findViewById(R.id.img_user_pic);
		ivlock1=(ImageView)findViewById(R.id.iv_lock1);
		ivlock2=(ImageView)findViewById(R.id.iv_lock2);
		ivlock3=(ImageView)findViewById(R.id.iv_lock3);
		ivlock4=(ImageView)findViewById(R.id.iv_lock4);
		ivlock5=(ImageView)findViewById(R.id.iv_lock5);
		ivlock6=(ImageView)findViewById(R.id.iv_lock6);
		ivlock7=(ImageView)findViewById(R.id.iv_lock7);
		ivlock8=(ImageView)findViewById(R.id.iv_lock8);
		ivlock9=(ImageView)findViewById(R.id.iv_lock9);
		ivlock10=(ImageView)findViewById(R.id.iv_lock10);
		ivlock11=(ImageView)findViewById(R.id.iv_lock11);
		ivlock12=(ImageView)findViewById(R.id.iv_lock12);
		ivlock13=(ImageView)findViewById(R.id.iv_lock13);
		ivlock14=(ImageView)findViewById(R.id.iv_lock14);
		ivlock15=(ImageView)findViewById(R.id.iv_lock15);
		ivlock16=(ImageView)findViewById(R.id.iv_lock16);
		
		ivmizard1=(ImageView)findViewById(R.id.imgmizcloud);
		ivmizard2=(ImageView)findViewById(R.id.imgmizstops);
		ivmizard3=(ImageView)findViewById(R.id.imgmizlots);
		ivmizard4=(ImageView)findViewById(R.id.imgmizbelow);
		ivmizard5=(ImageView)findViewById(R.id.imgmizpop);
		
		ivlock1.setBackgroundResource(R.drawable.lock2);
		ivlock2.setBackgroundResource(R.drawable.lock2);
		ivlock3.setBackgroundResource(R.drawable.lock2);
		ivlock4.setBackgroundResource(R.drawable.lock2);
		ivlock5.setBackgroundResource(R.drawable.lock2);
		ivlock6.setBackgroundResource(R.drawable.lock2);
		ivlock7.setBackgroundResource(R.drawable.lock2);
		ivlock8.setBackgroundResource(R.drawable.lock2);
		ivlock9.setBackgroundResource(R.drawable.lock2);
		ivlock10.setBackgroundResource(R.drawable.lock2);
		ivlock11.setBackgroundResource(R.drawable.lock2);
		ivlock12.setBackgroundResource(R.drawable.lock2);
		ivlock13.setBackgroundResource(R.drawable.lock2);
		ivlock14.setBackgroundResource(R.drawable.lock2);
		ivlock15.setBackgroundResource(R.drawable.lock2);
		ivlock16.setBackgroundResource(R.drawable.lock2);
		
		ivmizard1.setBackgroundResource(R.drawable.gray_light);
		ivmizard2.setBackgroundResource(R.drawable.red_light);
		ivmizard3.setBackgroundResource(R.drawable.orange_light);
		ivmizard4.setBackgroundResource(R.drawable.green_light);
		ivmizard5.setBackgroundResource(R.drawable.blue_light);
	}

	/**
	 * Offers "Take Photo" or "Cancel". Taking a photo asks the camera app to write its image to
	 * temp.jpg in the external storage root, and starts it with REQUEST_CAMERA so that
	 * onActivityResult can find and store the file.
	 */
	protected void selectimage() {
		final CharSequence[] items = { "Take Photo",

		"Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Photo!");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				
					// Choices are matched by their label text, so renaming an item string requires
					// changing these comparisons too.
					if (items[item].equals("Take Photo")) {
					
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
					startActivityForResult(intent, REQUEST_CAMERA);

				} else if (items[item].equals("Cancel")) {

					dialog.dismiss();

				}

			}

		});

		builder.show();
	}

	
	// Stores the captured photo as the current player's picture
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful camera result is handled; a cancelled capture or another request code
		// leaves the picture as it was.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				// Searches the storage root for temp.jpg, the file named in selectimage. If it is
				// not found, f stays the directory and decodeFile returns null. The view is then
				// cleared, and compress throws into the catch below, so nothing is saved.
				File f = new File(Environment.getExternalStorageDirectory().toString());
				for (File temp : f.listFiles()) {
					if (temp.getName().equals("temp.jpg")) {
						f = temp;
						break;
					}
				}
				try {
					BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
					bm = BitmapFactory.decodeFile(f.getAbsolutePath(), btmapOptions);

					ivimagepost.setImageBitmap(bm);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Re-encodes the photo as JPEG at quality 85 and then Base64-encodes it,
					// because the picture is kept as a preference string.
					bm.compress(CompressFormat.JPEG, 85, baos);
					byte[] b = baos.toByteArray();

					// Reopened because onCreate may have switched sp to "player1_stars", while
					// pictures belong in "player_stars", where getimage reads them.
					sp = getSharedPreferences("player_stars", Context.MODE_PRIVATE);
					edit = sp.edit();
					if (HomePageActivity.flag_player_star == 1) {
						encodedImage = Base64.encodeToString(b,
								Base64.DEFAULT);
						edit.putString("player1_pic", encodedImage);
						// A flag of 1 tells getimage to decode this picture instead of using the
						// default drawable.
						edit.putInt("player1_flag", 1);

						edit.commit();

					} else if (HomePageActivity.flag_player_star == 2) {

						encodedImage = Base64.encodeToString(b,
								Base64.DEFAULT);
						edit.putString("player2_pic", encodedImage);
						edit.putInt("player2_flag", 1);
						edit.commit();

					} else if (HomePageActivity.flag_player_star == 3) {

						encodedImage = Base64.encodeToString(b,
								Base64.DEFAULT);
						edit.putString("player3_pic", encodedImage);
						edit.putInt("player3_flag", 1);
						edit.commit();

					} else if (HomePageActivity.flag_player_star == 4) {

						encodedImage = Base64.encodeToString(b,
								Base64.DEFAULT);
						edit.putString("player4_pic", encodedImage);
						edit.putInt("player4_flag", 1);
						edit.commit();

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}
	
	/**
	 * After the default back handling, starts the home screen, matching what the home button does.
	 */
	public void onBackPressed() {
		super.onBackPressed();
	    finish();
	    startActivity(new Intent(getApplicationContext(),HomePageActivity.class));
		}
	
	/**
	 * Receives the login dialog result. Success saves the session, sets fbFlag and fetches the
	 * profile name; an error shows a toast and clears fbFlag; cancelling only clears fbFlag.
	 */
	private final class FbLoginDialogListener implements DialogListener {
        public void onComplete(Bundle values) {
       	 // Saving before getFbName keeps the session across a restart even if the name request
       	 // then fails.
       	 SessionStore.save(mFacebook, PlayerAccActivity.this);
       	 fbFlag=true;
       	 getFbName();
        }
        public void onFacebookError(FacebookError error) {
        	Toast.makeText(PlayerAccActivity.this, "Facebook connection failed",Toast.LENGTH_SHORT).show();
        	fbFlag=false;
        	
        }
        public void onError(DialogError error) {
       	 Toast.makeText(PlayerAccActivity.this, "Facebook connection failed",Toast.LENGTH_SHORT).show();
       	 fbFlag=false;
       	 
        }
        public void onCancel() {
       	 fbFlag=false;
       	 
        }
   }
	}
