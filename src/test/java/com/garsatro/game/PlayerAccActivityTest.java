/*
 * Drives the player screen, reached from home with a saved name. It covers resuming a saved round,
 * linking to and unlinking from Facebook, showing stars and the player's picture, and returning
 * home. It also covers taking a photo through a media store provider registered by the test, and
 * the paid-version offer. Every screen is reached through AppDriver, so shared preferences written
 * before a screen opens are what that screen reads.
 */
package com.garsatro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.facebook.android.SessionStore;
import com.garsatro.game.practicelevel1.PracticiceLevel1HardActivity;
import com.lanvavik.game.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Native graphics let the photo test encode a real JPEG and have it decoded back at its true size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerAccActivityTest {
	@Test
	public void resumeOpensTheSavedRoundOrSaysThereIsNone() {
		Activity account = AppDriver.player("Ann");
		AppDriver.click(account, R.id.btn_resume);
		// With no resume_game entry, the resume button only shows a toast.
		assertEquals("You currently do not have any games to resume", AppDriver.toast());
		assertNull(AppDriver.nextIntent());

		// The entry holds the round's simple class name together with its sum and divisor, and the
		// resumed round displays both.
		AppDriver.prefs("resume_game").edit().putString("resume_class_p1", "PracticiceLevel1HardActivity")
				.putInt("resume_sum_p1", 31415).putInt("resume_divisor_p1", 7).commit();
		AppDriver.click(account, R.id.btn_resume);
		Activity round = AppDriver.next();
		assertTrue(round instanceof PracticiceLevel1HardActivity);
		assertEquals("31415", ((TextView) round.findViewById(R.id.subsum)).getText().toString());
		assertEquals("7", ((TextView) round.findViewById(R.id.subdiviser)).getText().toString());
	}

	@Test
	public void facebookImageConnectsThenOffersToDisconnect() {
		Activity account = AppDriver.player("Ann");
		AppDriver.click(account, R.id.imgfb1);
		// The session is saved off the main thread, so the test waits until the stored name
		// appears; here that name is "No Name".
		AppDriver.waitFor(() -> SessionStore.getName(account).equals("No Name"));
		assertTrue(SessionStore.restore(new Facebook("app"), account));

		// Once the player is connected, a second tap asks whether to drop the connection instead
		// of connecting again.
		AppDriver.click(account, R.id.imgfb1);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete current Facebook connection?", shadowOf(alert).getMessage().toString());
	}

	@Test
	public void showsStarsAndTheSavedPictureOrTheDefault() {
		AppDriver.prefs("player_stars").edit().putInt("player1_star", 12).commit();
		Activity account = AppDriver.player("Ann");
		// The star count is read from player_stars when the screen is created and shown after an
		// asterisk and a space, so 12 appears as "* 12".
		assertEquals("* 12", ((TextView) account.findViewById(R.id.textView_star)).getText().toString());
		ImageView picture = account.findViewById(R.id.img_user_pic);
		// With no saved photo, the default image is set as the background and no foreground
		// drawable is set.
		assertEquals(R.drawable.player_1, shadowOf(picture.getBackground()).getCreatedFromResId());
		assertNull(picture.getDrawable());
	}

	@Test
	public void homeAndBackOpenTheHomeScreen() {
		Activity account = AppDriver.player("Ann");
		AppDriver.click(account, R.id.btnhome);
		assertTrue(account.isFinishing());
		assertTrue(AppDriver.next() instanceof HomePageActivity);

		// A fresh player screen is needed because the first one has already finished.
		account = AppDriver.player("Ann");
		account.onBackPressed();
		assertTrue(account.isFinishing());
		assertTrue(AppDriver.next() instanceof HomePageActivity);
	}

	@Test
	public void takenPhotoBecomesThePlayersPicture() throws Exception {
		// The device's media store: it is handed the camera's output file and answers with its
		// content Uri, as Android does for an app that targets an SDK before 30.
		final String[] scanned = new String[1];
		// The provider writes the path it is called with into scanned, a one-element array,
		// because locals captured by an anonymous class must be effectively final. It answers with
		// the content Uri that the app then hands to the camera.
		ContentProvider media = new ContentProvider() {
			@Override
			public Bundle call(String method, String arg, Bundle extras) {
				scanned[0] = arg;
				Bundle out = new Bundle();
				out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
				return out;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				return null;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		};
		ProviderInfo info = new ProviderInfo();
		// Registering the provider under MediaStore's authority sends the app's media store calls
		// to it.
		info.authority = MediaStore.AUTHORITY;
		media.attachInfo(AppDriver.context(), info);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
		Activity account = AppDriver.player("Ann");
		AppDriver.click(account, R.id.btn_upload);
		ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Take Photo", chooser.getItems()[0].toString());
		// Picking the first item, Take Photo, starts the camera for a result.
		chooser.clickOnItem(0);
		Intent camera = shadowOf(account).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		assertEquals("content://media/external/images/media/1",
				camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
		File output = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
		// The app asked the media store about temp.jpg in external storage, the file the camera is
		// expected to write.
		assertEquals(output.getAbsolutePath(), scanned[0]);

		// A 6 by 4 red JPEG is written to that file, as a camera would write it, before the OK
		// result arrives.
		Bitmap photo = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(output)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);
		// A successful photo sets player1_flag to 1 in player_stars.
		assertEquals(1, AppDriver.prefs("player_stars").getInt("player1_flag", 0));

		// A reopened player screen shows the picture decoded from the file, still 6 by 4 pixels.
		ImageView picture = AppDriver.player("Ann").findViewById(R.id.img_user_pic);
		Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		assertEquals(6, shown.getWidth());
		assertEquals(4, shown.getHeight());
	}

	@Test
	public void challengeOffersThePaidVersion() {
		Activity account = AppDriver.player("Ann");
		AppDriver.click(account, R.id.btn_challenge);
		Dialog paid = AppDriver.dialog();
		// Closing the offer dismisses it without opening anything.
		paid.findViewById(R.id.btnclose).performClick();
		assertFalse(paid.isShowing());
		assertNull(AppDriver.nextIntent());

		AppDriver.click(account, R.id.btn_challenge);
		paid = AppDriver.dialog();
		paid.findViewById(R.id.btnbuy).performClick();
		assertFalse(paid.isShowing());
		// Buying dismisses the offer and opens a store page whose id query names the app's
		// package.
		Intent store = AppDriver.nextIntent();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("play.google.com", store.getData().getHost());
		assertEquals("com.garsatro.game", store.getData().getQueryParameter("id"));
	}
}
