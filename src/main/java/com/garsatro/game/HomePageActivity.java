/*
 * Home screen with a player button and buttons that open the video, hints and support screens. The
 * player's name is kept in the private "player_name" preferences under "player1_name". While that
 * key still reads as the default "player1", tapping the player button first shows a translucent
 * dialog that asks for a name and stores it. After that, the button shows the stored name and a
 * tap goes straight to PlayerAccActivity. Both player paths finish this activity, while the other
 * three screens open on top of it.
 */
package com.garsatro.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvavik.game.R;

public class HomePageActivity extends Activity {
	/**
	 * This is public and static, so it is shared across instances; it is set to 1 when the player
	 * button is tapped.
	 */
	public static int flag_player_star = 0;
	SharedPreferences spPlayerName;
	int flag_player = 0;
	Button btnplayer1, btnvideo, btnhints, btnsupport;
	TextView txttitle1, txttitle2, txttitle3, name1, name2, name3, name4, name5;
	MediaPlayer mp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page);
		spPlayerName = getSharedPreferences("player_name", Context.MODE_PRIVATE);

		// This must run before the listeners are set, because it assigns the button fields they
		// are attached to.
		setupallview();

		btnplayer1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag_player = 1;
				flag_player_star = 1;
				// The default "player1" is returned when the key is absent, so a missing entry and
				// a stored literal "player1" both lead to the name dialog.
				if (spPlayerName.getString("player1_name", "player1").equals(
						"player1")) {
					final Dialog dialog = new Dialog(HomePageActivity.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.player_name);
					// Closing via back or the close image saves nothing, so the next tap asks for
					// the name again.
					dialog.setCancelable(true);
					dialog.show();

					final EditText editPlayerName = (EditText) dialog
							.findViewById(R.id.edtPlayerName);
					Button btnPlayerSubmit = (Button) dialog
							.findViewById(R.id.btnSubmitName);
					ImageView imageClose = (ImageView) dialog
							.findViewById(R.id.btnPlayerNameClose);

					imageClose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					btnPlayerSubmit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A name is accepted unless it is exactly empty or exactly one space.
							// For example, "  Ann" passes and is stored as typed.
							if (!editPlayerName.getText().toString()
									.equals("")
									&& !editPlayerName.getText().toString()
											.equals(null)
									&& !editPlayerName.getText().toString()
											.equals(" ")) {
								finish();
								dialog.dismiss();
								Intent i = new Intent(HomePageActivity.this,
										PlayerAccActivity.class);
								SharedPreferences.Editor editor = spPlayerName
										.edit();
								editor.putString("player1_name",
										editPlayerName.getText().toString());
								// commit writes synchronously, so the name is saved before the
								// next screen is started.
								editor.commit();
								startActivity(i);
							} else {
								Toast.makeText(getApplicationContext(),
										"Please enter valid player name..!!",
										Toast.LENGTH_LONG).show();
							}
						}
					});
				} else {
					// A name is already stored, so the dialog is skipped.
					finish();
					Intent i = new Intent(HomePageActivity.this,
							PlayerAccActivity.class);
					startActivity(i);
				}
			}
		});

		btnvideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomePageActivity.this,
						VideoPlayActivity.class);
				startActivity(i);
			}

		});

		btnhints.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomePageActivity.this,
						HintsActivity.class);
				startActivity(i);
			}
		});

		btnsupport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomePageActivity.this,
						SupportActivity.class);
				startActivity(i);
			}
		});
	}

	private void setupallview() {

		Typeface tf = Typeface.createFromAsset(getAssets(), "segoeprb.ttf");
		btnplayer1 = (Button) findViewById(R.id.btnplayer1);
		// The button shows the stored name, or "player1" if none has been saved.
		btnplayer1.setText(spPlayerName.getString("player1_name", "player1"));
		btnvideo = (Button) findViewById(R.id.btnvideo);
		btnhints = (Button) findViewById(R.id.btnhints);
		btnsupport = (Button) findViewById(R.id.btnsupport);
		txttitle1 = (TextView) findViewById(R.id.txttitle1);
		txttitle2 = (TextView) findViewById(R.id.txttitle2);
		txttitle3 = (TextView) findViewById(R.id.txttitle3);

		name1 = (TextView) findViewById(R.id.name1);
		name2 = (TextView) findViewById(R.id.name2);
		name3 = (TextView) findViewById(R.id.name3);
		name4 = (TextView) findViewById(R.id.name4);
		name5 = (TextView) findViewById(R.id.name5);

		name1.setTypeface(tf);
		name2.setTypeface(tf);
		name3.setTypeface(tf);
		name4.setTypeface(tf);
		name5.setTypeface(tf);

		txttitle1.setTypeface(tf);
		txttitle2.setTypeface(tf);
		txttitle3.setTypeface(tf);
	}
}
