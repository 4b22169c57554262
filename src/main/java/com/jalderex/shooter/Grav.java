/*
 * Moves the player down by run_speed times dt each step and sets dead once below the background's
 * bottom edge.
 */
package com.jalderex.shooter;

public class Grav {
    GamePanel gamePanel;
    public Grav(GamePanel gamePanel) {
        this.gamePanel = gamePanel;
    }

    public void update(float dt){
        gamePanel.y += gamePanel.run_speed*dt;
        if(gamePanel.y>gamePanel.background.y+gamePanel.background.backbitmap.getHeight())
            gamePanel.dead = true;
    }
}
