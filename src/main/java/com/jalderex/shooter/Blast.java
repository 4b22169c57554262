/*
 * Draws a white shockwave from the runner's centre: a stroked outer ring and a half-transparent
 * filled inner circle, both grown by a fixed step each update. initialize recentres both at zero
 * size and restores the fill's alpha; once that alpha falls below 5, gamePanel.blasting is
 * cleared.
 */
package com.jalderex.shooter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Blast {

    Paint paint;
    Paint p;
    GamePanel gamePanel;
     RectF outer_circle;
    RectF inner_circle;
     int increment;


    public Blast(GamePanel gamePanel1){
        gamePanel=gamePanel1;
        paint = new Paint();
        p= new Paint();
        paint.setColor(Color.WHITE);
        p.setColor(Color.WHITE);
        p.setAlpha(127);
        // Needs gamePanel.bar to exist; a 498 px bar gives a stroke of about 100 px.
        paint.setStrokeWidth((float)(gamePanel.bar.bar.getWidth()/4.98));
        paint.setStyle(Paint.Style.STROKE);
        // Growth per side on each update, so a 1920 px screen gives 75 px.
        increment = (int)(gamePanel.widths/25.5);
       initialize();



    }
    public void draw(Canvas canvas){
        canvas.drawArc(outer_circle,0,360,false,paint);
        canvas.drawArc(inner_circle,0,360,false,p);

    }
    public void update(float elapsedTime){
        outer_circle.left -= increment;
        outer_circle.top -= increment;
        outer_circle.bottom += increment;
        outer_circle.right += increment;
        inner_circle.left -= increment;
        inner_circle.top -= increment;
        inner_circle.bottom += increment;
        inner_circle.right += increment;
        // From 127, the fill fades 25 times to 2, and the 26th update ends the blast.
        if ((p.getAlpha())>=5) {
            p.setAlpha(p.getAlpha() - 5);
        }
        else{gamePanel.blasting=false;}
    }
    public void initialize(){
        outer_circle = new RectF();
        inner_circle = new RectF();
        outer_circle.left=outer_circle.right=(gamePanel.run.running.get(0).getWidth()/2)+gamePanel.run.x;
        outer_circle.top=outer_circle.bottom =(gamePanel.run.running.get(0).getHeight()/2)+ gamePanel.y;
        inner_circle.left=inner_circle.right=(gamePanel.run.running.get(0).getWidth()/2)+gamePanel.run.x;
        inner_circle.top=inner_circle.bottom=(gamePanel.run.running.get(0).getHeight()/2)+ gamePanel.y;
        p.setAlpha(127);

    }
}
