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

/**
 * Game-over screen: files the plates count into the five-slot high table, adds this run's points
 * to the stored total and counts them over.
 */
public class Result extends Activity {
	
	// Declaring the variables
	TextView tvscore,tvtotalscore;
	Intent in;
	Button main,high,replay;
	SharedPreferences sp,sp_plate,recent;
	boolean hi,replaying;
	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.result);
    	Bundle b = getIntent().getExtras();
    	
    	// Getting plates crossed from previous view (gamepanel)
    	int point = b.getInt("plates");
    	hi=false;  //if on this screen high score achieved high stamp animation is displayed
    	count = 0;	//to get which rank does the user achieved in high score
    	replaying = false;
    	
    	//high stamp button used for the animation
    	high = (Button)findViewById(R.id.b_result_high_stamp);
    	high.setAlpha(1f);
    	
    	SharedPreferences.Editor edit;
    	String value = "Score";
    	sp = getSharedPreferences(value, MODE_PRIVATE);
    	value="High_Plates_crossed";
    	sp_plate = getSharedPreferences(value, MODE_PRIVATE);
    	value = "High_Score";
    	recent = getSharedPreferences(value,MODE_PRIVATE);
    	
    	
    	// inserting the plates count into the 5 highest scores, shifting the lower ones down
    	int temp,old_total;
    	
    	// Insert with carry: each slot whose stored value is at most point takes point and hands
    	// its old value down, and count stops a slot being revisited. E.g. table 10,8,5,3,1 with 7
    	// becomes 10,8,7,5 and key_5 receives 3.
    	while(true){
	    	if(sp_plate.getInt("key_1", 0)<=point && count<1)
	    	{
	    		temp=sp_plate.getInt("key_1", 0);
	    		edit = sp_plate.edit();
	    		edit.putInt("key_1", point);
	    		edit.commit();
	    		point=temp;
	    		count=1;
	    		
	    		// Only first place writes "recent", always with 1, and only first place sets hi.
	    		if(!hi){
		    		edit = recent.edit();
		    		edit.putInt("recent", count);
		    		edit.commit();
	    		}
	    		hi=true;
	    	}
	    	else if(sp_plate.getInt("key_2", 0)<=point && count<2)
	    	{
	    		temp=sp_plate.getInt("key_2", 0);
	    		edit = sp_plate.edit();
	    		edit.putInt("key_2", point);
	    		edit.commit();
	    		point=temp;
	    		count=2;
	    	}
	    	else if(sp_plate.getInt("key_3", 0)<=point && count<3)
	    	{
	    		temp=sp_plate.getInt("key_3", 0);
	    		edit = sp_plate.edit();
	    		edit.putInt("key_3", point);
	    		edit.commit();
	    		point=temp;
	    		count=3;
	    	}
	    	else if(sp_plate.getInt("key_4", 0)<=point && count<4)
	    	{
	    		temp=sp_plate.getInt("key_4", 0);
	    		edit = sp_plate.edit();
	    		edit.putInt("key_4", point);
	    		edit.commit();
	    		point=temp;
	    		count=4;
	    	}
	    	else{
	    		break;
	    	}
    	}
    	
    	// key_5 takes whatever value was carried down; the value it held before is dropped.
    	if(sp_plate.getInt("key_5", 0)<=point && count<5)
    	{
    		edit = sp_plate.edit();
    		edit.putInt("key_5", point);
    		edit.commit();
    		count=5;
    	}
    	
    	tvscore = (TextView)findViewById(R.id.tvoriginalscore);
    	tvtotalscore = (TextView)findViewById(R.id.tvtotalscore);
    	// Shows the total before this run's points are added, so the count-down starts from it.
    	tvtotalscore.setText(""+sp.getInt("total_points", 0));
    	// Getting  score from previous view (gamepanel) in int variable score
    	final int score = b.getInt("points");
    	
    	// seting score in game over screen texts
    	tvscore.setText(score+"");
    	
    	// adding the earned points to the total points
    	old_total = sp.getInt("total_points", 0);
    	edit = sp.edit();
    	edit.putInt("total_points", old_total+score);
    	edit.commit();
    	
    	
        // The guard keeps 2000/score from dividing by zero. Steps are spread over about 2 s: 400
        // points give 5 ms each, and above 2000 the delay is 0.
        if(score>0)
        	// Decrementing Animation
        	new Thread(new Runnable() {
    			
    			private int counter= score;
    			long delay_timer=2000/score;
    			private int total=0;
    			
    			
    			@Override
    			public void run(){
    				
    				// counting the score down into the total
    				while(counter>total){
	    					try {
	    						Thread.sleep(delay_timer);
	    					} catch (InterruptedException e) {
	    						e.printStackTrace();
	    					}
	    					// Views are changed on the UI thread; score falls as total rises by
	    					// the same amount.
	    					tvscore.post(new Runnable() {
	    						@Override
	    						public void run() {
	    							tvscore.setText(""+counter);
	    							tvtotalscore.setText(""+(old_total + score - counter));
	    						}
	    					});
	    				counter--;
	    			}
	    		}
	    	}).start();
    	
    	// Getting plates crossed from previous view (gamepanel)
    	point = b.getInt("plates");
    	
    	Custm_Font_1 tv_score = (Custm_Font_1)findViewById(R.id.tv_score_scored);
    	Custm_Font_1 tv_plates = (Custm_Font_1)findViewById(R.id.tv_plate_jumped);
    	
    	tv_plates.setText(point+"");
    	tv_score.setText(score+"");
    	
    	main = (Button)findViewById(R.id.b_result_mainmenu);
    	main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
		    	startActivity(in);
		    	overridePendingTransition(R.anim.right_2, R.anim.right);
		    	finish();
			}
		});
    	
    	replay = (Button)findViewById(R.id.b_result_replay);
    	replay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Set before leaving so onPause does not also start the menu.
				replaying=true;
				in = new Intent("android.intent.action.GAME_SHOOTER_JALDEREX");
		    	startActivity(in);
		    	overridePendingTransition(R.anim.right_2, R.anim.right);
		    	finish();
			}
		});
    	
    	
    	// checking whether high score pg achieved
    	if(hi){
    		
    		// defing scale animation for high stamp to appear
    		ScaleAnimation sa = new ScaleAnimation(3f,1f,3f,1f);
    		sa.setDuration(500);
    		high.startAnimation(sa);
    		
    		// Taking volume value from the sound settings
    		
    		SharedPreferences sou;
    		value="sound";
    		sou = getSharedPreferences(value, MODE_PRIVATE);
    		// Stored volume runs 0 to 100 (default 100) and is scaled to SoundPool's 0 to 1.
    		final float volume_sound = sou.getInt("volume", 100);

    		
    		// defining sound components
    		final SoundPool stamp = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
    		
    		// loading th sound
    		final int stamping = stamp.load(this, R.raw.high_stamp,1);
    		
    		// using thread for delay animation with sound
    		new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Waits out the 500 ms stamp animation so the sound lands with it.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					finally{
						if(stamping !=0)
							stamp.play(stamping, volume_sound/100, volume_sound/100, 0, 0, 1.0f);
					}
				}
			}).start();
			hi=false;
    	}
    	else{
    		high.setAlpha(0f);
    	}
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
		startActivity(in);
		overridePendingTransition(R.anim.right_2, R.anim.right);
		finish();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving without finishing returns to the menu and closes this screen. Replay, main menu
		// and back have already started their own screen and finished.
		if(!replaying && !isFinishing()){
    		Intent in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
    		startActivity(in);
			overridePendingTransition(R.anim.right_2, R.anim.right);
    		finish();
    	}
	}
	
}
