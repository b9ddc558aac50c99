/*
 * Plays a bundled video and lets the user share a post to their Facebook feed through the Facebook
 * Android SDK classes it imports. onCreate binds views, restores any saved Facebook session, and
 * wires the home, hints, play and share buttons. Sharing runs in steps. onFacebookClick either
 * asks whether to drop the current session or starts authorization. A successful login fetches the
 * user's name on a worker thread and hands it to mFbHandler, which posts to the feed when fbFlag
 * is set. Logout follows the same worker-thread-then-handler path through mHandler. fbFlag and the
 * single ProgressDialog mProgress tie these steps together.
 */
package com.garsatro.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionStore;
import com.lanvavik.game.R;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Each Facebook step shows mProgress first, and the handler or listener that receives its result
 * dismisses or cancels it.
 */
@SuppressWarnings("deprecation")
public class VideoPlayActivity extends Activity {
	private VideoView vv;
	private TextView txveasytitle,txveasytitlesub;
	private Button btnhome;
	private Button btnhints;
	private Button Playagain;
	private Button btnvideofb;
	private Facebook mFacebook;
	private ProgressDialog mProgress;
	/**
	 * Sent as the description field of every feed post.
	 */
	String stringSource="Struggling with long division? Watch this cool video and download the app.";
	
	/**
	 * Permissions requested when authorization starts.
	 */
	private static final String[] PERMISSIONS = new String[] {"publish_stream", "read_stream", "offline_access" };
	
	// Change it to your Fb App ID
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Used by WallPostListener to move its result back onto the UI thread.
	 */
	private Handler mRunOnUi = new Handler();
	/**
	 * True means a feed post should follow once the login name arrives. It is set by a valid
	 * restored session, a successful login, or choosing to keep the session. It is cleared before
	 * a new authorization, and on failure, cancel or logout.
	 */
	public boolean fbFlag;
	private Handler mFbHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mProgress.dismiss();
			// what is 0 only when the name was fetched and parsed; an empty name is stored as "No
			// Name". Any other value skips saving and posting.
			if (msg.what == 0) {
				String username = (String) msg.obj;
				username = (username.equals("")) ? "No Name" : username;
				SessionStore.saveName(username, VideoPlayActivity.this);
				Toast.makeText(getApplicationContext(), "Connected to Facebook as " + username,
					Toast.LENGTH_SHORT).show();
				if(fbFlag){
					postToFacebook(stringSource);
				}
			} else {
				Toast.makeText(getApplicationContext(), "Wohooo...You have successfully connected to Facebook... Now,You can post news on Facebook.", Toast.LENGTH_LONG).show();
			}
		}
	};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_layout);
		Typeface tf = Typeface.createFromAsset(getAssets(),"segoeprb.ttf");
		txveasytitle =(TextView)findViewById(R.id.txveasytitle);
		txveasytitlesub =(TextView)findViewById(R.id.txveasytitlesub);
		txveasytitle.setTypeface(tf);
		txveasytitlesub.setTypeface(tf);
		btnhome = (Button)findViewById(R.id.btnhome);
		btnhints = (Button) findViewById(R.id.btnhints);
		Playagain =(Button)findViewById(R.id.Playagain);
		btnvideofb = (Button)findViewById(R.id.btnvideofb);
		vv = (VideoView) findViewById(R.id.videoView1);
	
		mProgress = new ProgressDialog(this);
		mFacebook = new Facebook(APP_ID);
		SessionStore.restore(mFacebook, this);
		// A restored valid session sets fbFlag, so a later name fetch leads straight to a post.
		if (mFacebook.isSessionValid()) {
			fbFlag=true;
			if(SessionStore.getName(this).equals("")){
			}
			
		}
		
		btnhome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(getApplicationContext(), HomePageActivity.class);
				startActivity(i);
				
			}
		});
		btnhints.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(), HintsActivity.class);
						startActivity(i);
						
					}
				});
		Playagain.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Playagain.setVisibility(View.INVISIBLE);
				// Builds a resource URI from the package name and the raw video id and starts
				// playback from the beginning.
				String path = "android.resource://com.lanvavik.game/"+R.raw.mizards_rap_video;
		    	Uri vu = Uri.parse(path);
				vv.setVideoURI(vu);
		    	vv.start();
		    	
		    	// After playback ends, the replay button gets a new listener that restarts the
		    	// same MediaPlayer instead of reloading the URI.
		    	vv.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(final MediaPlayer mp) {
						Playagain.setBackgroundResource(R.drawable.reply);
						Playagain.setVisibility(View.VISIBLE);
						Playagain.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Playagain.setVisibility(View.INVISIBLE);
								mp.start();
								
							}
						});
						
						
					}
				});
			}
		});
		btnvideofb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Please wait while Facebook opens up....", Toast.LENGTH_SHORT).show();
				// Replaces this thread's policy with one that permits network access, so network
				// work started from the UI thread here is not flagged.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
				StrictMode.setThreadPolicy(policy);
        		onFacebookClick();        		
			}
		});
		
	}
	
	/**
	 * With a valid session the user chooses between dropping it (logout) and posting at once;
	 * without one, authorization starts with the forced dialog.
	 */
	protected void onFacebookClick() {
		if (mFacebook.isSessionValid()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Delete current Facebook connection?")
					.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,	int id) {
							fbLogout();	
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,	int id) {
								dialog.cancel();
								// Keeping the connection posts straight away without a new login.
								fbFlag=true;
								postToFacebook(stringSource);								
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			// Cleared before authorizing, so only FbLoginDialogListener.onComplete turns posting
			// back on.
			fbFlag=false;
			mFacebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH,
					new FbLoginDialogListener());
		}
	}
	private final class FbLoginDialogListener implements DialogListener {
		public void onComplete(Bundle values) {
			// The session is saved before the name fetch, and the post itself is triggered later
			// from mFbHandler.
			SessionStore.save(mFacebook,VideoPlayActivity.this);
			fbFlag=true;
			getFbName();
		}
		public void onFacebookError(FacebookError error) {
			Toast.makeText(VideoPlayActivity.this, "Facebook connection failed",
					Toast.LENGTH_SHORT).show();
			fbFlag=false;
		}
		public void onError(DialogError dialogError) {
			Toast.makeText(VideoPlayActivity.this, "Facebook connection failed",
				Toast.LENGTH_SHORT).show();
			fbFlag=false;
		}
		public void onCancel() {
			fbFlag=false;
		}
	}

	/**
	 * Runs the "me" request off the UI thread and reports to mFbHandler with what 0 and the name,
	 * or what 1 and an empty name.
	 */
	private void getFbName() {
		mProgress.setMessage("Finalizing ...");
		mProgress.show();
		new Thread() {
			@Override
			public void run() {
				// Stays 1 unless the request and JSON parse both succeed, so any exception reports
				// failure.
				int what = 1;
				String name="";
				try {
					String me=mFacebook.request("me");
					JSONObject jsonObj=(JSONObject)new JSONTokener(me).nextValue();
					name = jsonObj.getString("name");
					what = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				mFbHandler.sendMessage(mFbHandler.obtainMessage(what,name));
			}
		}.start();
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mProgress.dismiss();
			// what 1 means logout threw. Otherwise fbFlag is cleared and onFacebookClick runs
			// again to start reconnecting.
			if (msg.what == 1) {
				Toast.makeText(getApplicationContext(), "Facebook logout failed",
						Toast.LENGTH_SHORT).show();
			} else {
				fbFlag=false;
				Toast.makeText(getApplicationContext(),
						"Disconnected from Facebook. Please Reconnect to Share...", Toast.LENGTH_SHORT).show();
				onFacebookClick();
			}
		}
	};
	
	protected void fbLogout() {
		mProgress.setMessage("Disconnecting from Facebook");
		mProgress.show();
		new Thread() {
			@Override
			public void run() {
				// The stored session is cleared before logout is attempted, so it is gone even
				// when logout throws.
				SessionStore.clear(VideoPlayActivity.this);
				int what = 1;
				try {
					mFacebook.logout(VideoPlayActivity.this);
					what = 0;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				mHandler.sendMessage(mHandler.obtainMessage(what));
			}
		}.start();
	}
	/**
	 * The request callback arrives off the UI thread, so dismissing the progress dialog and
	 * showing the toast are posted to mRunOnUi. A post that was made answers with its id; an
	 * error body has none.
	 */
	private final class WallPostListener extends BaseRequestListener {
		public void onComplete(final String response) {			
			mRunOnUi.post(new Runnable() {
				@Override
				public void run() {
					mProgress.cancel();
					boolean posted = false;
					try {
						// A body that is not a JSON object throws here and leaves posted false.
						posted = new JSONObject(response).has("id");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					Toast.makeText(getApplicationContext(), posted ? "News posted on Facebook."
							: "Facebook post failed", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	/**
	 * Builds the feed-post fields and sends them asynchronously; WallPostListener cancels the
	 * progress dialog and reports the result.
	 */
	private void postToFacebook(String review) {
		mProgress.setMessage("Posting ...");
		mProgress.show();
		AsyncFacebookRunner mAsyncFbRunner = new AsyncFacebookRunner(mFacebook);		
		Bundle params = new Bundle();
		params.putString("name", "Long Division Made Easy");
		params.putString("caption", "www.mathgame.example");
		params.putString("link", "http://www.youtube.com/watch?feature=player_embedded&v=KEK0pgxLCtc");
		params.putString("description", review);
		params.putString("picture", "http://img441.imageshack.us/img441/4140/applogo.png");
		params.putString("message", " via Long Division Made Easy. \n  https://www.facebook.com/GarsaTro  \n  https://play.google.com/store/apps/details?id=com.garsatro.game");
		mAsyncFbRunner.request("me/feed", params, "POST", new WallPostListener());
	}
	@Override
	public void onBackPressed() 
	{
		// Back closes this activity.
		super.onBackPressed();
		finish();
	}

}
