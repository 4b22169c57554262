/*
 * Builds a fresh Menu for each case and checks where its buttons lead by resolving the started
 * intent against the manifest. The settings cases change the switches and seek bars, then read the
 * shared preference files back while the overlay is still open. That shows each change is written
 * as it is made.
 */
package com.jalderex.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Switch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Menu navigation, the page, back, and the settings overlay. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Runs create through resume and returns the live activity.
	 */
	private Menu menu() {
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	private String startedScreen(Menu menu) {
		Intent next = shadowOf(menu).getNextStartedActivity();
		// Matching by resolved class name works whether the menu starts a screen by action or by
		// class.
		ResolveInfo info = menu.getPackageManager().resolveActivity(next, 0);
		return info.activityInfo.name;
	}

	@Test
	public void eachButtonOpensItsScreenAndClosesTheMenu() {
		// Buttons and screens are paired by index: button1 is Game, button2 High_Score, button3
		// Help and button4 Upgrade.
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
		Class<?>[] screens = {Game.class, High_Score.class, Help.class, Upgrade.class};
		for (int i = 0; i < buttons.length; i++) {
			// Each click finishes its menu, so every button gets a new one.
			Menu menu = menu();
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), startedScreen(menu));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void pageOpensOnTheWebWithoutTheAppAndInTheAppWithIt() {
		Menu menu = menu();
		menu.findViewById(R.id.b_fb_button).performClick();
		Intent page = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https", page.getData().getScheme());
		assertFalse(menu.isFinishing());

		PackageInfo app = new PackageInfo();
		app.packageName = "com.facebook.katana";
		// Installing the package named here changes the link's scheme from https to fb, and a menu
		// built afterwards checks the new choice. Opening the page leaves the menu running.
		shadowOf(menu.getPackageManager()).installPackage(app);
		menu = menu();
		menu.findViewById(R.id.b_fb_button).performClick();
		assertEquals("fb", shadowOf(menu).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void firstBackWarnsSecondLeaves() {
		Menu menu = menu();
		menu.onBackPressed();
		// The first back key only shows a toast; the second one finishes.
		assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void settingsStoreTutorialPowerUpModeAndVolumes() {
		Menu menu = menu();
		menu.findViewById(R.id.b_settings).performClick();
		assertEquals(View.VISIBLE, menu.set.getVisibility());
		Switch tutorial = menu.findViewById(R.id.s_tuitoril);
		Switch power = menu.findViewById(R.id.s_powerup);
		// A fresh install shows the tutorial on and power-ups in manual mode.
		assertTrue(tutorial.isChecked());
		assertEquals("Power Up (Manual)", power.getText().toString());

		tutorial.setChecked(false);
		power.setChecked(false);
		menu.so.setProgress(30);
		menu.mu.setProgress(70);
		assertFalse(menu.getSharedPreferences("Tuitrial", 0).getBoolean("Iruka", true));
		assertFalse(menu.getSharedPreferences("Power_Up", 0).getBoolean("Manual?", true));
		assertEquals("Power Up (Automatic)", power.getText().toString());
		assertEquals(30, menu.getSharedPreferences("sound", 0).getInt("volume", -1));
		assertEquals(70, menu.getSharedPreferences("music", 0).getInt("volume", -1));
		// Volumes run from 0 to 100, the same percentages the game turns into 0.0 to 1.0.
		assertEquals(100, menu.so.getMax());
	}

	@Test
	public void backdropAndBackCloseSettingsAndReopeningShowsTheStoredTutorial() {
		Menu menu = menu();
		menu.findViewById(R.id.b_settings).performClick();
		// Tapping the backdrop hides both the settings panel and the backdrop.
		menu.findViewById(R.id.b_blank).performClick();
		assertEquals(View.GONE, menu.set.getVisibility());
		assertEquals(View.GONE, menu.back.getVisibility());

		SharedPreferences tutorial = menu.getSharedPreferences("Tuitrial", 0);
		tutorial.edit().putBoolean("Iruka", false).commit();
		menu.findViewById(R.id.b_settings).performClick();
		// Reopening settings reads the switch state from the stored flag again.
		assertFalse(menu.tuit.isChecked());
		menu.onBackPressed();
		assertEquals(View.GONE, menu.set.getVisibility());
		assertFalse(menu.isFinishing());
		// Back while settings are open only closes them, with no leave warning, so a later back
		// still needs two presses.
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
