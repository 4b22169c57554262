/*
 * Follows the menu's Help button to the help screen, checking the manifest resolves that intent to
 * Help. Help is then built twice from the same intent, once left by its back button and once by
 * the back key. Each exit must start the menu action and finish Help.
 */
package com.jalderex.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's Help reaches the help screen, whose back button and back key return. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void helpOpensFromTheMenuAndReturnsToIt() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		menu.findViewById(R.id.button3).performClick();
		Intent toHelp = shadowOf(menu).getNextStartedActivity();
		// Resolving through the package manager proves that the manifest maps the intent to Help,
		// not merely that some intent was started.
		assertEquals(Help.class.getName(), menu.getPackageManager().resolveActivity(toHelp, 0).activityInfo.name);

		Help help = Robolectric.buildActivity(Help.class, toHelp).setup().get();
		help.findViewById(R.id.b_help_back).performClick();
		assertEquals("android.intent.action.MENU_SHOOTER_JALDEREX", shadowOf(help).getNextStartedActivity().getAction());
		assertTrue(help.isFinishing());

		help = Robolectric.buildActivity(Help.class, toHelp).setup().get();
		help.onBackPressed();
		assertEquals("android.intent.action.MENU_SHOOTER_JALDEREX", shadowOf(help).getNextStartedActivity().getAction());
		assertTrue(help.isFinishing());
	}
}
