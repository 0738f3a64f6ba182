/*
 * Shows three buttons, each opening MainActivity with an id extra of 1, 2 or 3. The scan screen
 * hands that id on to ResultActivity, which uses it to pick the reading to show.
 */
package com.example.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MenuActivity extends Activity implements View.OnClickListener {

	Button btnAge, btnLie, btnMood;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		this.btnLie = this.findViewById(R.id.btnLie);
		this.btnAge = this.findViewById(R.id.btnAge);
		this.btnMood = this.findViewById(R.id.btnMood);

		this.btnLie.setOnClickListener(this);
		this.btnAge.setOnClickListener(this);
		this.btnMood.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{

		this.intent = new Intent(MenuActivity.this, MainActivity.class);

		// Each listened button sets its own id before the shared startActivity. A view matching no
		// case would start the scan without an id extra.
		switch (v.getId()) 
		{
		case R.id.btnLie:
			this.intent.putExtra("id", 1);
			break;

		case R.id.btnAge:
			this.intent.putExtra("id", 2);

			break;

		case R.id.btnMood:
			this.intent.putExtra("id", 3);

			break;

		}
		startActivity(this.intent);
	}
}
