/*
 * Hosts a run of the game. onCreate lays a GamePanel and several inflated overlays (pause button
 * and menu, revival dialog, left and right prompts, start screen) over one RelativeLayout, loads
 * five sound effects and looping music, and opens preferences for coins, volumes and settings. The
 * click listeners change the panel's public flags directly. gameover, check_visible, leftclick and
 * rightclick post their view changes with runOnUiThread, so they can be called off the UI thread.
 * Leaving goes either to a result screen, which sets score_going, or back to the menu through
 * onPause.
 */
package com.jalderex.shooter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class Game extends Activity {
	GamePanel game_panel;
	/**
	 * Screen size in pixels from the default display, used to size and place the overlays.
	 */
	int heights, widths;
	// Pause
	RelativeLayout rel_main_game;
	LayoutInflater myinflator;

	View pausebutton;
	/**
	 * Pausing only sets pause_game and pauses the music, and Continue_list below undoes both. The
	 * panel thread is not stopped here.
	 */
	View.OnClickListener pause_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			pausebutton.setVisibility(View.GONE);
			pausemenu.setVisibility(View.VISIBLE);

			game_panel.pause_game = true;
			mp.pause();
		}
	};

	View pausemenu;
	Button mainmenu;
	Button continue_game;

	View.OnClickListener Continue_list = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			pausemenu.setVisibility(View.GONE);
			pausebutton.setVisibility(View.VISIBLE);
			game_panel.pause_game = false;
			mp.start();
		}
	};

	/**
	 * This does not open the menu itself. finish leads to onPause, which starts the menu activity
	 * because score_going is still false.
	 */
	View.OnClickListener To_main_menu_list = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			game_panel.thread.setRunning(false);
			mp.stop();
			finish();
		}
	};

	// Tuitrial

	View tuitorial;

	/**
	 * Starts the run by placing y half a running-frame height above the first platform's top, then
	 * unpausing and starting music. For example, top 600 and frame height 120 give y = 540.
	 */
	View.OnClickListener tuitorial_button = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			game_panel.y = game_panel.platform.hei.get(0)
					- (game_panel.run.running.get(0).getHeight() / 2);
			game_panel.pause_game = false;
			tuitorial.setVisibility(View.GONE);
			mp.start();
		}
	};
	Button tuit;
	Button tuit_butt;
	SharedPreferences tuitorial_iruka;
	SharedPreferences.Editor tuito;

	// Right left

	View right;
	Button b_right;

	/**
	 * Answers the right prompt by switching the panel from running and jumping to a fresh shooting
	 * animation, then resuming.
	 */
	View.OnClickListener tuitorial_right = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			game_panel.pause_game = false;
			game_panel.running = false;
			game_panel.jumping = false;
			game_panel.shoot.animtime = 0;
			game_panel.shooting = true;
			game_panel.run.animtime = 0;
			right.setVisibility(View.GONE);
		}
	};

	View left;
	Button b_left;

	/**
	 * Answers the left prompt by starting a fresh jump with check cleared, then resuming.
	 */
	View.OnClickListener tuitorial_left = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			game_panel.pause_game = false;
			game_panel.check = false;
			game_panel.running = false;
			game_panel.shooting = false;
			game_panel.jump.animtime = 0;
			game_panel.jumping = true;
			game_panel.run.animtime = 0;
			left.setVisibility(View.GONE);
		}
	};

	// Death

	View heart;
	ImageButton heart_click;
	Button heart_avoid;
	Custm_Font_1 tv_value;
	Custm_Font_1 tv_total_coins;

	/**
	 * Coin cost of the next revival. It is set to 500 in onCreate and multiplied by 5 after each
	 * paid revival, giving 500, 2500, 12500.
	 */
	int life_points;
	View.OnClickListener heart_accept = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A revival is affordable when stored coins alone, or stored coins plus this run's
			// score, are strictly greater than the cost. An exact match is refused.
			if (score.getInt("total_points", 0) > life_points
					|| (score.getInt("total_points", 0) + game_panel.txt.score) > life_points) {
				{

					game_panel.dead = false;
					game_panel.super_speed = true;
					game_panel.shooting = false;
					game_panel.obj.name.set(0, "none");
					game_panel.obj.pattern.set(0, "none");
					game_panel.obj.powerupsdis.set(0, 100);
					game_panel.obj.powerupshei.set(0, 100);
					game_panel.powers = true;
					game_panel.super_run = true;
					game_panel.two_x = false;
					game_panel.super_jump = false;
					game_panel.coinmagnet = false;
					game_panel.power.count = 0;
					game_panel.death.animtime = 0;
					game_panel.beaming = false;
					game_panel.onplatform = true;
					game_panel.check = true;
					// Puts the runner back on the first platform as a super run, with powers reset
					// and the first pickup slot set to "none".
					game_panel.y = game_panel.platform.hei.get(0);

					game_panel.beam.x = game_panel.run.x
							+ game_panel.shoot.shoot_1.get(0).getWidth() * 3
							/ 4;
					game_panel.beam.animtime = 0;
					SharedPreferences.Editor edit_score = score.edit();
					// Payment comes from stored coins when they exceed the cost. Otherwise the
					// shortfall is taken from this run's score and stored coins drop to 0. For
					// example, stored 300, score 400 and cost 500 leave a score of 200.
					if (score.getInt("total_points", 0) > life_points)
					{
						edit_score.putInt("total_points",
								score.getInt("total_points", 0)
										- life_points);
					}

					else
					{
						game_panel.txt.score += score.getInt("total_points", 0)
								- life_points;
						edit_score.putInt("total_points", 0);
					}

					edit_score.commit();

					// The cost rises only here, after a paid revival; a refused revival shows the
					// toast instead.
					life_points = life_points * 5;
					heart.setVisibility(View.GONE);

					// Refills the bar to its width divided by 1.8 before its values are
					// recomputed.
					game_panel.bar.rect_value = (float) (game_panel.bar.bar.getWidth() / 1.8);
					game_panel.bar.getvalueof_rect_decre();
					game_panel.bar.getvaluestring(0);

					game_panel.blasting = true;
					game_panel.blast.initialize();
					mp.start();
				}

			}

			else {

				Toast.makeText(getApplicationContext(),
						"You don't have enough coins for revival",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Declining ends the run and sends score and plates to the result activity. score_going is set
	 * before leaving so that onPause does not also open the menu.
	 */
	View.OnClickListener heart_reject = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			game_panel.pause_game = true;
			game_panel.thread.setRunning(false);
			Bundle b = new Bundle();
			b.putInt("points", game_panel.txt.score); // Your score
			b.putInt("plates", game_panel.txt.plates);
			Intent in = new Intent(
					"android.intent.action.RESULT_SHOOTER_JALDEREX");
			in.putExtras(b);

			shoot.stop(shooting);
			coin.stop(coining);
			score_going = true;
			startActivity(in);
			overridePendingTransition(R.anim.left_2, R.anim.left);

			mp.stop();
			finish();
		}
	};

	/**
	 * Holds "total_points", the coin total kept across runs.
	 */
	SharedPreferences score;
	/**
	 * Becomes true once the run leaves for the result screen. onPause checks it so the menu is not
	 * opened as well.
	 */
	boolean score_going;
	SharedPreferences power_up;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game);
		plate_length=getSharedPreferences("Plate_Length", Context.MODE_PRIVATE);
		rel_main_game = (RelativeLayout) findViewById(R.id.rel_lay_game);
		// Getting Screen width and height
		DisplayMetrics ds = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(ds);
		heights = ds.heightPixels;
		widths = ds.widthPixels;
		// Setting up game panel
		game_panel = new GamePanel(getApplicationContext(), Game.this, widths, heights);
		// The panel stays paused until a start-screen button is tapped.
		game_panel.pause_game = true;
		rel_main_game.addView(game_panel);
		// Pause Button View
		myinflator = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pausebutton = myinflator.inflate(R.layout.pause, null, false);

		// Places the pause button near the top centre. For example, width 1920 gives x = 960 - 64
		// = 896.
		pausebutton.setX(widths / 2 - widths / 30);
		pausebutton.setY(0);
		rel_main_game.addView(pausebutton);
		pausemenu = myinflator.inflate(R.layout.pause_menu, null, false);
		rel_main_game.addView(pausemenu);
		// The pause menu, like the revival dialog below, is half the screen wide and half the
		// background high. It is placed a quarter in from the left and a quarter down the
		// background, so it sits centred over it.
		pausemenu.setY(game_panel.background.y
				+ (game_panel.background.backbitmap.getHeight() / 4));
		pausemenu.setX(widths / 4);
		pausemenu.getLayoutParams().height = game_panel.background.backbitmap
				.getHeight() / 2;
		pausemenu.getLayoutParams().width = widths / 2;
		pausemenu.setVisibility(View.GONE);

		pausebutton.setOnClickListener(pause_click);
		// Buttons are looked up only after their layout has been added to rel_main_game, because
		// Activity.findViewById searches the content view. Looking them up before the addView
		// calls would find nothing.
		mainmenu = (Button) findViewById(R.id.b_mainmenu);
		continue_game = (Button) findViewById(R.id.b_continue);
		mainmenu.setOnClickListener(To_main_menu_list);
		continue_game.setOnClickListener(Continue_list);

		heart = myinflator.inflate(R.layout.heart_button, null, false);
		rel_main_game.addView(heart);
		heart.setY(game_panel.background.y
				+ (game_panel.background.backbitmap.getHeight() / 4));
		heart.setX(widths / 4);
		heart.getLayoutParams().height = game_panel.background.backbitmap
				.getHeight() / 2;
		heart.getLayoutParams().width = widths / 2;
		heart.setVisibility(View.GONE);

		heart_click = (ImageButton) findViewById(R.id.b_heart);
		heart_avoid = (Button) findViewById(R.id.b_no_heart);
		heart_click.setOnClickListener(heart_accept);
		heart_avoid.setOnClickListener(heart_reject);

		// Setting Up Font

		tv_value = (Custm_Font_1) findViewById(R.id.tv_life_points);
		tv_total_coins = (Custm_Font_1) findViewById(R.id.tv_total_coins);

		// Setting Score
		life_points = 500;
		score = getSharedPreferences("Score", Context.MODE_PRIVATE);

		// Getting Right and left

		right = myinflator.inflate(R.layout.right, null, false);
		rel_main_game.addView(right);
		right.setVisibility(View.GONE);
		b_right = (Button) findViewById(R.id.b_right);
		b_right.setOnClickListener(tuitorial_right);

		left = myinflator.inflate(R.layout.left, null, false);
		rel_main_game.addView(left);
		left.setVisibility(View.GONE);
		b_left = (Button) findViewById(R.id.b_left);
		b_left.setOnClickListener(tuitorial_left);

		// Tuitrial USIng Shared

		tuitorial_iruka = getSharedPreferences("Tuitrial",Context.MODE_PRIVATE);
		
		power_up = getSharedPreferences("Power_Up", Context.MODE_PRIVATE);
		tuitorial = myinflator.inflate(R.layout.game_before_start, null, false);
		rel_main_game.addView(tuitorial);

		tuit = (Button) findViewById(R.id.start_game_tuitorial);
		tuit_butt = (Button) findViewById(R.id.start_game_tuitorial_button);

		tuit.setOnClickListener(tuitorial_button);
		tuit_butt.setOnClickListener(tuitorial_button);
		
		
		
		//Sounds
		
		shooting = 0;
		// Each effect gets its own pool of up to five streams. load returns the sample id that the
		// play methods below use.
		shoot = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		shooting = shoot.load(Game.this, R.raw.shoot, 1);
		coining = 0;
		coin = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		coining = coin.load(Game.this, R.raw.coin, 1);
		
		powering = 0;
		power = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		powering = power.load(Game.this, R.raw.powerup, 1);
		
		bombing = 0;
		bomb = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		bombing = bomb.load(Game.this, R.raw.bomb , 1);
		
		thuding = 0;
		thud = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		thuding = thud.load(Game.this, R.raw.thud , 1);
		
		
//music
		volume_sound=getSharedPreferences("sound", Activity.MODE_PRIVATE).getInt("volume", 100);
		volume_music=getSharedPreferences("music", Activity.MODE_PRIVATE).getInt("volume", 100);
		volume_sound/=100;
		volume_music/=100;
		
		mp = MediaPlayer.create(this, R.raw.bg);
		mp.setLooping(true);
		mp.setVolume(volume_music, volume_music);
		score_going = false;
	}

	/**
	 * Shows the revival dialog with the current cost and the coins available, which are stored
	 * coins plus this run's score. The music pause runs on the calling thread, not inside the
	 * posted block.
	 */
	void gameover() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				heart.setVisibility(View.VISIBLE);
				tv_value.setText("" + life_points);
				tv_total_coins.setText("Coins "
						+ (score.getInt("total_points", 0) + game_panel.txt.score));
			}
		});
		mp.pause();
	}

	void check_visible() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (heart.getVisibility() != View.GONE)
					heart.setVisibility(View.GONE);
			}
		});
	}

	void leftclick() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				left.setVisibility(View.VISIBLE);

			}
		});
	}

	void rightclick() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				right.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Any pause ends the run: the panel thread, sounds and music stop. Unless the result screen is
	 * being opened, the menu activity is started and this one finishes.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		game_panel.pause_game = true;
		game_panel.thread.setRunning(false);
		shoot.stop(shooting);
		coin.stop(coining);
		mp.stop();
		if (score_going == false) {
			Intent in = new Intent(
					"android.intent.action.MENU_SHOOTER_JALDEREX");
			startActivity(in);
			overridePendingTransition(R.anim.right_2, R.anim.right);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The run ends when the screen pauses, so the players are released once it is gone.
		mp.release();
		shoot.release();
		coin.release();
		power.release();
		bomb.release();
		thud.release();
	}

	MediaPlayer mp;
float volume_sound;
float volume_music;
@Override
public void onBackPressed() {
	// With no overlay showing, back opens the pause menu just as the pause button does.
	if (pausemenu.getVisibility() == View.GONE && left.getVisibility()!=View.VISIBLE &&  right.getVisibility()!=View.VISIBLE && heart.getVisibility()!=View.VISIBLE && tuitorial.getVisibility()!=View.VISIBLE) {

		pausebutton.setVisibility(View.GONE);
		pausemenu.setVisibility(View.VISIBLE);
		game_panel.pause_game = true;
		mp.pause();
	} else if (heart.getVisibility()== View.VISIBLE  && left.getVisibility()!=View.VISIBLE &&  right.getVisibility()!=View.VISIBLE && tuitorial.getVisibility()!=View.VISIBLE){
		{

			// With the revival dialog up and no prompt or start screen showing, back declines
			// revival exactly as heart_reject does.
			game_panel.pause_game = true;
            game_panel.thread.setRunning(false);
            Bundle b = new Bundle();
            b.putInt("points", game_panel.txt.score); // Your score
            b.putInt("plates", game_panel.txt.plates);
            Intent in = new Intent(
                    "android.intent.action.RESULT_SHOOTER_JALDEREX");
            in.putExtras(b);

            shoot.stop(shooting);
            coin.stop(coining);
            mp.stop();
            score_going = true;
            startActivity(in);
            overridePendingTransition(R.anim.left_2, R.anim.left);
            finish();
        
		}
		
	}else if(left.getVisibility()!=View.VISIBLE &&  right.getVisibility()!=View.VISIBLE){
		// Otherwise, for example from the pause menu or start screen, back quits without a result
		// screen. While a left or right prompt shows, back does nothing.
		game_panel.pause_game = true;
		game_panel.thread.setRunning(false);
		shoot.stop(shooting);
		coin.stop(coining);
		mp.stop();
		finish();
		overridePendingTransition(R.anim.right_2, R.anim.right);
		
	}
	
}




SoundPool shoot;
int shooting;
SoundPool coin;
int coining;
SoundPool power;
int powering;
SoundPool bomb;
int bombing;
SoundPool thud;
int thuding;

/**
 * Each play method stops and then replays its effect at volume_sound on both channels, with
 * priority 0, no loop and normal rate. It does nothing while its sample id is 0.
 */
public void shoot(){
	if(shooting!=0){
		shoot.stop(shooting);
		shoot.play(shooting, volume_sound, volume_sound, 0, 0, 1);
	}
}


	public void coin() {
		if(coining!=0){
			coin.stop(coining);
			coin.play(coining, volume_sound, volume_sound, 0, 0, 1);
		}
		
	}

	public void power() {
		if(powering!=0){
			power.stop(powering);
			power.play(powering, volume_sound, volume_sound, 0, 0, 1);
		}
	}

	public void bomb() {
		if(bombing!=0){
			bomb.stop(bombing);
			bomb.play(bombing, volume_sound, volume_sound, 0, 0, 1);
		}
	}
	public void thud() {
		if(thuding!=0){
			thud.stop(thuding);
			thud.play(thuding, volume_sound, volume_sound, 0, 0, 1);
		}
	}
	
	/**
	 * Preferences named "Plate_Length", opened in onCreate before the GamePanel is built.
	 */
	SharedPreferences  plate_length;
}
