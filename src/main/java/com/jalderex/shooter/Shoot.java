/*
 * Plays the shooting animation once and then hands control back to running. Partway through it
 * fires one beam, placed half a frame height above the panel's y.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Shoot {
	LinkedList<Bitmap> shoot_1 ;
	float numframes,animtime=0,totalanimationtime=.5f;
	GamePanel gamePanel;
	int x,index;
	/**
	 * Reads run.x, so run must exist first. numframes is set only by getshoot_1bitmap, which must
	 * be called before draw.
	 */
	public Shoot(GamePanel gamePanel){
		this.gamePanel=gamePanel;
		shoot_1=new LinkedList<Bitmap>();
	    x = gamePanel.run.x;
	    index = 0;
	}
	public void draw(Canvas canvas) {
			index = (int) ((animtime/ totalanimationtime)*numframes);
			if(index<numframes){
				canvas.drawBitmap(shoot_1.get(index), x, gamePanel.y-shoot_1.get(index).getHeight(),null);
			}
			else{
				// Past the last frame: switch the flags back to running, rewind, and draw a run
				// frame in this tick instead.
				gamePanel.running=true;
				gamePanel.shooting=false;
				gamePanel.jumping=false;
				animtime=0;
				index--;
				gamePanel.run.draw(canvas);
			}
			
			// The beaming check stops a second shot, and get(4) needs at least five frames.
			if(index%10==3 && gamePanel.beaming==false){
				gamePanel.beaming=true;
				gamePanel.game.shoot();
				gamePanel.beam.y=(int) (gamePanel.y-((shoot_1.get(4).getHeight()*2)/4));
			}
	    	
	}
    public void update(float dt) {
    	animtime+=dt;
    }
    public void getshoot_1bitmap(LinkedList<Bitmap> shoot){
    	shoot_1=shoot;
    	numframes=shoot_1.size();
    }
}
