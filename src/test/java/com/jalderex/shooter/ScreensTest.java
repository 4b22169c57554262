/*
 * Builds Result, High_Score and Upgrade directly, seeding and reading the shared preference files
 * they use. Score holds the coin total and High_Plates_crossed a five-entry table under key_1 to
 * key_5. High_Score holds the recent rank, and Upgrades and Plate_Length hold each upgrade's price
 * and length. The result helper passes points and plates as intent extras, as the game's decline
 * path does.
 */
package com.jalderex.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The result screen, the high scores and the upgrade shop. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static final String MENU = "android.intent.action.MENU_SHOOTER_JALDEREX";

	private SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/**
	 * Result does its saving during setup, so the preferences can be checked as soon as this
	 * returns.
	 */
	private ActivityController<Result> result(int points, int plates) {
		Intent in = new Intent("android.intent.action.RESULT_SHOOTER_JALDEREX");
		in.putExtra("points", points);
		in.putExtra("plates", plates);
		return Robolectric.buildActivity(Result.class, in).setup();
	}

	private int[] table() {
		int[] t = new int[5];
		// -1 marks a slot the screen never wrote.
		for (int i = 0; i < 5; i++) t[i] = prefs("High_Plates_crossed").getInt("key_" + (i + 1), -1);
		return t;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void newBestIsStampedAndPointsAreCountedIntoTheTotal() throws InterruptedException {
		prefs("Score").edit().putInt("total_points", 40).commit();
		Result result = result(2500, 7).get();
		// 7 plates into an empty table takes first place, stored as recent rank 1, and the
		// new-best stamp is shown and animated.
		assertEquals(7, table()[0]);
		assertEquals(1, prefs("High_Score").getInt("recent", 0));
		assertEquals(1f, result.high.getAlpha(), 0f);
		assertEquals(1, shadowOf(result.high).getAnimations().size());
		// Total coins become the stored 40 plus the 2500 points.
		assertEquals(2540, prefs("Score").getInt("total_points", 0));
		assertEquals("7", text(result, R.id.tv_plate_jumped));
		assertEquals("2500", text(result, R.id.tv_score_scored));
		// The shown total only reaches 2540 as real time passes, so the loop sleeps 10 ms and
		// drains the main looper up to 200 times, about 2 s.
		for (int i = 0; i < 200 && !text(result, R.id.tvtotalscore).equals("2540"); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("2540", text(result, R.id.tvtotalscore));
		assertEquals("0", text(result, R.id.tvoriginalscore));
	}

	@Test
	public void platesAreInsertedWithCarryAndNoStampBelowTheBest() {
		SharedPreferences.Editor e = prefs("High_Plates_crossed").edit();
		int[] before = {10, 8, 5, 3, 1};
		for (int i = 0; i < 5; i++) e.putInt("key_" + (i + 1), before[i]);
		e.commit();
		Result result = result(0, 7).get();
		// 7 goes in between 8 and 5, every lower entry moves down one, and the old last entry, 1,
		// drops off.
		assertEquals("[10, 8, 7, 5, 3]", java.util.Arrays.toString(table()));
		assertEquals(0f, result.high.getAlpha(), 0f);
		// Below the best of 10 the stamp stays hidden and the recent rank stays 0.
		assertEquals(0, prefs("High_Score").getInt("recent", 0));

		result(0, 2);
		// 2 is below every entry, so the table is unchanged.
		assertEquals("[10, 8, 7, 5, 3]", java.util.Arrays.toString(table()));
	}

	@Test
	public void replayStartsTheGameAndMainMenuOrBackOpenOneMenu() {
		ActivityController<Result> c = result(0, 0);
		c.get().findViewById(R.id.b_result_replay).performClick();
		assertEquals("android.intent.action.GAME_SHOOTER_JALDEREX", shadowOf(c.get()).getNextStartedActivity().getAction());
		// Pausing after each exit checks that leaving does not start a second screen.
		c.pause();
		assertNull(shadowOf(c.get()).getNextStartedActivity());

		c = result(0, 0);
		c.get().findViewById(R.id.b_result_mainmenu).performClick();
		c.pause();
		assertEquals(MENU, shadowOf(c.get()).getNextStartedActivity().getAction());
		assertNull(shadowOf(c.get()).getNextStartedActivity());

		c = result(0, 0);
		c.get().onBackPressed();
		c.pause();
		assertEquals(MENU, shadowOf(c.get()).getNextStartedActivity().getAction());
		assertNull(shadowOf(c.get()).getNextStartedActivity());
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void highScoresShowTheTableAndAnimateTheRecentRank() {
		prefs("High_Plates_crossed").edit().putInt("key_1", 12).putInt("key_2", 9).commit();
		prefs("High_Score").edit().putInt("recent", 2).commit();
		High_Score scores = Robolectric.buildActivity(High_Score.class).setup().get();
		assertEquals("12", text(scores, R.id.tv_high_score_1));
		assertEquals("9", text(scores, R.id.tv_high_score_2));
		// Only two ranks are stored, and unset ranks show 0.
		assertEquals("0", text(scores, R.id.tv_high_score_5));
		// Recent rank 2 animates only row 2's marker.
		assertEquals(1, shadowOf((android.view.View) scores.findViewById(R.id.iv_high_score_2)).getAnimations().size());
		assertEquals(1f, scores.findViewById(R.id.iv_high_score_2).getAlpha(), 0f);
		assertTrue(shadowOf((android.view.View) scores.findViewById(R.id.iv_high_score_1)).getAnimations().isEmpty());

		scores.findViewById(R.id.b_highscore_back).performClick();
		assertEquals(MENU, shadowOf(scores).getNextStartedActivity().getAction());
		assertTrue(scores.isFinishing());
	}

	@Test
	public void eachUpgradeCostsItsPriceRaisesPriceAndLevel() {
		prefs("Score").edit().putInt("total_points", 1000).commit();
		Upgrade shop = Robolectric.buildActivity(Upgrade.class).setup().get();
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
		String[] keys = {"fast_run", "coin_magnet", "two_x"};
		for (int i = 0; i < 3; i++) {
			// Every upgrade starts at 100. Buying one takes 100 from the coins, raises its price
			// to 500 and its length from 5 to 6.
			assertEquals("100", text(shop, buttons[i]));
			shop.findViewById(buttons[i]).performClick();
			assertEquals(1000 - 100 * (i + 1), prefs("Score").getInt("total_points", 0));
			assertEquals(500, prefs("Upgrades").getInt(keys[i], 0));
			assertEquals(6, prefs("Plate_Length").getInt(keys[i], 0));
			assertEquals("500", text(shop, buttons[i]));
		}
		// Three purchases leave 1000 - 300 = 700 coins.
		assertEquals("Total Coins - 700", text(shop, R.id.tvcoinsinupgrade));
	}

	@Test
	public void tooFewCoinsBuyNothingAndBackReturnsToTheMenu() {
		prefs("Score").edit().putInt("total_points", 99).commit();
		Upgrade shop = Robolectric.buildActivity(Upgrade.class).setup().get();
		((Button) shop.findViewById(R.id.button2)).performClick();
		// 99 is below the 100 price, so nothing is bought. The keys stay unwritten, and reading
		// them with defaults of 100 and 5 returns those defaults.
		assertEquals("You need more coins", ShadowToast.getTextOfLatestToast());
		assertEquals(99, prefs("Score").getInt("total_points", 0));
		assertEquals(100, prefs("Upgrades").getInt("coin_magnet", 100));
		assertEquals(5, prefs("Plate_Length").getInt("coin_magnet", 5));

		shop.findViewById(R.id.b_upgrade_back).performClick();
		assertEquals(MENU, shadowOf(shop).getNextStartedActivity().getAction());
		assertTrue(shop.isFinishing());
	}
}
