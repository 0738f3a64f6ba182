/*
 * Checks that the app has exactly one launcher activity and that its three buttons start
 * MainActivity with ids 1, 2 and 3 in order.
 */
package com.example.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest
{
	@Test
	public void launcherOpensMenuWhoseButtonsStartTheScans() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Resolved through the package manager, so the test follows whichever activity the
		// manifest marks as launcher; exactly one must match.
		List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
		assertEquals(1, entries.size());
		Class<? extends Activity> start = Class.forName(entries.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(start, launcher).setup().get();

		int[] buttons = { R.id.btnLie, R.id.btnAge, R.id.btnMood };
		for (int n = 0; n < buttons.length; n++)
		{
			menu.findViewById(buttons[n]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
			// The button at index n must send id n + 1, e.g. btnMood at index 2 sends 3.
			assertEquals(n + 1, started.getIntExtra("id", 0));
		}
	}
}
