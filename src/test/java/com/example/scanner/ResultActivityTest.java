/*
 * Opens ResultActivity with each id and checks the verdict text on the button textView1, accepting
 * any of the random outcomes a real run can give.
 */
package com.example.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest
{
	private static final String MOODS = "Awesome|Crazy|Sad|Excited|Cool|Proud|Silly|Angry|Shy|Confused|Emotional|Relaxed|Sick|Funny|Heartbroken";

	private ResultActivity start(int id)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("id", id);
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	private static String verdict(ResultActivity activity)
	{
		return ((Button) activity.findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void showsTheVerdictOfEachScanAndBackCloses()
	{
		ResultActivity lie = this.start(1);
		Button button = lie.findViewById(R.id.textView1);
		// The lie verdict can go either way, so each outcome is checked only against its own
		// colour.
		if (verdict(lie).equals("You are a Liar."))
		{
			assertEquals(Color.RED, button.getCurrentTextColor());
		}
		else
		{
			assertEquals("You are Honest.", verdict(lie));
			assertEquals(Color.GREEN, button.getCurrentTextColor());
		}

		String age = verdict(this.start(2));
		// Passing the text as the message shows the actual verdict on failure; the pattern allows
		// ages 10 to 59.
		assertTrue(age, age.matches("You are [1-5][0-9] years old\\."));

		ResultActivity mood = this.start(3);
		// MOODS is spliced in as a regex alternation, so only those fifteen words match.
		assertTrue(verdict(mood), verdict(mood).matches("You are feeling (" + MOODS + ")\\."));

		mood.onBackPressed();
		assertTrue(mood.isFinishing());
	}

	@Test
	public void unknownIdKeepsTheLayoutsWord()
	{
		// Id 4 is one past the menu's three ids; the button keeps its layout text.
		assertEquals("Result", verdict(this.start(4)));
	}
}
