/*
 * Plays the death animation over 0.8 seconds at the runner's x, moving gamePanel.y, which serves
 * as the sprite's bottom edge. It plays a thud on frames 4, 7 and 8. update advances the frame
 * clock and the height; draw takes its frame from that clock and holds the last frame once the
 * clock passes the end.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Death {
    boolean thud4;
    boolean thud7;
    boolean thud8;
    GamePanel gamePanel;
    LinkedList<Bitmap> dying;
    float animtime=0;
    int x;
    int index;
    float totalanimationtime=0.8f;
    float numframes;

    public Death(GamePanel gamePanel1,LinkedList<Bitmap> frames){
        gamePanel=gamePanel1;
        dying=frames;
        x = gamePanel.run.x;
        numframes =dying.size();
        index=0;
    }
    public void draw(Canvas canvas){
        // With 10 frames, animtime 0.32 gives index 4.
        index= (int) ((animtime/totalanimationtime)*numframes);
        if (index<numframes) {
            canvas.drawBitmap((dying.get(index)), x, gamePanel.y - (dying.get(index)).getHeight(), null);
        }
        else{
            canvas.drawBitmap((dying.get((int)(numframes-1))), x, gamePanel.y - (dying.get((int)(numframes-1))).getHeight(), null);

        }
    }
    public void update(float elapsedTime) { //animates when dying ;)
            // During the first three frames, y rises at one background-bitmap width per second.
            // After that, the clock only advances once y is within 1% of the bitmap's height above
            // the background's bottom.
            if (((int) ((animtime / totalanimationtime) * numframes)) < 3) { //goes higher into the air
                gamePanel.y -= (gamePanel.background.backbitmap.getWidth()) *elapsedTime;
                animtime += elapsedTime;
            } else if (gamePanel.y>=(gamePanel.background.y+gamePanel.background.backbitmap.getHeight() - gamePanel.background.backbitmap.getHeight()/100)){ //continues the animation once back near the ground
                animtime+=elapsedTime;
            }

            if (gamePanel.y<=(gamePanel.background.y+gamePanel.background.backbitmap.getHeight())) {
                gamePanel.y += (gamePanel.background.backbitmap.getWidth()) * elapsedTime;

            }
            // Frame 0 marks a new death, so the flags are cleared there; each thud then plays
            // once, even though one frame spans several updates.
            if (((int)((animtime/totalanimationtime)*numframes))==0){
                thud4 = false;
                thud7 =false;
                thud8 =false;
            }
            else if (((int)((animtime/totalanimationtime)*numframes))==4){
                if (!thud4) {
                    gamePanel.game.thud(); //play the thud sound
                    thud4 =true;
                }

            }
            else if (((int)((animtime/totalanimationtime)*numframes))==7){
                if (!thud7) {
                    gamePanel.game.thud();
                    thud7 =true;
                }
            }
            else if (((int)((animtime/totalanimationtime)*numframes))==8){
                if (!thud8) {
                    gamePanel.game.thud();
                    thud8 =true;
                }
            }
    }

}
