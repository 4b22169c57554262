/*
 * Animates a fast jump. update moves gamePanel.y up for the first 0.3 s of the clip, then down
 * until y falls inside the first platform's band. draw picks a frame from the elapsed time and
 * ends the jump early if that frame's right edge leaves the first platform's span. Either way the
 * jump ends by setting super_run and clearing super_jump on the shared GamePanel.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Fast_jump {

	GamePanel gamePanel;
	LinkedList<Bitmap> jump_fast;

	int x;
	int index;
	float numframes;

	float animtime = 0;
	/**
	 * Clip length in seconds. The frame index is animtime / 0.7 * numframes, so with 7 frames at
	 * animtime 0.35 s, draw shows frame 3.
	 */
	float totalanimationtime = 0.7f;

	public Fast_jump(GamePanel gp, LinkedList<Bitmap> frames) {
		this.gamePanel = gp;
		// x is copied once from the run animation, so the jump stays at the runner's horizontal
		// position for its whole life.
		this.x = gp.run.x;
		this.index = 0;
		this.jump_fast = frames;
		this.numframes = frames.size();
	}

	public void draw(Canvas canvas) {

		index = (int) ((animtime / totalanimationtime) * numframes);
		if (index < numframes) {
			canvas.drawBitmap(jump_fast.get(index), x, gamePanel.y
					- jump_fast.get(index).getHeight(), null);
			// Lands the jump when the frame's right edge is no longer strictly inside the first
			// platform, which runs from dist.get(0) to dist.get(0) plus number.get(0) plate
			// widths.
			if (!(x + jump_fast.get(index).getWidth() > gamePanel.platform.dist
					.get(0)
					&& x + jump_fast.get(index).getWidth() < gamePanel.platform.dist
							.get(0)
							+ (gamePanel.platform.number.get(0) * gamePanel.platform.plate
									.getWidth()))) {
				gamePanel.super_run = true;
				gamePanel.super_jump = false;
				gamePanel.y = gamePanel.platform.hei.get(0);
			}
		} else {
			// Past the clip end the second-to-last frame is held, so the frame list needs at least
			// two entries.
			canvas.drawBitmap(jump_fast.get((int) (numframes - 2)), x,
					gamePanel.y
							- jump_fast.get((int) (numframes - 2)).getHeight(),
					null);
			if (!(x + jump_fast.get((int) (numframes - 2)).getWidth() > gamePanel.platform.dist
					.get(0)
					&& x + jump_fast.get((int) (numframes - 2)).getWidth() < gamePanel.platform.dist
							.get(0)
							+ (gamePanel.platform.number.get(0) * gamePanel.platform.plate
									.getWidth()))) {
				gamePanel.super_run = true;
				gamePanel.super_jump = false;
				gamePanel.y = gamePanel.platform.hei.get(0);
			}
		}

	}

	public void update(float elapsedTime) {
		animtime = animtime + elapsedTime;
		// numframes cancels out, so this means animtime < 0.3 s (3/7 of 0.7 s) for any frame
		// count. Until then y decreases, which moves the sprite up the screen.
		if ((animtime / totalanimationtime) * numframes < (((numframes) / 7) * 3)) {

			// Rise and fall run at half run_speed while power.count is below the stored "fast_run"
			// value (default 5), and at full run_speed after that.
			if (gamePanel.power.count < gamePanel.game.plate_length.getInt(
					"fast_run", 5)) {
				gamePanel.y -= (gamePanel.run_speed
						* elapsedTime / 2);
			} else {
				gamePanel.y -= (gamePanel.run_speed * elapsedTime);
			}
		} else {
			// Lands when y lies strictly between the first platform's top and its top plus one
			// plate height. It also resets the fast-run clip so that clip restarts from frame 0.
			if (gamePanel.y > gamePanel.platform.hei.get(0) && (gamePanel.y < gamePanel.platform.hei
					.get(0) + gamePanel.platform.plate.getHeight())) {
				gamePanel.super_run = true;
				gamePanel.super_jump = false;
				gamePanel.fast_run.animtime = 0;
			} else {
				if (gamePanel.power.count < gamePanel.game.plate_length.getInt(
						"fast_run", 5))
					gamePanel.y += (gamePanel.run_speed
							* elapsedTime / 2);
				else
					gamePanel.y += (gamePanel.run_speed * elapsedTime);
			}

		}

	}

}
