/*
 * Drives the Game activity under Robolectric on an 800 by 480 landscape screen and steps its
 * GamePanel by hand. Tests reach into the panel's public fields to set platforms, objects, scores
 * and the bar, then read back flags such as dead, powers, jumping and shooting. Each test goes
 * through open or play, which write the tutorial flag before the activity is built. The frames
 * helper idles the main looper after every step, so work that clicks and the panel post to it,
 * such as showing the revival or tutorial views, is done before the assertions run.
 */
package com.jalderex.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A run, controls, coins, power-ups, death, pause, tutorial and sound. The device gives no
 * surface here, so each frame is the body of Mainthread.run: Draw on a canvas over a bitmap,
 * then Update with the capped step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/**
	 * One off-screen bitmap is shared by every frame. Its pixels are never checked here; it only
	 * gives Draw something to paint on.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
	private ActivityController<Game> controller;
	private Game game;
	private GamePanel panel;

	@Before
	public void mediaInfo() {
		// Gives every media source a 1000 ms duration and no preparation delay, so the shadow
		// players can prepare, and isPlaying and the played-resource checks have something to
		// report.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/**
	 * Writes the tutorial flag first, then builds the activity through setup, which runs create,
	 * start and resume, and takes the panel it made. Calling it again, as some tests do, builds a
	 * second activity.
	 */
	private void open(boolean tutorial) {
		prefs("Tuitrial").edit().putBoolean("Iruka", tutorial).commit();
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		panel = game.game_panel;
	}

	/** Opens the game, taps the start overlay and lets the runner land on the first platform. */
	private void play() {
		open(false);
		game.tuit_butt.performClick();
		// Twenty frames of 0.02 s are 0.4 s of game time. Later tests assume that by then the
		// runner is on a platform and running.
		frames(20);
	}

	/**
	 * While pause_game is set, the frame is skipped just as a paused loop would skip it, but the
	 * looper still idles. That way a click that unpauses, or a prompt the panel posts, takes
	 * effect before the next frame.
	 */
	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			if (!panel.pause_game) {
				panel.Draw(canvas);
				panel.Update(0.02f);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private boolean runUntil(java.util.function.BooleanSupplier done, int limit) {
		// The condition is checked once more after the loop, so a condition first met on the last
		// allowed frame still counts. The limit keeps a test from spinning forever when the
		// condition never comes.
		for (int i = 0; i < limit && !done.getAsBoolean(); i++) frames(1);
		return done.getAsBoolean();
	}

	private void touch(float x, float y) {
		// Down then up at one point with zero times. The tests send x 600 to jump and x 100 to
		// shoot on the 800-wide screen, and x 790, y 10 to take an offered power-up.
		panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Puts an object in a slot, some plates from the platform's start, one object high. */
	private void put(int slot, String name, int plate) {
		// Tests pair slot n with platform n, so put(0, ...) places the object on platform 0.
		panel.obj.name.set(slot, name);
		panel.obj.powerupsdis.set(slot, plate);
		panel.obj.powerupshei.set(slot, 1);
	}

	/** Puts a coin run on the platform under the runner, as Obj.update does once a platform has passed. */
	private void coinsUnderfoot() {
		panel.obj.name.set(1, "coin");
		panel.obj.pattern.set(1, "straight");
		panel.obj_create = true;
	}

	/** Scrolls platform 0 out of sight; the next one stands at the same height under the runner. */
	private void passPlatform() {
		// Platforms 1 to 9 are levelled to platform 0's height, so the runner meets neither a wall
		// nor a drop when it moves onto the next one.
		for (int i = 1; i < 10; i++) panel.platform.hei.set(i, panel.platform.hei.get(0));
		// Each plate is 80 px wide, so a dist of minus number times 80 puts platform 0's far end
		// at x 0. For example, 6 plates at dist -480 end exactly at the left edge, and the next
		// frame counts the platform as passed.
		panel.platform.dist.set(0, -panel.platform.number.get(0) * 80f);
		frames(1);
	}

	private boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	@Test
	public void startOverlayCoversTheScreenUntilTappedThenPlatformsScrollAndAreCounted() {
		open(false);
		// At mdpi one dp is one pixel, so the qualifier's 800 by 480 dp is the full screen the
		// overlay must cover.
		assertEquals(800, game.tuitorial.getWidth());
		assertEquals(480, game.tuitorial.getHeight());
		assertTrue(panel.pause_game);
		game.tuit.performClick();
		assertFalse(panel.pause_game);
		assertFalse(shown(game.tuitorial));
		assertTrue(game.mp.isPlaying());

		float start = panel.platform.dist.get(0);
		frames(20);
		assertTrue(panel.onplatform && panel.running);
		// Twenty frames of 0.02 s at 400 px per second move the platform 160 px left. The 0.5 px
		// tolerance covers float rounding.
		assertEquals(start - 20 * 0.02f * 400, panel.platform.dist.get(0), 0.5f);
		// With every later height at 0, the run has to end by falling after one plate count. A
		// fall is told apart from a crash by y ending below the background picture's bottom edge.
		for (int i = 1; i < 10; i++) panel.platform.hei.set(i, 0);
		assertTrue(runUntil(() -> panel.txt.plates == 1, 300));
		assertTrue(runUntil(() -> panel.dead, 300));
		assertTrue(panel.y > panel.background.y + panel.background.backbitmap.getHeight());
	}

	@Test
	@Config(qualifiers = "w2000dp-h480dp-land-mdpi")
	public void theBackgroundFillsAScreenMuchWiderThanItsPicture() {
		play();
		Bitmap screen = Bitmap.createBitmap(2000, 480, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 300; i++) {
			panel.background.update(0.02f);
			panel.background.draw(new Canvas(screen));
			// Column 1999 is checked after each of 300 steps, which is 6 s of scrolling, so the
			// background must still reach the far right at every scroll offset.
			assertNotEquals(Color.BLACK, screen.getPixel(1999, 240));
		}
	}

	@Test
	public void aRecreatedSurfaceStartsTheGameLoopAgain() throws InterruptedException {
		open(false);
		panel.surfaceCreated(panel.getHolder());
		// The first thread is told to stop before the surface goes away, so a second
		// surfaceCreated must leave a live thread. The test then stops and joins it so no loop
		// outlives the test.
		panel.thread.setRunning(false);
		panel.surfaceDestroyed(panel.getHolder());
		panel.surfaceCreated(panel.getHolder());
		assertTrue(panel.thread.isAlive());
		panel.thread.setRunning(false);
		panel.thread.join();
	}

	@Test
	public void touchesAreIgnoredBeforeTheStart() {
		open(false);
		touch(600, 200);
		touch(100, 200);
		// Before the start tap the panel is still paused, and neither half of the screen triggers
		// anything.
		assertFalse(panel.jumping || panel.shooting);
	}

	@Test
	public void runningIntoAPlatformsSideEndsTheRun() {
		play();
		// Platform 0 now ends at x 120 and platform 1 starts at x 200, 40 higher. Its side is the
		// first thing the runner meets, well within 60 frames at 400 px per second.
		panel.platform.dist.set(0, 120f - panel.platform.number.get(0) * 80f);
		panel.platform.dist.set(1, 200f);
		panel.platform.hei.set(1, panel.platform.hei.get(0) + 40);
		assertTrue(runUntil(() -> panel.dead, 60));
		// Dying while y is still above the background's bottom shows the run ended at the wall,
		// not by falling.
		assertTrue(panel.y < panel.background.y + panel.background.backbitmap.getHeight());
		assertTrue(shadowOf(game.thud).wasResourcePlayed(R.raw.thud));
	}

	@Test
	public void rightHalfJumpsLeftHalfShootsAndTheBeamDestroysABomb() {
		play();
		float ground = panel.y;
		touch(600, 200);
		assertTrue(panel.jumping);
		frames(10);
		// Ten frames into the jump the runner must be more than 60 px above where it stood. The
		// next check requires it to land again.
		assertTrue(panel.y < ground - 60);
		assertTrue(runUntil(() -> panel.running && panel.onplatform, 60));

		// Platform 1 starts 400 px after platform 0 at the same height, with a bomb 3 plates in.
		// The beam has to reach it before the runner does.
		panel.platform.dist.set(1, panel.platform.dist.get(0) + 400);
		panel.platform.hei.set(1, panel.platform.hei.get(0));
		put(1, "obstrcu", 3);
		touch(100, 200);
		assertTrue(panel.shooting);
		assertTrue(runUntil(() -> panel.explos, 60));
		// A destroyed object's slot reads "none", and the beam is off again once the explosion
		// happens.
		assertEquals("none", panel.obj.name.get(1));
		assertFalse(panel.beaming);
		assertTrue(shadowOf(game.shoot).wasResourcePlayed(R.raw.shoot));
		assertTrue(shadowOf(game.bomb).wasResourcePlayed(R.raw.bomb));
		assertFalse(panel.dead);
	}

	@Test
	public void aBombMetWithoutShootingEndsTheRun() {
		play();
		// Minus dist over 80 is the plate at x 0, and four more puts the bomb about 320 px ahead.
		// For example, dist -400 gives plate 5, so the bomb is on plate 9 at -400 + 720 = 320 px.
		put(0, "obstrcu", (int) (-panel.platform.dist.get(0) / 80) + 4);
		assertTrue(runUntil(() -> panel.dead, 60));
		assertTrue(panel.explos);
		assertTrue(shadowOf(game.bomb).wasResourcePlayed(R.raw.bomb));
	}

	@Test
	public void landingInsideABombEndsTheRun() {
		play();
		// plate is the plate under the runner's x. Moving dist to run.x - 5 - plate * 80 makes
		// that plate start 5 px behind the runner, so the bomb already overlaps it and a single
		// frame must kill.
		int plate = (int) ((panel.run.x - panel.platform.dist.get(0)) / 80);
		panel.platform.dist.set(0, panel.run.x - 5 - plate * 80f);
		put(0, "obstrcu", plate);
		frames(1);
		assertTrue(panel.dead);
	}

	@Test
	public void coinsUnderfootAreTakenOneScoreEachAndFillTheBar() {
		play();
		coinsUnderfoot();
		frames(10);
		// Ten frames at 400 px per second cover 80 px. With a coin every 20 px, that is at least
		// four coins, each adding 1 to the score and 3 to the bar.
		assertTrue(panel.txt.score >= 4);
		assertEquals(panel.txt.score * 3f, panel.bar.oval_value, 0f);
		assertTrue(shadowOf(game.coin).wasResourcePlayed(R.raw.coin));
		frames(20);
		// Entries from index 80 on are read as this run's coins: none is listed twice, and there
		// is exactly one per point of score.
		java.util.List<Integer> taken = panel.objcolid.collected.subList(80, panel.objcolid.collected.size());
		assertEquals(panel.txt.score, new java.util.HashSet<>(taken).size());
		assertEquals(panel.txt.score, taken.size());
	}

	@Test
	public void aPowerUpOnAPlatformIsTakenAndEndsAfterItsLevel() {
		// Sets the bought length of the doubling power to 6 platforms.
		prefs("Plate_Length").edit().putInt("two_x", 6).commit();
		play();
		put(0, "two_x", (int) (-panel.platform.dist.get(0) / 80) + 4);
		assertTrue(runUntil(() -> panel.powers, 60));
		assertTrue(panel.two_x);
		assertEquals("none", panel.obj.name.get(0));
		assertTrue(shadowOf(game.power).wasResourcePlayed(R.raw.powerup));

		for (int i = 1; i <= 6; i++) {
			passPlatform();
			// While doubled, each platform passed adds 2, so after pass i the count is 2 * i.
			assertEquals(2 * i, panel.txt.plates);
		}
		assertTrue(panel.powers);
		passPlatform();
		assertFalse(panel.powers || panel.two_x);
		passPlatform();
		// The seventh pass still counts double, giving 14 plates, and ends the power. The eighth
		// adds only one, giving 15.
		assertEquals(15, panel.txt.plates);
	}

	@Test
	public void fastRunDoublesTheSpeedAndRestoresItAtTheEnd() {
		play();
		put(0, "run_fast", (int) (-panel.platform.dist.get(0) / 80) + 4);
		assertTrue(runUntil(() -> panel.super_speed, 60));
		frames(1);
		// One more frame after taking it lets the doubled speed, 2 * 400, take effect.
		assertEquals(800f, panel.run_speed, 0f);
		// With no bought length stored, six passes end it.
		for (int i = 0; i < 6; i++) passPlatform();
		assertFalse(panel.super_speed || panel.powers);
		assertEquals(400f, panel.run_speed, 0f);
	}

	@Test
	public void theMagnetDrawsInAndTakesThePlatformsCoins() {
		play();
		put(0, "coin_magnet", (int) (-panel.platform.dist.get(0) / 80) + 4);
		assertTrue(runUntil(() -> panel.coinmagnet, 60));
		coinsUnderfoot();
		frames(2);
		// Under the magnet every coin on platform 0 is taken within two frames, one per 20 px of
		// its number times 80 px. For example, 10 plates give 40 coins.
		int coins = panel.platform.number.get(0) * 80 / 20;
		assertEquals(coins, panel.txt.score);
	}

	@Test
	public void aFullBarOffersAPowerUpTakenByTouchInManualModeAndAtOnceInAutomatic() {
		play();
		// 360 fills the bar. In the default manual mode a full bar is only offered, not used.
		panel.bar.oval_value = 360;
		frames(1);
		assertTrue(panel.bar.coin_full);
		assertFalse(panel.powers);
		touch(790, 10);
		assertTrue(panel.powers);
		assertFalse(panel.bar.coin_full);
		assertEquals(0f, panel.bar.oval_value, 0f);
		// Taking the offer empties the bar and leaves its increment at 2.
		assertEquals(2f, panel.bar.oval_increment, 0f);

		// Automatic mode is set before play builds a new activity, so this time a full bar grants
		// one of the three powers on the next frame.
		prefs("Power_Up").edit().putBoolean("Manual?", false).commit();
		play();
		panel.bar.oval_value = 360;
		frames(1);
		assertTrue(panel.powers);
		assertTrue(panel.coinmagnet || panel.two_x || panel.super_speed);
	}

	@Test
	public void deathOffersRevivalFromStoredCoinsThenTheScoreAtFiveTimesTheCost() {
		play();
		panel.txt.score = 40;
		prefs("Score").edit().putInt("total_points", 700).commit();
		panel.dead = true;
		frames(5);
		assertTrue(shown(game.heart));
		// The first revival costs 500. The shown coins are the stored 700 plus the run's 40.
		assertEquals("500", game.tv_value.getText().toString());
		assertEquals("Coins 740", game.tv_total_coins.getText().toString());
		game.heart_click.performClick();
		assertFalse(panel.dead || shown(game.heart));
		// Payment comes from stored coins first: 700 - 500 leaves 200, and the score stays 40.
		assertEquals(200, prefs("Score").getInt("total_points", 0));
		assertEquals(40, panel.txt.score);

		panel.txt.score = 3000;
		panel.dead = true;
		frames(5);
		// The cost has grown five-fold to 2500.
		assertEquals("2500", game.tv_value.getText().toString());
		game.heart_click.performClick();
		assertEquals(0, prefs("Score").getInt("total_points", -1));
		// Stored coins cover 200 and the score pays the other 2300, so 3000 drops to 700. The next
		// cost is 2500 * 5 = 12500.
		assertEquals(700, panel.txt.score);
		assertEquals(12500, game.life_points);
	}

	@Test
	public void tooFewCoinsAreRefusedAndDecliningOpensTheResultOnly() {
		play();
		panel.txt.score = 30;
		panel.txt.plates = 4;
		panel.dead = true;
		frames(5);
		game.heart_click.performClick();
		// 30 coins is short of the 500 cost, so a toast refuses the revival and the runner stays
		// dead.
		assertEquals("You don't have enough coins for revival", ShadowToast.getTextOfLatestToast());
		assertTrue(panel.dead);

		game.heart_avoid.performClick();
		// Pausing the activity after declining checks that leaving does not start a second screen.
		// The next started activity must be null.
		controller.pause();
		Intent result = shadowOf(game).getNextStartedActivity();
		assertEquals("android.intent.action.RESULT_SHOOTER_JALDEREX", result.getAction());
		assertEquals(30, result.getIntExtra("points", -1));
		assertEquals(4, result.getIntExtra("plates", -1));
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseButtonPausesGameAndMusicAndContinueResumes() {
		play();
		game.pausebutton.performClick();
		assertTrue(shown(game.pausemenu));
		assertTrue(panel.pause_game);
		assertFalse(game.mp.isPlaying());
		float at = panel.platform.dist.get(0);
		frames(5);
		// The helper skips frames while pause_game is set, so the platform must stay where it was.
		assertEquals(at, panel.platform.dist.get(0), 0f);

		game.continue_game.performClick();
		assertFalse(shown(game.pausemenu) || panel.pause_game);
		assertTrue(shown(game.pausebutton));
		assertTrue(game.mp.isPlaying());
	}

	@Test
	public void backKeyPausesThenLeavesAndMainMenuOpensTheMenu() {
		play();
		game.onBackPressed();
		assertTrue(shown(game.pausemenu) && panel.pause_game);
		game.onBackPressed();
		// The first back key only opens the pause menu; a second back key while paused finishes
		// the game.
		assertTrue(game.isFinishing());

		play();
		game.pausebutton.performClick();
		game.mainmenu.performClick();
		controller.pause();
		assertEquals("android.intent.action.MENU_SHOOTER_JALDEREX", shadowOf(game).getNextStartedActivity().getAction());
		assertTrue(game.isFinishing());
		// Leaving by the main menu starts the menu and leaves the music player stopped.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(game.mp).getState());
	}

	@Test
	public void tutorialShootsItsBombThenPromptsAJumpAndIsDoneAfter() {
		open(true);
		game.tuit_butt.performClick();
		// The tutorial run pauses by itself and shows its first prompt, whose button makes the
		// runner shoot.
		assertTrue(runUntil(() -> panel.pause_game, 100));
		assertTrue(shown(game.right));
		game.b_right.performClick();
		assertTrue(panel.shooting);
		assertTrue(runUntil(() -> panel.tuitorial.exploded, 60));
		assertTrue(shadowOf(game.bomb).wasResourcePlayed(R.raw.bomb));
		// After the bomb explodes the run pauses again at the second prompt. By then the tutorial
		// flag is already stored as false, so the next game skips it.
		assertTrue(runUntil(() -> panel.pause_game, 200));
		assertTrue(shown(game.left));
		assertFalse(prefs("Tuitrial").getBoolean("Iruka", true));
		game.onBackPressed();
		// The back key does nothing while a tutorial prompt is up.
		assertFalse(game.isFinishing());
		game.b_left.performClick();
		assertTrue(panel.jumping && !panel.pause_game);
		assertFalse(shown(game.left));
	}

	@Test
	public void withTheTutorialDoneNoPromptStopsTheRun() {
		play();
		// 150 frames are 3 s of running with no prompt and no pause.
		frames(150);
		assertFalse(panel.pause_game || shown(game.right) || shown(game.left));
	}

	@Test
	public void effectsAndMusicPlayAtTheStoredVolumesAndMusicStopsOnLeaving() {
		prefs("sound").edit().putInt("volume", 40).commit();
		prefs("music").edit().putInt("volume", 60).commit();
		play();
		// Stored volumes are percentages: music at 60 plays at 0.6 and loops.
		assertEquals(0.6f, shadowOf(game.mp).getLeftVolume(), 1e-6f);
		assertTrue(game.mp.isLooping());
		assertTrue(game.mp.isPlaying());
		touch(100, 200);
		frames(10);
		// Shot sounds play at the stored effect volume of 40, which is 0.4.
		assertEquals(0.4f, shadowOf(game.shoot).getResourcePlaybacks(R.raw.shoot).get(0).leftVolume, 1e-6f);
		controller.pause();
		// Pausing stops the music, and destroying the activity releases the player, which shows as
		// the END state.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(game.mp).getState());
		controller.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mp).getState());
	}
}
