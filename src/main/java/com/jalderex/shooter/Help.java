/*
 * Inflates the help layout and routes its on-screen back button through onBackPressed. Both exits
 * therefore take the same path: start the menu by its intent action, play the paired transition
 * and finish this screen.
 */
package com.jalderex.shooter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Tells the controls. Back, on screen or by key, returns to the menu.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		Button ba = (Button)findViewById(R.id.b_help_back);
		ba.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	@Override
	public void onBackPressed() {
		Intent in = new Intent("android.intent.action.MENU_SHOOTER_JALDEREX");
		startActivity(in);
		overridePendingTransition(R.anim.right_2, R.anim.right);
		// Finishing takes the help screen off the back stack, so back from the menu does not land
		// here again.
		finish();
	}
}
