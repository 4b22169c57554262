/*
 * Shows the five stored top scores and marks the rank of the latest result. Scores come from the
 * "High_Plates_crossed" preferences under key_1 to key_5, and the rank comes from the "recent"
 * entry in "High_Score". If that rank is 1 to 5, anim makes the matching button opaque, scales it
 * in and plays a stamp sound at the volume saved in "sound". The back button and system back both
 * open the menu and finish this screen.
 */
package com.jalderex.shooter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

public class High_Score extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		TextView tv_1 = (TextView)findViewById(R.id.tv_high_score_1);
		TextView tv_2 = (TextView)findViewById(R.id.tv_high_score_2);
		TextView tv_3 = (TextView)findViewById(R.id.tv_high_score_3);
		TextView tv_4 = (TextView)findViewById(R.id.tv_high_score_4);
		TextView tv_5 = (TextView)findViewById(R.id.tv_high_score_5);
		String name = "High_Plates_crossed"; 
		SharedPreferences sp_plate = getSharedPreferences(name, MODE_PRIVATE);
		int hscore;
		// A missing key yields 0, so with nothing saved all five rows show 0.
		hscore = sp_plate.getInt("key_1", 0);
		tv_1.setText(""+hscore);
		hscore = sp_plate.getInt("key_2", 0);
		tv_2.setText(""+hscore);
		hscore = sp_plate.getInt("key_3", 0);
		tv_3.setText(""+hscore);
		hscore = sp_plate.getInt("key_4", 0);
		tv_4.setText(""+hscore);
		hscore = sp_plate.getInt("key_5", 0);
		tv_5.setText(""+hscore);
		Button iv_1 = (Button)findViewById(R.id.iv_high_score_1);
		Button iv_2 = (Button)findViewById(R.id.iv_high_score_2);
		Button iv_3 = (Button)findViewById(R.id.iv_high_score_3);
		Button iv_4 = (Button)findViewById(R.id.iv_high_score_4);
		Button iv_5 = (Button)findViewById(R.id.iv_high_score_5);
		name = "High_Score";
		// Any "recent" value outside 1 to 5, including the default 0 when nothing was saved,
		// leaves every button as it was.
		SharedPreferences recent = getSharedPreferences(name, MODE_PRIVATE);

		// highlight the rank of the most recent score
		if (recent.getInt("recent", 0) == 1) {
			anim(iv_1);		
		} else if (recent.getInt("recent", 0) == 2) {
			anim(iv_2);		
		} else if (recent.getInt("recent", 0) == 3) {
			anim(iv_3);		
		} else if (recent.getInt("recent", 0) == 4) {
			anim(iv_4);		
		} else if (recent.getInt("recent", 0) == 5) {
			anim(iv_5);		
		}
		
		Button ba = (Button)findViewById(R.id.b_highscore_back);
		ba.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The menu is started through an action string, so it is resolved by an intent
				// filter; finish() drops this screen from the back stack.
				Intent in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
				startActivity(in);
				overridePendingTransition(R.anim.right_2, R.anim.right);
				finish();
			}
		});		
	}
	/**
	 * Overridden so system back behaves exactly like the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
		startActivity(in);
		
		overridePendingTransition(R.anim.right_2, R.anim.right); 
		finish();
	}
	/**
	 * ScaleAnimation(3, 1, 3, 1) shrinks the button from triple size to normal over 500 ms,
	 * pivoting on its top-left corner because no pivot is given.
	 */
	public void anim(Button b) {
		b.setAlpha(1);
		ScaleAnimation sa = new ScaleAnimation(3, 1, 3, 1);			
		sa.setDuration(500);

		b.startAnimation(sa);			
		SharedPreferences s = getSharedPreferences("sound", MODE_PRIVATE);
		
		// The saved volume is divided by 100 before playing; a stored 50 gives 0.5 on both
		// channels.
		final float volume_sound = s.getInt("volume", 100);
		final SoundPool stamp;		
		stamp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// SoundPool loads asynchronously, so playing at once could be silent; the wait below also
		// gives the load time.
		final int stamping = stamp.load(this, R.raw.splash, 1);
		// play the stamp sound once the scale animation has finished
		Thread t1 = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// Sleeping on a separate thread keeps the UI thread free while the 500 ms
					// animation runs.
					Thread.sleep(500);

				} catch (InterruptedException e) {
					e.printStackTrace();
					
				} finally {
					// Playback is in finally, so it still happens if the sleep is interrupted; a
					// zero ID skips it.
					if (stamping != 0) {
						stamp.play(stamping,  volume_sound/100, volume_sound/100, 0, 0, 1);
					}
				}
			}
		});
		t1.start();
	}
}
