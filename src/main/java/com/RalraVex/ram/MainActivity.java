/*
 * Plays eight bundled audio tracks, each with a matching full-screen image, and lets the user step
 * through them with buttons or horizontal swipes. It also offers to set the current image as
 * wallpaper or the current track as the ringtone. Three parallel arrays indexed by currenttrack
 * hold the clip ids, the images and the titles. Each track change releases the player, builds a
 * new looping one at finalvolumevalue and swaps the single ImageView in the flipper. When the
 * device is online, an async task fetches campaign details as JSON and then the campaign image,
 * filling an ad panel that the first back press reveals.
 */
package com.RalraVex.ram;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnTouchListener {
	Button play, next, back, options, btnExit, btnInstallNow;
	AudioManager manager;
	/**
	 * currenttrack indexes songidlist, ImageList and songnamelist together, and every change wraps
	 * it within 0 to length minus 1. currentposition holds the playback offset in milliseconds
	 * that onPause saves and onResume seeks back to.
	 */
	int currentposition, currenttrack, screenwidth, screenheight;
	Integer ImageList[];
	Integer songidlist[];
	String songnamelist[];
	MediaPlayer mp;
	TextView songnameview;

	ViewFlipper flipper;
	Bitmap bitmap1;
	ImageView iv, imgView;

	instructiondialog instruction_dialog;
	// Progress Dialog
	private ProgressDialog pDialogExit;
	
	/**
	 * Set at the end of onCreate so that the onResume that follows it skips rebuilding the player
	 * that onCreate has just made.
	 */
	boolean hasoncreatebeencalled = false;
	boolean ispaused;
	/**
	 * True only between an onPause that stopped and released a playing player and the next
	 * onResume, which rebuilds the player from it.
	 */
	boolean pausedone;
	PowerManager powermanager;
	PowerManager.WakeLock mainlock;
	float finalvolumevalue;
	/**
	 * The x coordinate of the last ACTION_DOWN, which ACTION_UP compares against to tell the swipe
	 * direction.
	 */
	private float downXValue;
	ImageView imgViewAd1;
	TextView lblName, lblDiscription;
	ConnectionDetector cd;
	FrameLayout framemain;
	RelativeLayout relativeAd;
	private StartAppAd startAppAd = new StartAppAd(this);
	private static final String TAG_CampaignId = "CampaignId";
	private static final String TAG_CampaignName = "CampaignName";
	private static final String TAG_CampaignDesc = "CampaignDesc";
	private static final String TAG_CampaignURL = "CampaignURL";
	private static final String TAG_ImageUrl = "ImageURL";
	private static final String TAG_BUTTON_NAME = "ButonName";

	/**
	 * Filled by loadDetails from the JSON fields named by the TAG_ constants. They stay null until
	 * the request succeeds, or when their key is missing.
	 */
	String strCampaignId, strCampaignName, strCampaignDesc, strCampaignURL,
			strImageURL, strButtonName;

	// JSON parser class
	JSONParser jsonParser = new JSONParser();
	JSONArray Campion = null;
	String url;

	int volumevalue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The ad SDK is initialised before the splash and ad calls below use it.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		startAppAd.showAd();
		startAppAd.loadAd();
		//------------Find Id for layout
		framemain = (FrameLayout) findViewById(R.id.mainlayout);
		relativeAd = (RelativeLayout) findViewById(R.id.relativeAd);
		lblName = (TextView) findViewById(R.id.lblName);
		lblDiscription = (TextView) findViewById(R.id.lblDiscription);
		imgViewAd1 = (ImageView) findViewById(R.id.imageViewAd);

		//--------------set url---------------------------
		url = getResources().getString(R.string.ExitPageURL);

		btnExit = (Button) findViewById(R.id.btnExit);
		btnInstallNow = (Button) findViewById(R.id.btnInstall);

		// The player layout starts visible and the ad panel hidden. onBackPressed swaps them on
		// the first back press while online.
		framemain.setVisibility(View.VISIBLE);
		relativeAd.setVisibility(View.GONE);

		cd = new ConnectionDetector(getApplicationContext());
		// The campaign is fetched only when connected. Otherwise strCampaignURL stays null and the
		// Install button does nothing.
		if (cd.isConnectingToInternet()) {
			new loadDetails().execute();
		}

		btnExit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		btnInstallNow.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Without a fetched CampaignURL there is nothing to open.
				if (strCampaignURL != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(strCampaignURL));
					startActivity(intent);
				}
			}
		});

		Timer t = new Timer();
		TimerTask tt = new TimerTask() {

			@Override
			public void run() {
			}
		};
		t.schedule(tt, 2000);

		iv = null;
		iv = new ImageView(this);
		Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		screenheight = display.getHeight();
		screenwidth = display.getWidth();

		//-----------------Create Instance of dialog box---------------------
		instruction_dialog = new instructiondialog(this);
		// ------------------------Audio Clips--------------------------------------

		songidlist = new Integer[] { R.raw.song1, R.raw.song2, R.raw.song3,
				R.raw.song4, R.raw.song5, R.raw.song6, R.raw.song7, R.raw.song8 };

		// ----------------------------Images------------------------------------------------
		ImageList = new Integer[] { R.drawable.img1, R.drawable.img2,
				R.drawable.img3, R.drawable.img4, R.drawable.img5,
				R.drawable.img6, R.drawable.img7, R.drawable.img8 };

		// ----------------------------Audio Clip Name--------------------------------------------
		songnamelist = new String[] { "He Ram", "Mujhe Apne Saran",
				"Tu Hi Mata", "Raghupati Raghav", "Kabhi Ram Banke",
				"Duniya Chale Na", "Shree Ram Jay", "Jay Raghu Nandan" };

		// -----------------------current songname id---------------------------
		currentposition = 0;
		currenttrack = 0;

		// --------------------Initializing Audio Manager-------------------------------------

		manager = (AudioManager) getSystemService(AUDIO_SERVICE);

		hasoncreatebeencalled = true;

		ispaused = false;

		flipper = (ViewFlipper) findViewById(R.id.viewflipper);

		// -------------------Swipes on the main layout change the track-----------------------

		framemain.setOnTouchListener(this);

		// -----------------------Getting xml Id----------------------------------------------
		songnameview = (TextView) findViewById(R.id.audioclipname);
		play = (Button) findViewById(R.id.play);
		next = (Button) findViewById(R.id.next);
		back = (Button) findViewById(R.id.back);
		options = (Button) findViewById(R.id.options);

		// ----------Wake lock keeps the screen on while the app runs----------------
		powermanager = (PowerManager) getSystemService(POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed. The lock is held through
		// onPause and released only in onDestroy, so the acquire and release happen once each.
		mainlock = powermanager.newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "mylock");
		mainlock.acquire();

		// -------------------------Setting of the Audio Player---------------------------------
		mp = MediaPlayer.create(MainActivity.this,
				songidlist[currenttrack]);
		mp.setVolume(0.5f, 0.5f);
		// finalvolumevalue mirrors the volume set above, in the 0 to 1 range. Players rebuilt on
		// next, back, swipe and resume copy it.
		finalvolumevalue = 0.5f;
		// ----------------------Setting BitMap---------------------------------------------------
		iv.setImageResource(ImageList[currenttrack]);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		flipper.removeAllViews();
		flipper.addView(iv);
		// ----------------------End of Setting bitmap---------------------------------------

		songnameview.setText(songnamelist[currenttrack]);

		options.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				final String[] arrayfordialog = new String[] {
						"Set as wallpaper", "Set as ringtone" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);

				builder.setIcon(R.drawable.options);
				builder.setTitle("Settings")
						.setItems(arrayfordialog,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										// which is the index into arrayfordialog: 0 is the
										// wallpaper entry and 1 is the ringtone entry.
										if (which == 0) {
											WallpaperManager wallpapermanager = WallpaperManager
													.getInstance(getApplicationContext());
											try {
												Display display = getWindowManager()
														.getDefaultDisplay();
												int height = display
														.getHeight();
												int width = display.getWidth();
												// The current image is decoded and stretched to the
												// display's exact width and height, with filtering
												// off, before it becomes the wallpaper. If setBitmap
												// throws IOException, the trace is printed and no
												// toast appears.
												wallpapermanager
														.setBitmap(Bitmap
																.createScaledBitmap(
																		BitmapFactory
																				.decodeResource(
																						getResources(),
																						ImageList[currenttrack]),
																		width,
																		height,
																		false));
												Toast.makeText(
														MainActivity.this,
														"Wallpaper Set",
														Toast.LENGTH_LONG)
														.show();
											} catch (IOException e) {
												e.printStackTrace();
											}
										} else {
											// The chain stops at the first saveas call that
											// returns true. The "No Ringtone Set" toast shows only
											// after all eight calls return false.
											if (saveas(R.raw.song1)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song2)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song3)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song4)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song5)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song6)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song7)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else if (saveas(R.raw.song8)) {
												Toast.makeText(
														MainActivity.this,
														"Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											} else {
												Toast.makeText(
														MainActivity.this,
														"No Ringtone Set",
														Toast.LENGTH_LONG)
														.show();
											}
										}

									}
								});
				builder.create();

				builder.show();
			}
		});

		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Toggles playback. The button background shows the opposite action: the play
				// image while paused and the pause image while playing.
				if (mp.isPlaying()) {
					mp.pause();
					play.setBackgroundResource(R.drawable.play);

					ispaused = true;

				} else {
					ispaused = false;
					mp.start();

					songnameview.setText(songnamelist[currenttrack]);
					// Looping is set on each start, so a track repeats until the user changes it.
					mp.setLooping(true);

					play.setBackgroundResource(R.drawable.pause);

				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The old player is stopped and reset if it is playing when the button is pressed,
				// and released in any case.
				if (manager.isMusicActive()) {
					if (mp.isPlaying()) {
						mp.stop();
						mp.reset();
						mp.release();
					}
				}
				mp.release();
				// Stepping back from the first track wraps to the last. With 8 tracks,
				// currenttrack 0 becomes 7.
				if (currenttrack == 0) {
					currenttrack = songidlist.length - 1;
				} else {
					currenttrack--;
				}

				mp = MediaPlayer.create(MainActivity.this,
						songidlist[currenttrack]);
				// The new player takes the stored volume, so a track change keeps the level that
				// was set on the previous player.
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);
				// A fresh ImageView replaces the flipper's only child, so the flipper always holds
				// exactly one view. The right-push animations mark a backward step.
				iv = null;
				iv = new ImageView(MainActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(MainActivity.this, R.anim.push_right_in);
				flipper.setOutAnimation(MainActivity.this,
						R.anim.push_right_out);
				flipper.showPrevious();

			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (manager.isMusicActive()) {
					if (mp.isPlaying()) {
						mp.stop();
						mp.reset();
						mp.release();
					}
				}
				mp.release();
				// Stepping past the last track wraps to the first. With 8 tracks, currenttrack 7
				// becomes 0.
				if (currenttrack == songidlist.length - 1) {
					currenttrack = 0;
				} else {
					currenttrack++;
				}

				mp = MediaPlayer.create(MainActivity.this,
						songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);
				iv = null;
				iv = new ImageView(MainActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				// The left-push animations mark a forward step, mirroring the back button.
				flipper.setInAnimation(MainActivity.this, R.anim.push_left_in);
				flipper.setOutAnimation(MainActivity.this, R.anim.push_left_out);
				flipper.showNext();
			}
		});

	}

	// Copies the current track to external storage and makes it the default ringtone.
	public boolean saveas(int ressound) {
		// The bytes copied come from the track at currenttrack.
		int id = songidlist[currenttrack].intValue();
		InputStream fIn = getBaseContext().getResources().openRawResource(id);
		byte[] buffer = null;
		try {
			// The buffer is sized from available() and filled by a single read. Any IOException
			// from opening, reading or closing makes the method return false before anything is
			// written.
			buffer = new byte[fIn.available()];
			fIn.read(buffer);
			fIn.close();
		} catch (IOException e) {
			return false;
		}

		// Each call writes to the same file, Ring.mp3, and overwrites whatever an earlier call
		// saved there. The directory is created first if it does not exist.
		String path = "/sdcard/sounds/media/";
		String filename = "Ring.mp3";
		boolean exists = (new File(path)).exists();
		if (!exists) {
			new File(path).mkdirs();
		}

		FileOutputStream save = null;
		try {
			// A FileNotFoundException means the output file could not be opened, so the method
			// returns false. A failed write closes the stream and also returns false.
			save = new FileOutputStream(path + filename);
			save.write(buffer);
			save.flush();
			save.close();
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			try {
				save.close();
			} catch (IOException closeerror) {
			}
			return false;
		}

		// The media scanner broadcast asks the system to index the newly written file.
		this.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + path + filename)));

		File ringtoneFile = new File(path, filename);
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA,
				ringtoneFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "RingTone");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "Demo Artist");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
				.getAbsolutePath());

		// Any existing MediaStore row for the same file path is deleted before the insert.
		// Repeated saves therefore leave one row for Ring.mp3, not a growing list of duplicates.
		getContentResolver().delete(
				uri,
				MediaStore.MediaColumns.DATA + "=\""
						+ ringtoneFile.getAbsolutePath() + "\"", null);
		// The inserted row's URI becomes the default ringtone, and the method reports success.
		Uri newUri = getContentResolver().insert(uri, values);
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, newUri);
		return true;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		// Returning true at the end consumes ACTION_DOWN, so this listener also receives the
		// ACTION_UP that completes the swipe.
		case MotionEvent.ACTION_DOWN:
			downXValue = event.getX();
			break;

		// The swipe direction comes only from comparing the x coordinates of press and release.
		// For example, down at 300 and up at 100 makes downXValue greater, so it plays the next
		// track. Equal coordinates match neither branch and change nothing.
		case MotionEvent.ACTION_UP:
			float currentX = event.getX();

			// Handling left to right screen swap.
			if (downXValue < currentX) {
				// ---left to right---

				if (manager.isMusicActive()) {
					if (mp.isPlaying()) {
						mp.stop();
						mp.reset();
						mp.release();
					}
				}
				mp.release();
				// A left-to-right swipe does the same as the back button, including the wrap from
				// 0 to the last track.
				if (currenttrack == 0) {
					currenttrack = songidlist.length - 1;
				} else {
					currenttrack--;
				}

				mp = MediaPlayer.create(MainActivity.this,
						songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);
				iv = null;
				iv = new ImageView(MainActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();
				flipper.addView(iv);
				flipper.setInAnimation(MainActivity.this, R.anim.push_right_in);
				flipper.setOutAnimation(MainActivity.this,
						R.anim.push_right_out);
				flipper.showPrevious();

			}

			// Handling right to left screen swap.
			if (downXValue > currentX) {
				// ---right to left---

				if (manager.isMusicActive()) {
					if (mp.isPlaying()) {
						mp.stop();
						mp.reset();
						mp.release();
					}
				}
				mp.release();
				// A right-to-left swipe does the same as the next button, including the wrap from
				// the last track to 0.
				if (currenttrack == songidlist.length - 1) {
					currenttrack = 0;
				} else {
					currenttrack++;
				}

				mp = MediaPlayer.create(MainActivity.this,
						songidlist[currenttrack]);
				mp.setVolume(finalvolumevalue, finalvolumevalue);
				mp.start();
				mp.setLooping(true);
				songnameview.setText(songnamelist[currenttrack]);
				play.setBackgroundResource(R.drawable.pause);
				iv = null;
				iv = new ImageView(MainActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(ImageList[currenttrack]);
				flipper.removeAllViews();

				flipper.addView(iv);
				flipper.setInAnimation(MainActivity.this, R.anim.push_left_in);
				flipper.setOutAnimation(MainActivity.this, R.anim.push_left_out);
				flipper.showNext();

			}

			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
		// The position is saved and the player released only if it was playing. A paused player is
		// left as it is and pausedone stays false.
		if (manager.isMusicActive()) {
			if (mp.isPlaying()) {
				currentposition = mp.getCurrentPosition();
				mp.stop();
				mp.release();
				pausedone = true;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		// The first resume after onCreate only clears the flag, because onCreate already built the
		// player.
		if (hasoncreatebeencalled) {
			hasoncreatebeencalled = false;
		} else if (pausedone) {
			// The player is rebuilt because onPause released it. It restarts the saved track at
			// the stored volume and seeks to the position captured in onPause.
			mp = MediaPlayer.create(MainActivity.this,
					songidlist[currenttrack]);
			mp.setVolume(finalvolumevalue, finalvolumevalue);
			mp.start();
			mp.setLooping(true);
			mp.seekTo(currentposition);
			pausedone = false;
		}
	}
      /**
       * Counts back presses while online. The first press reveals the ad panel and the second
       * finishes the activity.
       */
      int backpos=0;
	@Override
	public void onBackPressed() {

		// super.onBackPressed is never called, so the activity closes only through finish() in the
		// branches below.
		if (!cd.isConnectingToInternet()) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Lord Ram Rintones");
			alert.setMessage("Are you really sure want to exit");
			alert.setIcon(R.drawable.ram_icon);
			// Offline, the Yes button, set as the negative button, finishes the activity. The No
			// button only dismisses the dialog.
			alert.setCancelable(false).setNegativeButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							MainActivity.this.finish();
						}
					});
			alert.setCancelable(false).setPositiveButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();

						}

					});
			AlertDialog dialoge = alert.create();
			dialoge.show();

		} else {
			backpos++;
			// Online, the first press hands the back event to the ad SDK and swaps the player
			// layout for the campaign panel. A second press finishes.
			if (backpos >= 2) {
				finish();
			} else {
				startAppAd.onBackPressed();
				framemain.setVisibility(View.GONE);
				relativeAd.setVisibility(View.VISIBLE);
			}
		}
		// The player is paused, so the play button can start it again if the user stays. onDestroy
		// releases it when the activity finishes.
		if (manager.isMusicActive()) {
			if (mp.isPlaying()) {
				mp.pause();

			}
		}
	}

	@Override
	protected void onDestroy() {
		// This releases the wake lock acquired once in onCreate, along with the current player,
		// before the superclass teardown.
		mainlock.release();
		mp.release();
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	// -------------JSon Parsing-----------------------

	class loadDetails extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Fetches the exit-page campaign details from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// getting JSON from URL
			JSONObject json = jsonParser.makeHttpRequest(url, "GET", params);
			if (json != null) {

				try {
					// Storing each json item in variable
					strButtonName = json.getString(TAG_BUTTON_NAME);
					strCampaignDesc = json.getString(TAG_CampaignDesc);
					strCampaignId = json.getString(TAG_CampaignId);
					strCampaignName = json.getString(TAG_CampaignName);
					strCampaignURL = json.getString(TAG_CampaignURL);
					strImageURL = json.getString(TAG_ImageUrl);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			runOnUiThread(new Runnable() {
				public void run() {
					// Fields that the request left null leave their labels empty.
					if (strCampaignDesc != null) {
						lblDiscription.setText(Html.fromHtml(strCampaignDesc));
					}
					if (strCampaignName != null) {
						lblName.setText(Html.fromHtml(strCampaignName));
					}
					// The image load is chained here so that it starts only after the JSON request
					// has finished and strImageURL is set, or left null.
					new LoadImage().execute(strImageURL);
				}
			});
		}

		/**
		 * Background Async Task to Load Image by url
		 * */
		private class LoadImage extends AsyncTask<String, String, Bitmap> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Bitmap doInBackground(String... args) {
				try {
					InputStream in = (InputStream) new URL(args[0]).getContent();
					// The decoded bitmap is stored in the shared bitmap1 field as well as being
					// returned.
					bitmap1 = BitmapFactory.decodeStream(in);
					in.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				return bitmap1;
			}

			@Override
			protected void onPostExecute(Bitmap image) {

				// The ad image is set only when a bitmap was decoded. Otherwise the view keeps its
				// layout default.
				if (image != null) {
					imgViewAd1.setImageBitmap(image);
				}
			}
		}

	}
}
