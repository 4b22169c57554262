/*
 * Loops the fast-run frames at the runner's x. update advances a clock and draw picks the frame
 * from it. A frame is drawn only while its right edge is strictly inside the first platform's
 * span, so nothing shows once the runner is past it.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Fast_run {

	GamePanel gamePanel;
	LinkedList<Bitmap> run_fast;

	int x;
	int index;
	float numframes;

	float animtime = 0;
	float totalanimationtime = 0.5f;

	public Fast_run(GamePanel gp, LinkedList<Bitmap> frames) {
		this.gamePanel = gp;
		this.x = gp.run.x;
		this.index = 0;
		this.run_fast = frames;
		this.numframes = frames.size();
	}

	public void draw(Canvas canvas) {

		index = (int) ((animtime / totalanimationtime) * numframes);
		// Wraps the index so the loop repeats every 0.5 s. With 10 frames at animtime 0.73 s,
		// index 14 becomes frame 4.
		index = (int) (index % numframes);
		if (x + run_fast.get(index).getWidth() > gamePanel.platform.dist.get(0)
				&& x + run_fast.get(index).getWidth() < gamePanel.platform.dist
						.get(0)
						+ (gamePanel.platform.number.get(0) * gamePanel.platform.plate
								.getWidth()))
			canvas.drawBitmap(run_fast.get(index), x, gamePanel.y
					- run_fast.get(index).getHeight(), null);

	}

	public void update(float elapsedTime) {
		animtime += elapsedTime;
	}

}
