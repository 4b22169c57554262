/*
 * Plays one jump: draw picks a frame from elapsed time over a fixed 0.7 s and draws it with its
 * bottom on gamePanel.y, at the runner's x taken at creation. update advances the time, lifts
 * gamePanel.y, then sets gamePanel.check.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Jump {
	int x;
	GamePanel gamePanel;
	LinkedList<Bitmap> jumping;
	int index;
	float animtime = 0;
	float totalanimationtime = 0.7f;
	float numframes;

	public Jump(LinkedList<Bitmap> frames, GamePanel gamePanel) {
		this.gamePanel = gamePanel;
		this.jumping = frames;
		this.x = gamePanel.run.x;
		this.numframes = jumping.size();
		this.index = 0;
	}
	public void draw(Canvas canvas) {
		// With 7 frames at 0.35 s, index = (int)(0.35 / 0.7 * 7) = 3.
		index = (int)(animtime/totalanimationtime*numframes);
		if (index >= numframes) {
			index = 4;
		}
		canvas.drawBitmap(jumping.get(index), x, gamePanel.y - jumping.get(index).getHeight(), null);
	}
	public void update(float dt) {
		animtime+=dt;
		// rise during the first 3/7 of the animation
		if (animtime/totalanimationtime*numframes < numframes/7*3){	
			// The test reduces to animtime < 0.3 s for any frame count; y falls because screen y
			// grows downward.
			gamePanel.y -= gamePanel.run_speed*dt;		
		} else {
			gamePanel.check = true;
		}

	}
}
