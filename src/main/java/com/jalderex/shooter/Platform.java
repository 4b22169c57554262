/*
 * Holds a scrolling window of ten platforms, each made of repeated plate bitmaps, with parallel
 * lists for top y (hei), plate count (number) and left x (dist). The constructor builds the first
 * chain. update moves every platform left by run_speed times dt, and once platform 0 is fully off
 * screen it shifts the lists down and adds a new platform 9. Each shift also raises obj_create so
 * that Obj follows, and updates power and score counters. check compares the runner's position
 * with platform 0 only.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;
import java.util.Random;

public class Platform {
    Bitmap plate;
    GamePanel gamePanel;
    LinkedList<Integer> hei, number;
    LinkedList<Float> dist;
    Random rand;


    public Platform(Bitmap plate, GamePanel gamePanel, int gamestarty) {
        this.plate = plate;
        this.gamePanel = gamePanel;
        hei = new LinkedList<Integer>();
        number = new LinkedList<Integer>();
        dist = new LinkedList<Float>();

        // Platform 0 starts at gamestarty with 20 plates at x 0.
        hei.add(gamestarty);
        number.add(0, 20);
        dist.add(0, 0f);

        rand = new Random();

        for (int i = 0; i < 9; i++) {
            int direction = rand.nextInt(2);
            // Each next platform moves up or down by a random step smaller than a fifth of the
            // background height.
            int step = rand.nextInt(gamePanel.background.backbitmap.getHeight() / 5);
            if (direction == 0) {
                hei.add(hei.get(i) + step);
            } else if (direction == 1) {
                hei.add(hei.get(i) - step);
            }

            // A height above the top tenth or below the bottom tenth of the background is pushed
            // back by twice the step.
            if (hei.get(i + 1) < (gamePanel.background.y + gamePanel.background.backbitmap.getHeight() / 10)) {
                hei.set(i + 1, hei.get(i + 1) + (step * 2));
            } else if (hei.get(i + 1) > (gamePanel.background.y + gamePanel.background.backbitmap.getHeight() * 9 / 10)) {
                hei.set(i + 1, hei.get(i + 1) - (step * 2));
            }
            number.add(rand.nextInt(4) + 2);
            // A one-plate gap follows each platform: with plates 50 wide and 20 plates, platform 1
            // starts at 0 + 1000 + 50 = 1050.
            dist.add(dist.get(i) + number.get(i) * plate.getWidth() + plate.getWidth());
        }
    }

    public void draw(Canvas canvas){
        for (int i = 0; i < 10; i++){
            for (int j = 0; j < number.get(i); j++) {
                canvas.drawBitmap(plate,
                        dist.get(i) + j * plate.getWidth(),
                        hei.get(i),
                        null);
            }
        }
    }

    public void update(float dt) {
        rand = new Random();
        for (int i = 0; i < 10; i++) {
            dist.set(i, dist.get(i) - gamePanel.run_speed*dt);
        }

        // The right edge of platform 0 is below zero, so it is fully off screen.
        if (dist.get(0) + number.get(0) * plate.getWidth() < 0) {
            gamePanel.obj_create = true;
            if (gamePanel.powers) {
                // count tracks how many platforms have passed during a power, which Powers
                // compares with the power's length.
                gamePanel.power.count++;
                gamePanel.bar.rect_value += gamePanel.bar.rect_decrement;
                if (gamePanel.super_speed)
                    gamePanel.power.platformchange = true;
            }

            // With two_x active, each passed platform scores 2 instead of 1.
            if (gamePanel.two_x && gamePanel.powers)
                gamePanel.txt.plates += 2;
            else
                gamePanel.txt.plates++;
            for (int i = 0; i < 9; i++) {
                hei.set(i, hei.get(i + 1));
                number.set(i, number.get(i + 1));
                dist.set(i, dist.get(i + 1));
            }

            int direction = rand.nextInt(2);
            int step = rand.nextInt(gamePanel.background.backbitmap.getHeight() / 5);
            if (direction == 0) {
                hei.set(9,hei.get(8) + step);
            } else if (direction == 1) {
                hei.set(9,hei.get(8) - step);
            }

            if (hei.get(9) < (gamePanel.background.y + gamePanel.background.backbitmap.getHeight() / 10)) {
                hei.set(9,hei.get(9) + (step * 2));
            } else if (hei.get(9) > (gamePanel.background.y + gamePanel.background.backbitmap.getHeight() * 9 / 10)) {
                hei.set(9,hei.get(9) - (step * 2));
            }

            // New platforms have 1 to 4 plates, redrawn until the count differs from platform 8's.
            number.set(9,rand.nextInt(4) + 1);
            while (number.get(9) == number.get(8)) {
                number.set(9,rand.nextInt(4) + 1);
            }

            dist.set(9,dist.get(8) + number.get(8) * plate.getWidth() + plate.getWidth());
        }
        if (gamePanel.check) {
            check();
        }
    }

    private void check() {
        // The runner lands only if platform 0's right edge is still past run.x and gamePanel.y
        // lies within the plate's height band.
        if (dist.get(0) + number.get(0) * plate.getWidth() > gamePanel.run.x
                && gamePanel.y > hei.get(0)
                && gamePanel.y < hei.get(0) + gamePanel.platform.plate.getHeight() ) {
            if (!gamePanel.shooting) {
                gamePanel.onplatform = true;
                gamePanel.running = true;
                gamePanel.jumping = false;
            }
        } else if (dist.get(0) + number.get(0) * plate.getWidth() > gamePanel.run.x
                && gamePanel.y > hei.get(0) + gamePanel.platform.plate.getHeight()
                && gamePanel.y - gamePanel.run.running.get(0).getHeight() < hei.get(0)) {
            gamePanel.game.thud();
            gamePanel.dead = true;
        } else {
            gamePanel.onplatform = false;
        }
    }
}
