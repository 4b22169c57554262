/*
 * Draws the plate count in white and the score in yellow at the top left of the background. Text
 * size and spacing scale with the background bitmap's height.
 */
package com.jalderex.shooter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Txt {

	GamePanel gamePanel;
	Paint p,p_c;
	int score;
	int plates;
	
	public Txt(GamePanel gamePanel){
		
		this.gamePanel=gamePanel;
		this.score=0;
		plates=0;
		
		p = new Paint();
		p.setColor(Color.WHITE);
		p.setTextSize(gamePanel.background.backbitmap.getHeight()/25);
		p.setTypeface(gamePanel.font);
		
		p_c = new Paint();
		p_c.setColor(Color.rgb(248, 237, 60));
		p_c.setTextSize(gamePanel.background.backbitmap.getHeight()/25);
		p_c.setTypeface(gamePanel.font);
	}
	
	public void draw(Canvas canvas){
		// With a background 1000 pixels high, text size is 40 and x is 10. Plates are drawn 50
		// below background.y and the score 100 below it.
		canvas.drawText(""+plates, gamePanel.background.backbitmap.getHeight()/100, gamePanel.background.y+(gamePanel.background.backbitmap.getHeight()/20), p);
		canvas.drawText(""+score, gamePanel.background.backbitmap.getHeight()/100, gamePanel.background.y+(gamePanel.background.backbitmap.getHeight()/10), p_c);
	}
	public void update(float dt){
		
	}
}
