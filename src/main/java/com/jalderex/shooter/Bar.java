/*
 * Draws the coin gauge in the top-right corner. It has a circular arc whose sweep fills toward 360
 * degrees, a rectangle showing how much of an active power is left, and the icon of the chosen
 * power. When update finds the arc full with no power running, it picks one of three powers at
 * random and recolours the paints. If the "Manual?" preference is false, it also activates that
 * power at once by setting GamePanel flags, resetting the arc and starting the blast. Activation
 * calls getvalueof_rect_decre and getvaluestring to set the shrink step, name and colours. All
 * positions come from the bar bitmap's width, gamePanel.widths and background.y.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.Random;

public class Bar {

/**
 * Set once a power has been picked for a full arc, so the random pick in update runs only once per
 * fill; activation and both helper methods clear it.
 */
boolean changed;
/**
 * True while the arc is full and its power waits; it enables the pulsing glow.
 */
boolean coin_full;
Paint paint;   //paint objects for colors and laying out the shapes
Paint p; //paint for the rectangle
Paint pa; //the paint obj for the circle around the coin bar if full
GamePanel gamePanel;
    /**
     * Sweep of the coin arc in degrees; 360 or more counts as full.
     */
    float oval_value;
    Bitmap bar; //bitmaps for the different bars used
    Bitmap coin;
    Bitmap two;
    Bitmap fast;
/**
 * Starts at 3 and is divided by 1.5 after each automatic activation: 3, 2, then about 1.33.
 */
float oval_increment;
    RectF oval; //points for the coin bar
    RectF glow;
    String power_name; //the name of the active powerup, if any
    Random rand;

    /**
     * Needs at least four bitmaps, with the bar first; gamePanel.widths and gamePanel.background.y
     * must already be set, because every box is placed from them.
     */
    public Bar(GamePanel gamePanel1, LinkedList<Bitmap> bitmaps) {
        changed=false;
        coin_full=false;

        rand= new Random();
        gamePanel=gamePanel1;
        bar=bitmaps.get(0);
        coin=bitmaps.get(1);
        two=bitmaps.get(2);
        fast=bitmaps.get(3);
        paint = new Paint();
           p = new Paint();
        pa = new Paint();
        paint.setColor(Color.BLUE);
        p.setColor(Color.BLUE);
        pa.setColor(Color.BLUE);
        pa.setAlpha(255);

        //bar
        paint.setStrokeWidth((float)(bar.getWidth()/62.5));
        paint.setStyle(Paint.Style.STROKE);



        oval = new RectF();
        glow = new RectF();
        rect_corner = new RectF();
        // With a 498 px wide bar, the arc's box runs from widths-186.5 to widths-12 and from
        // background.y+12 to background.y+186.5, a square of about 174.5 px.
        oval.set((float)(gamePanel.widths -(bar.getWidth()/2.67)),(float)(gamePanel.background.y+(bar.getWidth()/41.5)),(float)(gamePanel.widths-(bar.getWidth()/41.5)),(float) (gamePanel.background.y +(bar.getWidth()/2.67)));

        // Full length of the power rectangle, width/1.8, about 276.7 px for a 498 px bar; update
        // rebuilds the left edge from this value.
        rect_value = (float)(bar.getWidth()/1.8);
        rect_decrement = 0;

        // Small oval straddling the rectangle's left end, about 13.5 by 16 px for a 498 px bar,
        // drawn to round off that end.
        rect_corner.set((float)(gamePanel.widths - rect_value  -(bar.getWidth()/2.49)),(float)(gamePanel.background.y+(bar.getHeight()/2) -(bar.getWidth()/124.5)),(float)(gamePanel.widths - rect_value -(bar.getWidth()/2.67)),(float) (gamePanel.background.y +(bar.getHeight()/2 ) +(bar.getWidth()/41.5)));

oval_value =0;
        oval_increment=3;
        // The glow box starts at zero size at its centre, about 98 px in from the right edge and
        // below background.y for a 498 px bar; update grows it outward.
        glow.set((float)(gamePanel.widths - (bar.getWidth()/5.08)),(float)(gamePanel.background.y+(bar.getWidth()/5.08)),(float)(gamePanel.widths-(bar.getWidth()/5.08)),(float) (gamePanel.background.y +(bar.getWidth()/5.08)));
        rectangle = new RectF();
        rectangle.set((float)(gamePanel.widths -(bar.getWidth()/2.54) - rect_value),(float)(gamePanel.background.y+(bar.getHeight()/2) -(bar.getWidth()/124.5)),(float)(gamePanel.widths -(bar.getWidth()/2.54)),(float) (gamePanel.background.y +(bar.getHeight()/2) +(bar.getWidth()/41.5)));



    }

    public void draw(Canvas canvas) {





        if (coin_full) {
            canvas.drawArc(glow,0,360,false, pa); //the glow around circle
        }
        canvas.drawBitmap(bar,gamePanel.widths - bar.getWidth(), gamePanel.background.y,null);


        canvas.drawArc(oval,0,oval_value,false,paint); //drawing of the coin bar


        if (gamePanel.powers) {
            canvas.drawRect(rectangle, p); //drawing of the power usage rectangle
            canvas.drawArc(rect_corner, 0, 360, false, p);
        }
        // The icon is centred near the arc's centre while a power runs, or while the arc is full
        // and waiting; here index 0 is used for coin_magnet, 1 for fast_run and 2 for two_x.
        if (gamePanel.powers) {
            if (power_name=="fast_run") {
                canvas.drawBitmap(gamePanel.obj.powerups.get(1), (float)(gamePanel.widths -(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(1).getWidth()/2)), (float)(gamePanel.background.y+(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(1).getHeight()/2)), null);
            }
            else if (power_name=="coin_magnet") {
                canvas.drawBitmap(gamePanel.obj.powerups.get(0), (float)(gamePanel.widths -(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(0).getWidth()/2)), (float)(gamePanel.background.y+(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(0).getHeight()/2)), null);
            }
            else if (power_name=="two_x") {
                canvas.drawBitmap(gamePanel.obj.powerups.get(2), (float)(gamePanel.widths -(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(2).getWidth()/2)), (float)(gamePanel.background.y+(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(2).getHeight()/2)), null);
            }
        }
        else{if (coin_full){if (power_name=="fast_run") {
            canvas.drawBitmap(gamePanel.obj.powerups.get(1), (float)(gamePanel.widths -(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(1).getWidth()/2)), (float)(gamePanel.background.y+(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(1).getHeight()/2)), null);
        }
        else if (power_name=="coin_magnet") {
            canvas.drawBitmap(gamePanel.obj.powerups.get(0), (float)(gamePanel.widths -(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(0).getWidth()/2)), (float)(gamePanel.background.y+(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(0).getHeight()/2)), null);
        }
        else if (power_name=="two_x") {
            canvas.drawBitmap(gamePanel.obj.powerups.get(2), (float)(gamePanel.widths -(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(2).getWidth()/2)), (float)(gamePanel.background.y+(bar.getWidth()/5.081)-(gamePanel.obj.powerups.get(2).getHeight()/2)), null);
        }}

        }



        // With no power active, the glow is drawn a second time after the bitmap and icon, so it
        // also shows on top of them.
        if (coin_full && (!gamePanel.powers)) {
            canvas.drawArc(glow,0,360,false, pa);
        }



    }
  int al;


    RectF rectangle;
    RectF rect_corner;
    float rect_value;
    float rect_decrement;

    public void update(float elapsedTime) {
        // The left edges are rebuilt from rect_value every frame, so a change to rect_value shows
        // at once, and the cap keeps its offset from the rectangle's end.
        rectangle.left = (float) (gamePanel.widths - (bar.getWidth() / 2.54) - rect_value);
        rect_corner.left = (float) (gamePanel.widths - rect_value - (bar.getWidth() / 2.49));
        rect_corner.right = (float) (gamePanel.widths - rect_value - (bar.getWidth() / 2.67));

// Because changed is set inside, this block does not run again while the arc stays full.
if (oval_value>=360f && !(gamePanel.powers) && !(changed)) { //if the bars all the way through and not powered up, generate random powerup
    coin_full=true;
    pa.setAlpha(255);
    glow.set((float)(gamePanel.widths - (bar.getWidth()/5.08)),(float)(gamePanel.background.y+(bar.getWidth()/5.08)),(float)(gamePanel.widths-(bar.getWidth()/5.08)),(float) (gamePanel.background.y +(bar.getWidth()/5.08)));
    // Each of 0, 1 and 2 maps to a power name and one colour shared by all three paints.
    int pick = rand.nextInt(3);
    if (pick==0) {
        power_name="fast_run";
        p.setColor(Color.RED);
        pa.setColor(Color.RED);
        paint.setColor(Color.RED);
    }
    else if (pick==1) {
        power_name="coin_magnet";
        p.setColor(Color.YELLOW);
        pa.setColor(Color.YELLOW);
        paint.setColor(Color.YELLOW);
    }else if (pick==2) {
        power_name="two_x";
        p.setColor(Color.BLUE);
        pa.setColor(Color.BLUE);
        paint.setColor(Color.BLUE);
    }

    changed=true;
    // The preference defaults to true, so powers start here only when "Manual?" is stored as
    // false; otherwise coin_full and changed stay true and the power waits.
    if (!gamePanel.game.power_up.getBoolean("Manual?",true)){ //if the powerups are in auto mode
        // Each branch sets its own flag, clears the others and resets power.count to 0 before
        // getvalueof_rect_decre, which chooses by these flags and reads power.count.
        if (power_name=="fast_run") { //activate the powerups and everything that comes with it
            gamePanel.game.power();
            gamePanel.super_speed=true;
            gamePanel.shooting=false;
            gamePanel.two_x=false;
            gamePanel.obj.name.set(0,"none");
            gamePanel.beaming=false;
            gamePanel.obj.pattern.set(0,"none");
            gamePanel.obj.powerupsdis.set(0,100);
            gamePanel.obj.powerupshei.set(0,100);
            gamePanel.powers=true;
            gamePanel.super_run=true;
            gamePanel.super_jump=false;
            gamePanel.coinmagnet=false;
            gamePanel.power.count=0;
            gamePanel.beam.x = gamePanel.run.x+(gamePanel.shoot.shoot_1.get(0).getWidth()*3/4);
            gamePanel.beam.animtime=0;
            gamePanel.y = gamePanel.platform.hei.get(0);
            rect_value=(float)(bar.getWidth()/1.8);
            getvalueof_rect_decre();
            getvaluestring(0);

        } else if (power_name == "coin_magnet") {
            gamePanel.game.power();
            gamePanel.coinmagnet = true;
            gamePanel.obj.name.set(0, "none");
            gamePanel.obj.pattern.set(0, "none");
            gamePanel.obj.powerupsdis.set(0, 100);
            gamePanel.obj.powerupshei.set(0, 100);
            gamePanel.powers = true;
            gamePanel.super_run = false;
            gamePanel.two_x=false;
            gamePanel.super_jump = false;
            gamePanel.super_speed = false;
            gamePanel.power.count = 0;
            rect_value=(float)(bar.getWidth()/1.8);
            getvalueof_rect_decre();
            getvaluestring(1);
        } else if (power_name == "two_x") {
            gamePanel.game.power();
            gamePanel.coinmagnet = false;
            gamePanel.obj.name.set(0, "none");
            gamePanel.obj.pattern.set(0, "none");
            gamePanel.obj.powerupsdis.set(0, 100);
            gamePanel.obj.powerupshei.set(0, 100);
            gamePanel.powers = true;
            gamePanel.super_run = false;
            gamePanel.super_jump = false;
            gamePanel.two_x = true;
            gamePanel.super_speed = false;
            gamePanel.power.count = 0;
            rect_value=(float)(bar.getWidth()/1.8);
            getvalueof_rect_decre();
            getvaluestring(2);
        }
            // Clearing the arc and changed lets the next full arc trigger a new pick.
            coin_full = false;
            oval_value=0;
            oval_increment /=1.5;
            changed=false;
            // Starts the blast ring; Blast.update clears blasting once its fill has faded.
            gamePanel.blasting=true;
            gamePanel.blast.initialize();



    }}



    // Each update lowers the glow's alpha by 5 and widens its box by 3 px per side; from 255 this
    // runs 51 times, to a 153 px radius, then the next update resets alpha and size.
    if (coin_full) {
        if (!gamePanel.powers) {
            if (pa.getAlpha()>=5) {
                pa.setAlpha(pa.getAlpha() - 5);
                glow.bottom+=3;
                glow.top-=3;
                glow.left-=3;
                glow.right+=3; //increment out the circle around the bar
            } else {
                pa.setAlpha(255);
                glow.set((float) (gamePanel.widths - (bar.getWidth() / 5.08)), (float) (gamePanel.background.y + (bar.getWidth() / 5.08)), (float) (gamePanel.widths - (bar.getWidth() / 5.08)), (float) (gamePanel.background.y + (bar.getWidth() / 5.08)));
            }
        }
    }

    }

    /**
     * Uses the same pick numbers and colours as update but leaves pa's colour unchanged, then
     * restarts the glow and clears changed.
     */
    public void getvaluestring(int pick){
        if (pick==0) {
            power_name="fast_run";
            p.setColor(Color.RED);
            paint.setColor(Color.RED);
        } else if (pick==1) {
            power_name="coin_magnet";
            p.setColor(Color.YELLOW);
            paint.setColor(Color.YELLOW);
        }else if (pick==2) {
            power_name="two_x";
            p.setColor(Color.BLUE);
            paint.setColor(Color.BLUE);
        }

        pa.setAlpha(255);
        glow.set((float) (gamePanel.widths - (bar.getWidth() / 5.08)), (float) (gamePanel.background.y + (bar.getWidth() / 5.08)), (float) (gamePanel.widths - (bar.getWidth() / 5.08)), (float) (gamePanel.background.y + (bar.getWidth() / 5.08)));
        changed=false;
    }

    /**
     * The first true flag among super_speed, coinmagnet and two_x picks the plate_length key
     * (default 5). With count 0 and a 498 px bar, this gives 276.7 / -5, about -55.3. If no flag
     * is set, rect_decrement keeps its old value.
     */
    public void getvalueof_rect_decre(){ //gets the value to decrement
        if (gamePanel.super_speed) {
            rect_decrement = (float) ((bar.getWidth() / 1.8) / (gamePanel.power.count - gamePanel.game.plate_length.getInt("fast_run", 5)));
        }
        else if (gamePanel.coinmagnet) {
            rect_decrement = (float) ((bar.getWidth() / 1.8) / (gamePanel.power.count - gamePanel.game.plate_length.getInt("coin_magnet", 5)));
        }
        else if (gamePanel.two_x) {
            rect_decrement = (float) ((bar.getWidth() / 1.8) / (gamePanel.power.count - gamePanel.game.plate_length.getInt("two_x", 5)));
        }
        pa.setAlpha(255);
        glow.set((float) (gamePanel.widths - (bar.getWidth() / 5.08)), (float) (gamePanel.background.y + (bar.getWidth() / 5.08)), (float) (gamePanel.widths - (bar.getWidth() / 5.08)), (float) (gamePanel.background.y + (bar.getWidth() / 5.08)));
        changed=false;
    }

}
