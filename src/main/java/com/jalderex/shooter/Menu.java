/*
 * Main menu. Four buttons launch the game, high scores, help and upgrades through action strings
 * and finish this screen, while the social button opens a page and keeps the menu. The settings
 * button slides an overlay down over a full-screen blank layer, and tapping the blank layer or
 * pressing back hides it. The overlay has switches for the tutorial and the power-up mode and seek
 * bars for sound and music volume; each control writes to its own preferences file on change, and
 * High_Score reads the "sound" volume. Outside settings, back must be pressed twice to leave.
 */
package com.jalderex.shooter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

public class Menu extends Activity implements View.OnClickListener{

	Intent intent;

	Button b_blank, fb;
	/**
	 * settings_down decides what blank taps and back presses do; toast records that the exit
	 * prompt was shown.
	 */
	boolean settings_down, toast;
	Button start, upgrade, help, highscore, settings;
	TranslateAnimation ta_1, ta_2;
	View back, set;
	SharedPreferences tuitorial_iruka, power_up;
	SharedPreferences.Editor tuito;
	SharedPreferences.Editor powers;
	Switch tuit, pow;
	SeekBar so, mu;
	RelativeLayout rel_lay_menu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		rel_lay_menu = (RelativeLayout)findViewById(R.id.rel_lay_menu);
		DisplayMetrics ds = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(ds);
		int heights = ds.heightPixels;
		int widths = ds.widthPixels;
		start = (Button)findViewById(R.id.button1);
		upgrade = (Button)findViewById(R.id.button4);
		help = (Button)findViewById(R.id.button3);
		highscore = (Button)findViewById(R.id.button2);
		settings = (Button)findViewById(R.id.b_settings);
		fb = (Button)findViewById(R.id.b_fb_button);
		start.setOnClickListener(this);
		upgrade.setOnClickListener(this);
		help.setOnClickListener(this);
		highscore.setOnClickListener(this);
		fb.setOnClickListener(this);
		settings.setOnClickListener(this);
		LayoutInflater myinflator = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The blank layer is added before the settings view so the settings view sits above it;
		// b_blank can only be found after this addView.
		back = myinflator.inflate(R.layout.blank, null, false);
		rel_lay_menu.addView(back);
		back.setVisibility(View.GONE);
		b_blank = (Button)findViewById(R.id.b_blank);

		b_blank.setOnClickListener(this);
		set = myinflator.inflate(R.layout.settings, null, false);
		rel_lay_menu.addView(set);
		// The overlay is centred: on 1080 by 1920 it sits at y = 1080/6 = 180 and x = 1920/4 =
		// 480, and is 720 high and 960 wide.
		set.setY(heights/6);
		set.setX(widths/4);
		set.getLayoutParams().height = heights/6*4;
		set.getLayoutParams().width = widths/2;
		set.setVisibility(View.GONE);
		settings_down = false;
		tuit = (Switch)findViewById(R.id.s_tuitoril);
		pow = (Switch)findViewById(R.id.s_powerup);
		String name = "Tuitrial"; 
		tuitorial_iruka = getSharedPreferences(name, MODE_PRIVATE);
		name = "Power_Up";
		power_up = getSharedPreferences(name, MODE_PRIVATE);
		// Both switches default to on; they are set before their listeners are attached, so
		// restoring the state writes nothing back.
		tuit.setChecked(tuitorial_iruka.getBoolean("Iruka", true));
		pow.setChecked(power_up.getBoolean("Manual?", true));
		if (pow.isChecked()) {
			pow.setText("Power Up (Manual)");
		} else {
			pow.setText("Power Up (Automatic)");
		}
		tuit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				tuito = tuitorial_iruka.edit();
				tuito.putBoolean("Iruka", isChecked);
				tuito.commit();
				
			}
		});
		pow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				powers = power_up.edit();
				powers.putBoolean("Manual?", isChecked);
				powers.commit();
				if (isChecked) {
					pow.setText("Power Up (Manual)");
				} else {
					pow.setText("Power Up (Automatic)");
				}
			}
		});
		so = (SeekBar)findViewById(R.id.sbsound);
		mu = (SeekBar)findViewById(R.id.sbmusic);
		SharedPreferences sou = getSharedPreferences("sound", MODE_PRIVATE);
		// Each bar defaults to its maximum when nothing is saved and is set before its listener
		// exists, so this does not write.
		so.setProgress(sou.getInt("volume", so.getMax()));
		SharedPreferences mui = getSharedPreferences("music", MODE_PRIVATE);
		mu.setProgress(mui.getInt("volume", mu.getMax()));
		so.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				SharedPreferences sou = getSharedPreferences("sound", MODE_PRIVATE);
				SharedPreferences.Editor edits = sou.edit();
				// This saves on every progress step while dragging, and commit writes
				// synchronously.
				edits.putInt("volume", so.getProgress());
				edits.commit();				
			}
		});
		
		mu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				SharedPreferences mus = getSharedPreferences("music", MODE_PRIVATE);
				SharedPreferences.Editor editm = mus.edit();
				editm.putInt("volume", mu.getProgress());
				editm.commit();				
			}

		});
		// ta_1 drops the overlay from one screen height above; ta_2 lifts it back up, and
		// setFillAfter keeps the end position.
		ta_1 = new TranslateAnimation(0, 0, -heights, 0);
		ta_1.setDuration(500);
		ta_2 = new TranslateAnimation(0, 0, 0, -heights);
		ta_2.setDuration(500);ta_2.setFillAfter(true);
		// The page intent is built once here, so it reflects whether the app was installed when
		// the menu was created.
		intent = getOpenFacebookIntent(getApplicationContext()); 
		toast = false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button1:
				Intent in = new Intent("android.intent.action.GAME_SHOOTER_JALDEREX");
				startActivity(in);
				overridePendingTransition(R.anim.left_2, R.anim.left); 
				finish();
				break;
			case R.id.button2:
				in = new Intent("android.intent.action.HIGH_SCORE_SHOOTER_JALDEREX");
				startActivity(in);
				
				overridePendingTransition(R.anim.left_2, R.anim.left); 
				finish();
				break;
			case R.id.button3:
				in = new Intent("android.intent.action.HELP_SHOOTER_JALDEREX");
				startActivity(in);

				overridePendingTransition(R.anim.left_2, R.anim.left); 
				finish();
				break;
			case R.id.button4:

				in = new Intent("android.intent.action.UPGRADE_SHOOTER_JALDEREX");
				startActivity(in);

				overridePendingTransition(R.anim.left_2, R.anim.left); 
				finish();
				break;
			// The menu is not finished, so returning from the page comes back here.
			case R.id.b_fb_button:
				startActivity(intent);
				overridePendingTransition(R.anim.left_2, R.anim.left); 
				break;
			case R.id.b_settings:
				back.setVisibility(View.VISIBLE);
				set.setVisibility(View.VISIBLE);
				set.startAnimation(ta_1);
				settings_down = true;
				// This re-reads the saved flag so the switch matches storage each time the overlay
				// opens.
				tuit.setChecked(tuitorial_iruka.getBoolean("Iruka", true));

				break;
			case R.id.b_blank:
				if (settings_down) {
					settings_down = false;
					back.setVisibility(View.GONE);
					set.setVisibility(View.GONE);
					set.startAnimation(ta_2);
				}
				break;
		default:
			break;
		}
	}
	// opens the page in the Facebook app if installed, otherwise in the browser
	public static Intent getOpenFacebookIntent(Context context) {
		// getPackageInfo throws when the package is not installed, and the catch falls back to the
		// web address.
		Intent intent;
		try {
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
		}
		return intent;
	}
	@Override
	public void onBackPressed() {
		if (settings_down) {
			settings_down = false;
			back.setVisibility(View.GONE);
			set.setVisibility(View.GONE);
			set.startAnimation(ta_2);
		} else {
			// toast is never cleared, so after the first prompt any later back press outside
			// settings exits.
			if (!toast) {
				Toast.makeText(getApplicationContext(), "Press back again to leave", Toast.LENGTH_SHORT).show();
				toast = true;
			} else {
				finish();
				overridePendingTransition(R.anim.right_2, R.anim.right); 	
			}
		}

	}
}
