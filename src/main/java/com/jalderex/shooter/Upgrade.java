/*
 * Runs an upgrade shop screen with three buy buttons, each labelled with its current price from
 * the "Upgrades" preferences, and a label showing the coin total from the "Score" preferences. A
 * click on a buy button checks the coins against that price, then writes the reduced total, the
 * new price and a raised level into three separate preference stores, all keyed by the same
 * upgrade name. The back button and the system back key both open the menu activity by its intent
 * action and close this screen.
 */
package com.jalderex.shooter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

public class Upgrade extends Activity implements OnClickListener {
	Button fast_run;
	Button coin_magnet;
	Button two_x;

	/**
	 * Prices live in sp under "fast_run", "coin_magnet" and "two_x", starting at 100, while
	 * plate_length keeps a counter under the same keys, starting at 5.
	 */
	SharedPreferences sp;
	SharedPreferences score;
	SharedPreferences plate_length;

	Custm_Font_1 score_coins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade);

		fast_run = (Button) findViewById(R.id.button1);
		coin_magnet = (Button) findViewById(R.id.button2);
		two_x = (Button) findViewById(R.id.button3);

		two_x.setOnClickListener(this);
		coin_magnet.setOnClickListener(this);
		fast_run.setOnClickListener(this);

		String pre_name = "Upgrades";

		sp = this.getSharedPreferences(pre_name, Context.MODE_PRIVATE);

		pre_name = "Score";
		score = this.getSharedPreferences(pre_name, Context.MODE_PRIVATE);

		pre_name = "Plate_Length";
		plate_length = this.getSharedPreferences(pre_name,
				Context.MODE_PRIVATE);

		// Upgrades never bought show the default price of 100.
		fast_run.setText("" + sp.getInt("fast_run", 100));
		coin_magnet.setText("" + sp.getInt("coin_magnet", 100));
		two_x.setText("" + sp.getInt("two_x", 100));

		score_coins = (Custm_Font_1) findViewById(R.id.tvcoinsinupgrade);
		score_coins.setText("Total Coins - " + score.getInt("total_points", 0));

		Button ba = (Button) findViewById(R.id.b_upgrade_back);
		ba.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(
						"android.intent.action.MENU_SHOOTER_JALDEREX");
				startActivity(in);
				overridePendingTransition(R.anim.right_2, R.anim.right);
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor edit = sp.edit();
		SharedPreferences.Editor edit_score = score.edit();
		SharedPreferences.Editor edit_plate = plate_length.edit();

		// Each purchase costs the current price, multiplies the price by five
		// and raises the upgrade level by one.
		switch (v.getId()) {

		case R.id.button1:

			// The check allows buying with exactly the price; for example 300 coins against a
			// price of 100 leaves 200, sets the price to 500 and the level from 5 to 6, and a
			// second click then shows the toast because 200 is below 500.
			if (score.getInt("total_points", 0) >= sp.getInt("fast_run", 100)) {
				edit_score.putInt("total_points", score.getInt("total_points",
						0) - sp.getInt("fast_run", 100));
				edit.putInt("fast_run", sp.getInt("fast_run", 100) * 5);
				edit.commit();
				// The label is read after the commit, so it shows the new, quintupled price.
				fast_run.setText("" + sp.getInt("fast_run", 100));
				edit_score.commit();

				edit_plate.putInt("fast_run",
						plate_length.getInt("fast_run", 5) + 1);
				edit_plate.commit();

			} else {
				Toast.makeText(getApplicationContext(),
						"You need more coins" , Toast.LENGTH_SHORT).show();
				edit_score.commit();
				edit.commit();
				edit_plate.commit();
			}

			break;

		case R.id.button2:

			if (score.getInt("total_points", 0) >= sp
					.getInt("coin_magnet", 100)) {
				edit_score.putInt("total_points", score.getInt("total_points",
						0)
						- sp.getInt("coin_magnet", 100));
				edit.putInt("coin_magnet", sp.getInt("coin_magnet", 100) * 5);
				edit.commit();
				coin_magnet.setText("" + sp.getInt("coin_magnet", 100));
				edit_score.commit();
				edit_plate.putInt("coin_magnet",
						plate_length.getInt("coin_magnet", 5) + 1);
				edit_plate.commit();

			} else {
				Toast.makeText(getApplicationContext(),
						"You need more coins", Toast.LENGTH_SHORT).show();

				edit_score.commit();
				edit.commit();
				edit_plate.commit();
			}

			break;

		case R.id.button3:

			if (score.getInt("total_points", 0) >= sp.getInt("two_x", 100)) {
				edit_score.putInt("total_points", score.getInt("total_points",
						0) - sp.getInt("two_x", 100));
				edit.putInt("two_x", sp.getInt("two_x", 100) * 5);
				edit.commit();
				two_x.setText("" + sp.getInt("two_x", 100));
				edit_score.commit();

				edit_plate.putInt("two_x", plate_length.getInt("two_x", 5) + 1);
				edit_plate.commit();

			} else {
				Toast.makeText(getApplicationContext(),
						"You need more coins", Toast.LENGTH_SHORT).show();
				edit_score.commit();
				edit.commit();
				edit_plate.commit();
			}
			break;

		}
		// Runs after every branch, so the total shown is re-read from the store whether or not the
		// purchase went through.
		score_coins.setText("Total Coins - " + score.getInt("total_points", 0));
	}

	/**
	 * The back key mirrors the on-screen back button, using the same menu action and slide
	 * animation.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
		startActivity(in);
		overridePendingTransition(R.anim.right_2, R.anim.right);
		finish();
	}

}
