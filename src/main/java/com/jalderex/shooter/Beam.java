/*
 * Animates a beam sprite moving right from just ahead of the runner at run_speed. Once x passes
 * the background bitmap's width, it clears gamePanel.beaming and returns to the start.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Beam {
    GamePanel gamePanel;

    LinkedList<Bitmap> beam_1;
    int index;
    float animtime=0;
    int x;
    int y;
    float totalanimationtime=1;
    float numframes;

    public Beam(GamePanel gamePanel1){
        gamePanel=gamePanel1;
        beam_1=new LinkedList<>();
        index=0;
        x=gamePanel.run.x+ (gamePanel.shoot.shoot_1.get(4).getWidth()*3/4);
    }
    public void draw(Canvas canvas)
    {
        // One loop per second: 8 frames at animtime 1.3 give 10, so frame 2. getbeam_1bitmap must
        // set numframes first.
        index= (int) ((animtime/totalanimationtime)*numframes);
        index=(int)(index%numframes);
        canvas.drawBitmap(beam_1.get(index),x,y-(beam_1.get(index)).getHeight()/2, null);
    }


    public void update(float elapsedTime){
        animtime+=elapsedTime;
       x+=gamePanel.run_speed*elapsedTime;
        if (x>=gamePanel.background.backbitmap.getWidth()){
            gamePanel.beaming=false;
            x=gamePanel.run.x+ (gamePanel.shoot.shoot_1.get(0).getWidth()*3/4);
            animtime=0;
        }
    }

    public void getbeam_1bitmap(LinkedList<Bitmap> beamone){
        beam_1=beamone;
        numframes =beam_1.size();
    }
}
