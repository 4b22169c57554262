/*
 * Applies the effects of the active power, with count (raised by Platform.update once per platform
 * passed) deciding when it ends. The coin magnet pulls each coin on platform 0 toward the runner.
 * Super speed doubles run_speed and turns off normal running and collision checks. Once count
 * passes the stored length for the active power, all power flags are cleared and, after super
 * speed, the runner is put back on platform 0. width holds the coin x positions that Obj.draw
 * reads while the magnet is active.
 */
package com.jalderex.shooter;

import java.util.LinkedList;

public class Powers {
    GamePanel gamePanel;
    int count, coin_count;
    float run_speed;
    boolean run_speed_change, change, run_speed_change_sec, platformchange;
    LinkedList<Integer> width;

    public Powers(GamePanel gamePanel) {
        this.gamePanel = gamePanel;
        change = true;
        run_speed_change = false;
        run_speed_change_sec = false;
        platformchange = false;
    }

    public void update(float dt) {
        // change is raised by Obj.create when a new coin run reaches slot 0, so width always
        // matches that run.
        if (change) {
            clearwidth();
        }
        if (gamePanel.coinmagnet) {
            if (gamePanel.obj.name.get(0) == "coin") {
                for (int i = 0; i < (gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0) / gamePanel.obj.coins.get(1).getWidth()); i++) {
                    // Each frame moves every coin by a dt*10 share of its remaining distance: at
                    // dt 0.016, a coin 100 px away moves 16 px. The target y is 1.2 coin heights
                    // above gamePanel.y.
                    width.set(i,(int) ((width.get(i)) - (width.get(i) - gamePanel.run.x) * dt * 10));
                    gamePanel.objcolid.height.set(i,(int) (gamePanel.objcolid.height.get(i) - (gamePanel.objcolid.height.get(i) - gamePanel.y + gamePanel.obj.coins.get(0).getHeight()*6/5)*dt*10));
                }
            }
        } else if (gamePanel.super_speed) {
            // run_speed_change makes the speed doubling run once per super speed; the original
            // speed is saved for restoring.
            if (!run_speed_change) {
                platformchange = true;
                run_speed_change = true;
                run_speed_change_sec = true;
                run_speed = gamePanel.run_speed;
                gamePanel.run_speed *= 2;
                gamePanel.super_run = true;
                gamePanel.fast_jump.animtime = 0;
                gamePanel.fast_run.animtime = 0;
            }
            gamePanel.running = false;
            gamePanel.check = false;
            gamePanel.shooting = false;
            gamePanel.jumping = false;
        }


        // plate_length gives each power's length in platforms, with 5 as the default; the power
        // ends when count goes past it.
        if (count > gamePanel.game.plate_length.getInt("fast_run", 5) && gamePanel.super_speed ||
                count > gamePanel.game.plate_length.getInt("coin_magnet", 5) && gamePanel.coinmagnet ||
                count > gamePanel.game.plate_length.getInt("two_x", 5) && gamePanel.two_x) {

            if (gamePanel.super_speed)
                gamePanel.run_speed = run_speed;

            gamePanel.powers = false;
            gamePanel.bar.changed = false;
            gamePanel.coinmagnet = false;
            gamePanel.two_x = false;
            if (gamePanel.super_speed) {
                gamePanel.y = gamePanel.platform.hei.get(0) - gamePanel.run.running.get(0).getHeight();
                gamePanel.running = true;
                gamePanel.check = true;
                run_speed_change = false;
                gamePanel.super_speed = false;
                platformchange = false;
            }
            count = 0;
        } else if (count > gamePanel.game.plate_length.getInt("fast_run", 5) - 1 && gamePanel.super_speed && run_speed_change_sec) {
            gamePanel.run_speed = (float) (gamePanel.run_speed*0.5);
            run_speed_change_sec = false;
            gamePanel.onplatform = false;
        }

        // Puts the runner at platform 0's height whenever a platform changes under super speed.
        if (platformchange) {
            gamePanel.y = gamePanel.platform.hei.get(0);
            platformchange = false;
        }
    }

    private void clearwidth() {
        width = new LinkedList<Integer>();
        // The coin count uses the same formula as Obj.draw, so both lists line up with the drawn
        // coins.
        coin_count = (gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0) / gamePanel.obj.coins.get(1).getWidth());
        for (int i = 0; i < (gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0) / gamePanel.obj.coins.get(1).getWidth()); i++) {
            width.add((int) (gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i));
        }
        change = false;
    }
}
