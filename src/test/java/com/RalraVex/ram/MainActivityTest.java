/*
 * Robolectric tests that drive MainActivity through its package-visible fields and views, then
 * check the track, picture, player, dialogs and exit page. Each test calls start first, which
 * builds the activity through the full lifecycle and keeps the controller for later pause, resume
 * or destroy calls. Before each test, Start gives every shadow MediaPlayer media info so tracks
 * can prepare and play. Campaign tests run CampaignServer on loopback, either on port 18089 or on
 * a free port whose address is put into the activity's url field. Pictures are compared only by
 * their top-left pixel.
 */
package com.RalraVex.ram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import campaign.CampaignServer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Relative to the working directory: the JSON that CampaignServer serves, read here to get the
	 * expected name and install URL.
	 */
	private static final Path CAMPAIGN = Path.of("stubs/server/campaign.json");

	/**
	 * Set by start; tests that call pause, resume or destroy rely on start having run first.
	 */
	private ActivityController<MainActivity> controller;

	/**
	 * Runs before every test, so any player the activity creates, including one rebuilt on resume,
	 * has a duration.
	 */
	@Before
	public void giveTracksMediaInfo() {
		Start.giveTracksMediaInfo();
	}

	/**
	 * Offline is made by clearing the active network, so getActiveNetworkInfo returns null and the
	 * app sees no connection; online keeps Robolectric's default network. setup runs create, start
	 * and resume before the activity is returned.
	 */
	private MainActivity start(boolean online) {
		if (!online) {
			ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
					.getSystemService(ConnectivityManager.class);
			shadowOf(connectivity).setActiveNetworkInfo(null);
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	/**
	 * Casts to BitmapDrawable, so any other drawable type fails with ClassCastException rather
	 * than a clean assertion.
	 */
	private static int pixel(Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
	}

	/**
	 * Decodes the resource afresh, so equal results mean the same picture only as far as the
	 * images differ in their top-left pixel.
	 */
	private static int pixel(MainActivity a, int drawableId) {
		return BitmapFactory.decodeResource(a.getResources(), drawableId).getPixel(0, 0);
	}

	private static int shownPicture(MainActivity a) {
		// Assumes the flipper's current child is an ImageView.
		return pixel(((ImageView) a.flipper.getCurrentView()).getDrawable());
	}

	private static void assertShows(MainActivity a, String name, int drawableId) {
		assertEquals(name, a.songnameview.getText().toString());
		assertEquals(pixel(a, drawableId), shownPicture(a));
		assertTrue(a.mp.isPlaying());
		assertTrue(a.mp.isLooping());
		// The shadow records the volume set on the player; 0.5 is the expected left channel level.
		assertEquals(0.5f, shadowOf(a.mp).getLeftVolume(), 0);
	}

	/**
	 * Down and up share y 200, so only x decides direction: 250 to 50 moves to the next track, 50
	 * to 250 to the previous one.
	 */
	private static void swipe(MainActivity a, float fromX, float toX) {
		a.framemain.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		a.framemain.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	private static void chooseOption(MainActivity a, int item) {
		// Opens the options dialog; index 0 sets the wallpaper and 1 the ringtone, as the tests
		// below use them.
		a.options.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void startShowsFirstTrackAndInstructionDialog() {
		MainActivity a = start(false);
		assertEquals("He Ram", a.songnameview.getText().toString());
		assertEquals(pixel(a, R.drawable.img1), shownPicture(a));
		assertEquals(View.VISIBLE, a.framemain.getVisibility());
		assertEquals(View.GONE, a.relativeAd.getVisibility());
		// The wake lock must be held while the activity runs and released once it is destroyed.
		assertTrue(a.mainlock.isHeld());
		Dialog dialog = a.instruction_dialog.dialog;
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
		controller.pause().stop().destroy();
		assertFalse(a.mainlock.isHeld());
	}

	@Test
	public void playButtonPlaysLoopingThenPauses() {
		MainActivity a = start(false);
		a.play.performClick();
		assertTrue(a.mp.isPlaying());
		assertTrue(a.mp.isLooping());
		assertEquals(pixel(a, R.drawable.pause), pixel(a.play.getBackground()));
		a.play.performClick();
		assertFalse(a.mp.isPlaying());
		assertEquals(pixel(a, R.drawable.play), pixel(a.play.getBackground()));
	}

	@Test
	public void nextAndBackWrapAtBothEnds() {
		MainActivity a = start(false);
		a.play.performClick();
		// Tells the shadow AudioManager that music is playing, as a running track would on a
		// device.
		shadowOf(a.manager).setIsMusicActive(true);
		MediaPlayer first = a.mp;
		// Going back from the first track wraps to the last one, and the old player must have been
		// released, reaching END.
		a.back.performClick();
		assertShows(a, "Jay Raghu Nandan", R.drawable.img8);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		// Next from the last track wraps to the first, and a second next reaches track two.
		a.next.performClick();
		assertShows(a, "He Ram", R.drawable.img1);
		a.next.performClick();
		assertShows(a, "Mujhe Apne Saran", R.drawable.img2);
	}

	@Test
	public void swipesChangeTrackBothWays() {
		MainActivity a = start(false);
		swipe(a, 250, 50);
		assertShows(a, "Mujhe Apne Saran", R.drawable.img2);
		// Two backward swipes from track two pass track one and wrap to the last.
		swipe(a, 50, 250);
		swipe(a, 50, 250);
		assertShows(a, "Jay Raghu Nandan", R.drawable.img8);
	}

	@Test
	public void setAsWallpaperUsesShownPictureAtDisplaySize() {
		MainActivity a = start(false);
		a.next.performClick();
		chooseOption(a, 0);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(a))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The shown picture must be scaled to the screen's width and height before it is set.
		assertEquals(a.screenwidth, wallpaper.getWidth());
		assertEquals(a.screenheight, wallpaper.getHeight());
		assertEquals(pixel(a, R.drawable.img2), wallpaper.getPixel(0, 0));
		assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsRingtoneCopiesShownTrack() throws Exception {
		MainActivity a = start(false);
		a.next.performClick();
		chooseOption(a, 1);
		// Track two plays song2, so the copied ring file must match that raw resource byte for
		// byte.
		byte[] track = a.getResources().openRawResource(R.raw.song2).readAllBytes();
		Path ring = Path.of("/sdcard/sounds/media/Ring.mp3");
		assertArrayEquals(track, Files.readAllBytes(ring));
		ShadowContentResolver resolver = shadowOf(a.getContentResolver());
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements()
				.get(resolver.getInsertStatements().size() - 1);
		assertEquals(ring.toString(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
		Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE);
		// The ringtone setting ends in a row id, so a value like .../media/5 becomes .../media,
		// which must equal the URI the insert went to.
		assertEquals(insert.getUri(), Uri.parse(ringtone.toString().replaceFirst("/\\d+$", "")));
		assertEquals("Ringtone Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseReleasesTrackAndResumeRebuildsItAtSavedPosition() {
		MainActivity a = start(false);
		a.next.performClick();
		shadowOf(a.manager).setIsMusicActive(true);
		// Advancing the looper 400 ms moves the shadow player's clock, so the saved position is at
		// least 400.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		MediaPlayer before = a.mp;
		int position = before.getCurrentPosition();
		assertTrue(position >= 400);
		// Pausing must release the player; resuming must build a new one that is prepared and
		// seeked back to the same position.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
		controller.resume();
		ShadowLooper.idleMainLooper();
		assertNotSame(before, a.mp);
		assertShows(a, "Mujhe Apne Saran", R.drawable.img2);
		assertEquals(position, a.mp.getCurrentPosition());
	}

	@Test
	public void onlineExitPageShowsCampaignThenFinishes() throws Exception {
		HttpServer server = CampaignServer.start("stubs/server", 18089);
		try {
			MainActivity a = start(true);
			// Waits, for at most ten seconds, until the campaign image has loaded in the
			// background and been set.
			Start.idleUntil(() -> a.imgViewAd1.getDrawable() != null);
			JSONObject campaign = new JSONObject(Files.readString(CAMPAIGN));
			assertEquals(campaign.getString("CampaignName"), a.lblName.getText().toString());
			assertEquals("A campaign served by the stand-in in stubs/server.",
					a.lblDiscription.getText().toString());
			assertEquals(BitmapFactory.decodeFile("stubs/server/campaign.png").getPixel(0, 0),
					pixel(a.imgViewAd1.getDrawable()));
			// On the first back press with a campaign the exit page replaces the main frame
			// instead of finishing.
			a.onBackPressed();
			assertEquals(View.GONE, a.framemain.getVisibility());
			assertEquals(View.VISIBLE, a.relativeAd.getVisibility());
			assertFalse(a.isFinishing());
			a.btnInstallNow.performClick();
			Intent install = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals(campaign.getString("CampaignURL"), install.getDataString());
			// The second back press, on the exit page, finishes the activity.
			a.onBackPressed();
			assertTrue(a.isFinishing());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void onlineExitPageWithoutCampaignStillShowsAndFinishes() throws Exception {
		// No server is started here, so loadDetails gets no campaign; get blocks until the
		// background work ends, and idling runs its result on the main thread.
		MainActivity a = start(true);
		a.new loadDetails().execute().get();
		ShadowLooper.idleMainLooper();
		assertEquals(0, a.lblName.length());
		a.onBackPressed();
		assertEquals(View.VISIBLE, a.relativeAd.getVisibility());
		// With no campaign URL, the install button must start no activity.
		a.btnInstallNow.performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void offlineExitAsksFirst() {
		MainActivity a = start(false);
		a.play.performClick();
		shadowOf(a.manager).setIsMusicActive(true);
		// ASSERT makes the shadow throw on any call invalid for the player's state, so exiting
		// must leave the player usable.
		shadowOf(a.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		a.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you really sure want to exit", shadowOf(ask).getMessage().toString());
		// The positive button keeps the app running, hides no main page behind the exit page, and
		// the track can still play.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ask.isShowing());
		assertFalse(a.isFinishing());
		assertEquals(View.GONE, a.relativeAd.getVisibility());
		a.play.performClick();
		assertTrue(a.mp.isPlaying());
		a.onBackPressed();
		// The negative button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
	}

	@Test
	public void campaignRequestAnswersNullWhenNothingOrNoJsonAnswers() throws Exception {
		// Port 0 lets the system choose a free port. The PNG body is not JSON, so parsing fails
		// and null comes back.
		HttpServer server = CampaignServer.start("stubs/server", 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		JSONParser parser = new JSONParser();
		assertNull(parser.makeHttpRequest(base + "campaign.png", "GET", new ArrayList<>()));
		server.stop(0);
		// Once the server stops, the connection is refused and the request again answers null.
		assertNull(parser.makeHttpRequest(base + "campaign.json", "GET", new ArrayList<>()));
	}

	@Test
	public void campaignWithoutImageUrlFillsLabelsOnly() throws Exception {
		// The campaign lacks ImageURL and is served from a temporary folder; the activity's url is
		// pointed there and loadDetails is run directly.
		JSONObject campaign = new JSONObject(Files.readString(CAMPAIGN));
		campaign.remove("ImageURL");
		Path folder = Files.createTempDirectory("campaign");
		Files.writeString(folder.resolve("campaign.json"), campaign.toString());
		HttpServer server = CampaignServer.start(folder.toString(), 0);
		try {
			MainActivity a = start(false);
			a.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/campaign.json";
			a.new loadDetails().execute();
			Start.idleUntil(() -> a.lblName.length() > 0);
			assertEquals(campaign.getString("CampaignName"), a.lblName.getText().toString());
			// Gives any image load time to finish and post its result before checking that no
			// drawable was set.
			Thread.sleep(300);
			ShadowLooper.idleMainLooper();
			assertNull(a.imgViewAd1.getDrawable());
		} finally {
			server.stop(0);
		}
	}
}
