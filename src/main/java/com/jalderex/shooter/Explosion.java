/*
 * Plays a 0.3 second explosion centred on (x, y), scrolling left with the ground except after
 * death. draw detects the end: past the last frame it resets animtime and clears gamePanel.explos.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Explosion {
    LinkedList<Bitmap> explosion;
    int index;
    float x;
    float y;
    float numframes;
    float animtime=0;
    float totalanimationtime=0.3f;
    GamePanel gamePanel;

    public Explosion(GamePanel gamePanel1, LinkedList<Bitmap> explode){
        gamePanel=gamePanel1;
        explosion=explode;
        numframes=explosion.size();
        index=0;
        y=400;
        x=400;
    }
    public void draw(Canvas canvas){
        // With 6 frames, animtime 0.15 gives frame 3.
        index= (int) ((animtime/totalanimationtime)*numframes);
        if (index<numframes){
            canvas.drawBitmap((explosion.get(index)),x-(explosion.get(index)).getWidth()/2,y-(explosion.get(index)).getHeight()/2,null);

        }
        else{animtime=0; gamePanel.explos=false;}

    }
    public void update(float elapsedTime){
        animtime+=elapsedTime;
        if (!(gamePanel.dead)) {
            x -= gamePanel.run_speed * elapsedTime;
        }

    }
}
