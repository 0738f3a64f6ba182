/*
 * Runs a timed scan that lasts only while a touch is held. Pressing the touch image starts a
 * looping sound, a vibration pattern and a logo that sweeps down and up. Lifting early aborts the
 * scan with an error sound and a toast. onAnimationEnd chains the sweeps and, after the third up
 * sweep, plays the finish sound, shows a progress dialog and opens ResultActivity two seconds
 * later. The touch handler and the animation callbacks coordinate only through sweeps.
 */
package com.example.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class MainActivity extends Activity implements Animation.AnimationListener
{
	ImageView imgTouch,imgLogo;
	MediaPlayer scanSound,errorSound,finishSound;
	Animation animMove,animMoveUp;
	Vibrator vibro;
	// sweeps counts finished down-and-up sweeps; 5 marks an aborted scan
	int sweeps=0,id=1;
	long[] vibrationPattern={0};
	TextView tvmsg;
	Intent intent;
	ProgressDialog pg;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		scanSound= MediaPlayer.create(MainActivity.this, R.raw.scan_inprogress);
		errorSound= MediaPlayer.create(MainActivity.this, R.raw.error_sound);
		finishSound= MediaPlayer.create(MainActivity.this, R.raw.finish_sound);
		
		// Entries alternate wait and buzz, starting with a wait: four one-second buzzes over
		// 500+1000+500+1000+500+1000+500+1000+500 = 6500 ms. The repeat index of -1 in onTouch
		// plays it once.
		vibrationPattern= new long[]{500,1000,500,1000,500,1000,500,1000,500};

		tvmsg=findViewById(R.id.textView1);
		imgLogo=findViewById(R.id.imageLogo);
		
		// MenuActivity always sends this id; it is passed on unchanged to ResultActivity when the
		// scan finishes.
		id=getIntent().getExtras().getInt("id");
		
		imgTouch=findViewById(R.id.imageTouch);
		// Both sweep bounds are fixed here from the current Y and height. A later change in layout
		// does not move them.
		animMove=new TranslateAnimation
				(0, 0, imgTouch.getY()-50, imgTouch.getY()+imgLogo.getHeight()+350);
		animMoveUp= new TranslateAnimation
				(0,0,imgTouch.getY()+imgLogo.getHeight()+350,imgTouch.getY()-50);
		vibro= (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		animMove.setAnimationListener(this);
		animMoveUp.setAnimationListener(this);
		// Six chained sweeps of 1000 ms each mean a full scan needs about six seconds of holding.
		animMove.setDuration(1000);
		animMoveUp.setDuration(1000);
		// Fill-after keeps the logo at each sweep's end position until the next sweep starts.
		animMove.setFillAfter(true);
		animMoveUp.setFillAfter(true);
		imgTouch.setOnTouchListener(new View.OnTouchListener() 
		{			
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					imgTouch.setImageResource(R.drawable.scaning_selecter);
					scanSound.setLooping(true);
					scanSound.start();
					vibro.vibrate(vibrationPattern, -1);
					tvmsg.setVisibility(View.VISIBLE);
					// Resetting clears an abort mark of 5, so onAnimationEnd can chain the sweeps
					// again.
					sweeps=0;
					imgLogo.setVisibility(View.VISIBLE);
					imgLogo.startAnimation(animMove);
					break;
					
					
				case MotionEvent.ACTION_UP:
					imgTouch.setImageResource(R.drawable.scaning);
					// sweeps reaches 3 only after the last upward sweep ends, so lifting the thumb
					// then does not abort the scan.
					if(sweeps!=3)
					{
						scanSound.pause();
						scanSound.release();
						scanSound=null;
						// A fresh player replaces the released one, so the next touch plays the
						// sound from the start.
						scanSound=MediaPlayer.create(MainActivity.this, R.raw.scan_inprogress);
						if (sweeps<=3)
						{
							// Setting 5 stops onAnimationEnd from starting the upward sweep after
							// a downward one.
							sweeps=5;
							imgLogo.clearAnimation();
							tvmsg.setVisibility(View.GONE);
							errorSound.start();
							imgLogo.setVisibility(View.GONE);
							vibro.cancel();
							Toast.makeText(MainActivity.this, "Put your thumb again", Toast.LENGTH_SHORT).show();
						}
					}
					
				}
				// Consuming the press lets this view receive the ACTION_UP of the same gesture.
				return true;
			}
		});
}

	/**
	 * Chains down, up, down, up, down, up; after the third upward sweep (sweeps == 2) it finishes
	 * the scan, then sweeps becomes 3.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		if(animation==animMove)
		{
			if(sweeps!=5)
			{
				imgLogo.startAnimation(animMoveUp);
			}
			
		}
		else if(animation==animMoveUp)
		{
			// Trace of the up-sweep ends: at sweeps 0 it restarts downward, then 1; at 1 it
			// restarts, then 2; at 2 it finishes the scan, then 3.
			if(sweeps<2)
			{
				imgLogo.startAnimation(animMove);
				
				
			}
			else if(sweeps==2)
			{
				// The player is paused only while it is actually playing.
				if(scanSound.isPlaying())
				{
					scanSound.pause();
				}
				finishSound.start();
				tvmsg.setVisibility(View.GONE);
				pg=ProgressDialog.show(MainActivity.this,"Please Wait...","Analyzing Result ",true);
				
				Handler handler=new Handler();
				// The dialog stays up for the 2000 ms delay. Finishing before starting the result
				// means Back from it skips this screen.
				handler.postDelayed(new Runnable() 
				{
					
					
					@Override
					public void run() 
					{
						intent= new Intent(MainActivity.this,ResultActivity.class); 
						intent.putExtra("id", id);
						finish();
						startActivity(intent);
					}
				}, 2000);
			}
			sweeps++;
		}
	}

	@Override
	protected void onDestroy()
	{
		// The dialog and the players go with this screen, whether or not the scan finished.
		if(pg!=null)
		{
			pg.dismiss();
		}
		scanSound.release();
		errorSound.release();
		finishSound.release();
		super.onDestroy();
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}
}
