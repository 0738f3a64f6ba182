/*
 * Drives MainActivity under Robolectric with a simulated thumb on its touch image and checks what
 * each timing of press and lift leads to. Before each test, setUp registers the three sounds with
 * the media shadow, pauses the choreographer and launches the activity with id 2. The touch helper
 * feeds events to the image and idle advances the main looper's clock, so every assertion depends
 * on how many milliseconds have been idled since the press.
 */
package com.example.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity activity;

	@Before
	public void setUp()
	{
		for (int sound : new int[] { R.raw.scan_inprogress, R.raw.error_sound, R.raw.finish_sound })
		{
			// ShadowMediaPlayer needs each sound's resource URI registered before it can prepare
			// it; 60000 ms outlasts every idle here, so no sound ends by itself.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.example.scanner/" + sound),
					new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
		// Frames then advance only as idle moves the looper clock.
		ShadowChoreographer.setPaused(true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 2);
		this.activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private void touch(int action)
	{
		long now = SystemClock.uptimeMillis();
		// Both times are now and the point is (0, 0); only the action differs between presses and
		// lifts.
		this.activity.findViewById(R.id.imageTouch).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	private void idle(int millis)
	{
		// Steps of 20 ms let delayed messages and frames run in order; 1500 ms is 75 steps, and a
		// remainder below 20 still costs a whole step.
		for (int t = 0; t < millis; t += 20)
		{
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
	}

	private Vibrator vibrator()
	{
		return (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Test
	public void holdingTheThumbScansThenOpensTheResult()
	{
		this.touch(MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, this.activity.findViewById(R.id.textView1).getVisibility());
		assertEquals(View.VISIBLE, this.activity.findViewById(R.id.imageLogo).getVisibility());
		assertTrue(this.activity.scanSound.isPlaying());
		assertTrue(this.activity.scanSound.isLooping());
		assertTrue(shadowOf(this.vibrator()).isVibrating());

		// 8800 ms after the press the finish sound and progress dialog are expected, but no result
		// yet.
		this.idle(8800);
		assertTrue(this.activity.finishSound.isPlaying());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		// Lifting the thumb once the sweeps are over does not abort the scan.
		this.touch(MotionEvent.ACTION_UP);
		assertNull(shadowOf(this.activity).getNextStartedActivity());

		// The result opens within 10800 ms of the press and carries the id 2 given in setUp.
		this.idle(2000);
		Intent result = shadowOf(this.activity).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(2, result.getIntExtra("id", 0));
		assertTrue(this.activity.isFinishing());
	}

	@Test
	public void liftingEarlyStopsTheScanAndATouchStartsAgain()
	{
		this.touch(MotionEvent.ACTION_DOWN);
		this.idle(1500);
		this.touch(MotionEvent.ACTION_UP);
		assertEquals("Put your thumb again", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, this.activity.findViewById(R.id.textView1).getVisibility());
		assertEquals(View.GONE, this.activity.findViewById(R.id.imageLogo).getVisibility());
		assertTrue(this.activity.errorSound.isPlaying());
		assertFalse(shadowOf(this.vibrator()).isVibrating());
		// A cancelled scan leaves no delayed result behind in the following 8000 ms.
		this.idle(8000);
		assertNull(shadowOf(this.activity).getNextStartedActivity());

		this.touch(MotionEvent.ACTION_DOWN);
		// A fresh press runs the whole scan again; 11000 ms covers the 10800 ms the first test
		// needs.
		this.idle(11000);
		assertEquals(ResultActivity.class.getName(),
				shadowOf(this.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void liftingInTheLastUpwardSweepOpensNoResult()
	{
		this.touch(MotionEvent.ACTION_DOWN);
		this.idle(7400);
		// A lift at 7400 ms, before the 8800 ms point, still aborts.
		this.touch(MotionEvent.ACTION_UP);
		assertEquals("Put your thumb again", ShadowToast.getTextOfLatestToast());
		// 7400 + 4000 = 11400 ms passes the 10800 ms by which a result would otherwise open.
		this.idle(4000);
		assertNull(shadowOf(this.activity).getNextStartedActivity());
	}
}
