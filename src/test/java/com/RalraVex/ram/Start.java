// The start: runs the app the way its host does. It starts the campaign stand-in, gives
// Robolectric's MediaPlayer media info for the tracks (the host's part), launches the activity
// that the manifest names for the launcher, lets the main looper run until the campaign has
// arrived and prints what the screen shows. The README's start command runs it.
package com.RalraVex.ram;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import campaign.CampaignServer;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() throws Exception {
		HttpServer server = CampaignServer.start("stubs/server", 18089);
		giveTracksMediaInfo();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.RalraVex.ram");
		MainActivity activity = (MainActivity) Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName())
						.asSubclass(android.app.Activity.class), intent).setup().get();
		idleUntil(() -> activity.lblName.length() > 0);
		System.out.println("Track: " + activity.songnameview.getText());
		System.out.println("Instruction dialog up: " + activity.instruction_dialog.dialog.isShowing());
		System.out.println("Campaign: " + activity.lblName.getText());
		server.stop(0);
	}

	static void giveTracksMediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	// Runs the main looper until done holds, for ten seconds at most.
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
