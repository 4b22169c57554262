/*
 * Draws a looping running animation: update adds elapsed time, and draw turns it into a frame
 * drawn at a fixed x, one tenth of the background width, with its bottom on the panel's y.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Run {

	LinkedList<Bitmap> running;
	float numframes,animtime=0,totalanimationtime=.7f;
	GamePanel gamePanel;
    int x,index;
    public Run(LinkedList<Bitmap> frames, GamePanel gamePanel) {
        this.gamePanel=gamePanel;
        running=frames;
        x = gamePanel.background.backbitmap.getWidth()/10;
        numframes = running.size();
        index=0;
    }
    public void draw(Canvas canvas) {
    	// With 7 frames and animtime 0.8, this gives 8, which wraps to frame 1.
    	index = (int) ((animtime/ totalanimationtime)*numframes);
    	index= (int) (index%numframes);
    	canvas.drawBitmap(running.get(index), x, gamePanel.y-running.get(index).getHeight(),null);
    }
    public void update(float dt) {
    	animtime+=dt;
    }
}
