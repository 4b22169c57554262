/*
 * Drives the game: while running and the panel is unpaused, it locks the surface canvas, draws
 * then updates the panel under the holder lock, posts the canvas, and uses the measured frame time
 * as the next dt. setRunning(true) must come before start(), and setting it false ends the loop
 * after the current pass.
 */
package com.jalderex.shooter;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class Mainthread extends Thread {
	float dt;
	private SurfaceHolder surfaceholder;
	private GamePanel gamepanel; 
	private volatile boolean running;
	public Mainthread(SurfaceHolder holder, GamePanel gamepanel) {
		this.surfaceholder = holder;
		this.gamepanel = gamepanel;
		dt = 0;
	}
	void setRunning(boolean running) {
		this.running = running;
	}
	public void run() {
		while (running) {
			if (gamepanel.pause_game == false) {
				Canvas canvas = null;
				long startdraw = System.currentTimeMillis();
				try {
					canvas = this.surfaceholder.lockCanvas();
					synchronized (surfaceholder) {
						this.gamepanel.Draw(canvas);
						this.gamepanel.Update(dt);
					}
				} finally {
					// Posting in finally releases the canvas even if Draw or Update throws.
					if (canvas != null) {
						surfaceholder.unlockCanvasAndPost(canvas);
					}
				}
				long enddraw = System.currentTimeMillis();
				// The first frame uses dt 0; a 35 ms frame gives 0.035, capped below to 0.02 so
				// one slow frame cannot move objects far.
				dt = (enddraw - startdraw)/1000f;
				// cap the frame time step
				if (dt >= 0.02) {
					dt = 0.02f;
				}
			}
		}
	}
}
