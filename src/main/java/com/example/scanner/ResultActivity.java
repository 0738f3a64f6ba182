/*
 * Shows a random fake reading for the id picked in MenuActivity: 1 gives an honest-or-liar
 * verdict, 2 an age and 3 a mood, all in one view. onCreate draws all three random numbers first,
 * then the id's switch picks which one is shown. An id outside 1 to 3 leaves the view as the
 * layout set it.
 */
package com.example.scanner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import java.util.Random;

public class ResultActivity extends Activity {

	Button tv1;
	int no, age, mood;
	Random random;
	int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		this.id = this.getIntent().getExtras().getInt("id");
		this.random = new Random();
		// no runs from 1 to 10. lieDetector calls the even values a liar, five of the ten, so both
		// verdicts are equally likely.
		this.no = this.random.nextInt(10) + 1;
		// nextInt(50) gives 0 to 49, so age runs from 10 to 59.
		this.age = this.random.nextInt(50) + 10;
		// mood is 1 to 15.
		this.mood = this.random.nextInt(15) + 1;
		this.tv1 = this.findViewById(R.id.textView1);

		switch (this.id) 
		{
		case 1:
			this.lieDetector();
			break;

		case 2:
			this.ageScanner();
			break;

		case 3:
			this.moodScanner();
			break;
		}
	}

	void lieDetector() 
	{
		if (this.no % 2 == 0)
		{
			this.tv1.setTextColor(Color.RED);
			this.tv1.setText("You are a Liar.");
		} 
		else 
		{
			this.tv1.setTextColor(Color.GREEN);
			this.tv1.setText("You are Honest.");
		}
	}

	void ageScanner() 
	{
		this.tv1.setText("You are " + this.age + " years old.");
	}

	void moodScanner() 
	{
		// Each of the fifteen possible values has its own case, so every draw sets a text.
		switch (this.mood) {
		case 1:
			this.tv1.setText("You are feeling Awesome.");
			break;
		case 2:
			this.tv1.setText("You are feeling Crazy.");
			break;
		case 3:
			this.tv1.setText("You are feeling Sad.");
			break;
		case 4:
			this.tv1.setText("You are feeling Excited.");
			break;
		case 5:
			this.tv1.setText("You are feeling Cool.");
			break;
		case 6:
			this.tv1.setText("You are feeling Proud.");
			break;
		case 7:
			this.tv1.setText("You are feeling Silly.");
			break;
		case 8:
			this.tv1.setText("You are feeling Angry.");
			break;
		case 9:
			this.tv1.setText("You are feeling Shy.");
			break;
		case 10:
			this.tv1.setText("You are feeling Confused.");
			break;
		case 11:
			this.tv1.setText("You are feeling Emotional.");
			break;
		case 12:
			this.tv1.setText("You are feeling Relaxed.");
			break;
		case 13:
			this.tv1.setText("You are feeling Sick.");
			break;
		case 14:
			this.tv1.setText("You are feeling Funny.");
			break;
		case 15:
			this.tv1.setText("You are feeling Heartbroken.");
		}
	}

	@Override
	public void onBackPressed() 
	{
		// MainActivity finished itself before starting this screen, so closing here returns past
		// the scan.
		this.finish();
	}
}
