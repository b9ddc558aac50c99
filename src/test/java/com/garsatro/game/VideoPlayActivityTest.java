/*
 * Covers the video screen opened from home. Its play button starts a bundled clip, hides itself
 * while the clip plays and comes back when it ends. Its share button signs in to Facebook and
 * posts a wall message, and once signed in it offers to disconnect first. Posting finishes on
 * other threads, so the tests count AsyncFacebookRunner log lines and wait for the toast instead
 * of asserting straight away.
 */
package com.garsatro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.SessionStore;
import com.lanvavik.game.R;

import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
	private static Activity openVideo() {
		AppDriver.click(AppDriver.launch(), R.id.btnvideo);
		return AppDriver.next();
	}

	@Test
	public void playStartsTheClipAndReplaysItAtTheEnd() throws Exception {
		Activity video = openVideo();
		View play = video.findViewById(R.id.Playagain);
		AppDriver.click(video, R.id.Playagain);
		ShadowVideoView clip = shadowOf((VideoView) video.findViewById(R.id.videoView1));
		// The clip is the raw resource addressed by package name and resource id.
		assertEquals("android.resource://com.lanvavik.game/" + R.raw.mizards_rap_video, clip.getVideoURIString());
		assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
		assertEquals(View.INVISIBLE, play.getVisibility());

		// Registers media lasting 1000 ms under the data source "clip", so that a prepared
		// MediaPlayer can be passed to the completion listener the screen installed.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource("clip");
		player.prepare();
		clip.getOnCompletionListener().onCompletion(player);
		assertEquals(View.VISIBLE, play.getVisibility());
		AppDriver.click(video, R.id.Playagain);
		// Play-again starts the player handed to the completion callback, which is why that player
		// reports that it is playing.
		assertTrue(player.isPlaying());
		assertEquals(View.INVISIBLE, play.getVisibility());
	}

	private static List<LogItem> posts() {
		// Each post writes one log line under this tag, so the size of the list counts the posts.
		return ShadowLog.getLogsForTag("AsyncFacebookRunner");
	}

	private static void awaitPost(int count) {
		AppDriver.waitFor(() -> posts().size() == count);
		// Waits for the success toast only after the count is reached, then checks that the newest
		// post carries the share text.
		AppDriver.waitFor(() -> "News posted on Facebook.".equals(AppDriver.toast()));
		assertTrue(posts().get(count - 1).msg.contains(
				"Struggling with long division? Watch this cool video and download the app."));
	}

	@Test
	public void shareSignsInAndPostsThenOffersToDisconnect() {
		Activity video = openVideo();
		AppDriver.click(video, R.id.btnvideofb);
		awaitPost(1);
		// Signing in stores "No Name" as the session name.
		assertEquals("No Name", SessionStore.getName(video));

		AppDriver.click(video, R.id.btnvideofb);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete current Facebook connection?", shadowOf(alert).getMessage().toString());
		// Declining the disconnect keeps the session and posts again.
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		awaitPost(2);

		AppDriver.click(video, R.id.btnvideofb);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> ShadowToast.showedToast("Disconnected from Facebook. Please Reconnect to Share..."));
		// Agreeing disconnects and shows a toast. The screen then signs in again, so a third post
		// follows and a session is stored once more.
		awaitPost(3);
		assertTrue(SessionStore.restore(new Facebook("app"), video));
	}

	@Test
	public void aPostThatTheServiceRefusesIsNotReportedAsPosted() throws Exception {
		Activity video = openVideo();
		// WallPostListener is a private inner class, so its constructor takes the outer activity
		// and has to be reached through reflection.
		Constructor<?> listener = Class.forName(VideoPlayActivity.class.getName() + "$WallPostListener")
				.getDeclaredConstructor(VideoPlayActivity.class);
		listener.setAccessible(true);
		((RequestListener) listener.newInstance(video)).onComplete(
				"{\"error\":{\"message\":\"(#200) The user hasn't authorized the application to perform this action\"}}");
		// A response carrying an error object must produce the failure toast, not the success one.
		assertEquals("Facebook post failed", AppDriver.toast());
	}
}
