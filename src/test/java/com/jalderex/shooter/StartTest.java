/*
 * Asks the package manager for the app's launcher intent and checks that it targets Menu. It then
 * builds Menu from that same intent and checks the first button reads Start and the fourth is on
 * screen.
 */
package com.jalderex.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's launcher entry opens the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheMainMenu() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Menu.class.getName(), launch.getComponent().getClassName());
		Menu started = Robolectric.buildActivity(Menu.class, launch).setup().get();
		assertEquals("Start", ((Button) started.findViewById(R.id.button1)).getText().toString());
		// isShown is true only when the view and all its parents are visible and attached, so the
		// whole menu is showing at launch.
		assertTrue(started.findViewById(R.id.button4).isShown());
	}
}
