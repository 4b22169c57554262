package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class Background {


    Bitmap backbitmap;
    float x;
    float y;
    int countbackground;
    int screenwidth;
    int screenheight;
    GamePanel gamepanel;
    public Background(Bitmap bbm, int h, int w, GamePanel gm){
        backbitmap=bbm;
        x=0;
        screenwidth= w;
        screenheight=h;
        // Centres the bitmap vertically. For example, a 1080 px screen and a 600 px bitmap give y
        // = 240.
        y= (screenheight-backbitmap.getHeight())/2;
        // Tile count comes from the screen width divided by the bitmap width, plus one. For
        // example, 1920 / 800 = 2, so the count is 3.
        countbackground= screenwidth/backbitmap.getWidth()+1;
        gamepanel=gm;

    }

    public void draw(Canvas canvas){

        canvas.drawColor(Color.BLACK);
        //draw the bitmap enough time to fill the screen and then loop the background continuously
        for(int i=0;i<countbackground+1;i++){
         if (canvas!=null){
             canvas.drawBitmap(backbitmap,x+ backbitmap.getWidth()*i,y,null);
         }

        }

    }

    public void update(float elapsedTime){
        //update the background until it comes to a complete loop then reset it that it can continue moving again
        x-=gamepanel.run_speed *elapsedTime;
        // Wraps after scrolling past one bitmap width, so the tiles always reach the screen's right
        // edge. Adding one bitmap width keeps the tiles lined up, so the jump cannot be seen.
        if (Math.abs(x)>=backbitmap.getWidth())
        {
            x+=backbitmap.getWidth();
        }



    }
}
