/*
 * Runs a one-time tutorial bomb on the first platform. The bomb is drawn ten plate widths past the
 * platform's start. When the runner passes five plate widths while standing on a platform, the
 * game pauses and game.rightclick() is called. When the beam reaches the bomb, the beam resets and
 * the explosion starts. After that, passing 19.2 plate widths pauses the game again, calls
 * leftclick() and stores false under "Iruka".
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;

public class Tuitorial {
	
	LinkedList<Bitmap> bomb;
	float numframes,animtime=0,totalanimationtime=.3f;
    int index;
	GamePanel gamePanel;
	/**
	 * bombs makes the first pause happen only once. exploded hides the bomb and moves update into
	 * its final-pause branch.
	 */
	boolean bombs,exploded;
    public Tuitorial(GamePanel gamePanel,LinkedList<Bitmap> frames) {
        this.gamePanel=gamePanel;
        bomb=frames;
        numframes = bomb.size();
        index = 0;
        bombs=true;
        exploded = false;
    }
    public void draw(Canvas canvas) {
    	if(!exploded){
	    	index = (int) ((animtime/ totalanimationtime)*numframes);
	    	index= (int) (index%numframes);
	    	Bitmap s=bomb.get(index);
	    	float dis = gamePanel.platform.dist.get(0).floatValue();
	    	canvas.drawBitmap(s, dis+(gamePanel.platform.plate.getWidth()*10)-(bomb.get(index).getWidth()/2), gamePanel.platform.hei.get(0)-bomb.get(index).getHeight(),null);
    	}
    }
    public void update(float dt) {
    	if(!exploded){
    	animtime+=dt;
    	// If the runner is jumping or off the platform, nothing happens, and the check repeats on
    	// the next update.
    	if(bombs && gamePanel.run.x>gamePanel.platform.dist.get(0).floatValue()+(gamePanel.platform.plate.getWidth()*5)){
    		if(gamePanel.onplatform && !gamePanel.jumping){
    			gamePanel.pause_game=true;
    			gamePanel.game.rightclick();
        		bombs=false;
    		}
    	}
    	if(gamePanel.beaming){
    		
    		// The beam has reached the bomb's left edge. The beam goes back to the gun position
    		// and the explosion is centred on the bomb.
    		if(gamePanel.beam.x>gamePanel.platform.dist.get(0).floatValue()+(gamePanel.platform.plate.getWidth()*10)-(bomb.get(index).getWidth()/2)){
    			gamePanel.beaming=false;
    			gamePanel.beam.x=gamePanel.run.x+((gamePanel.shoot.shoot_1.get(0).getWidth()*3)/4);
    			gamePanel.beam.animtime=0;
    			exploded=true;
    			gamePanel.game.bomb();
    	        gamePanel.explos=true;
    	        gamePanel.explosion.x = gamePanel.platform.dist.get(0).floatValue()+(gamePanel.platform.plate.getWidth()*10);
    	        gamePanel.explosion.y = gamePanel.platform.hei.get(0)-(bomb.get(index).getHeight()/2);
    	        gamePanel.explosion.animtime=0;
    		}
    	}
    	}
    	else{
        	// With a plate width of 40, this point is 768 pixels past the platform's start.
        	if(gamePanel.run.x>gamePanel.platform.dist.get(0).floatValue()+((19.2)*gamePanel.platform.plate.getWidth())){
        		gamePanel.pause_game=true;
        		gamePanel.y=gamePanel.platform.hei.get(0);
    			gamePanel.game.leftclick();
    			gamePanel.game.tuito = gamePanel.game.tuitorial_iruka.edit();
    			gamePanel.game.tuito.putBoolean("Iruka", false);
    			gamePanel.game.tuito.commit();
        	}
    	}
    }
}
