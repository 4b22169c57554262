/*
 * Keeps what sits on each of the ten platforms held by Platform: an empty slot, a coin run in one
 * of three layouts, one of three power-ups, or an obstacle, with slot j always matching platform
 * j. The constructor fills the slots, draw paints them each frame from the platform's position and
 * height, and update advances the animation clocks. Platform.update raises gamePanel.obj_create
 * each time platform 0 scrolls off, and create then shifts every slot down by one and rolls a new
 * slot 9. For the coin slot at index 0, create also stores each coin's y in objcolid.height, which
 * the collision and coin magnet code read.
 */
package com.jalderex.shooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.LinkedList;
import java.util.Random;

public class Obj {
    GamePanel gamePanel;
    /**
     * powerups is indexed as 0 for coin_magnet, 1 for run_fast and 2 for two_x in draw; coins and
     * obstruct hold animation frames, and draw needs at least two coin frames because it reads
     * coins.get(1).
     */
    LinkedList<Bitmap> coins, powerups, obstruct;
    LinkedList<String> name;
    LinkedList<String> pattern;
    /**
     * powerupsdis is a plate offset from the platform's left edge and powerupshei a height in
     * multiples of the power-up bitmap height; coin and empty slots carry 100 in both, which draw
     * does not read for them.
     */
    LinkedList<Integer> powerupsdis,powerupshei;
    Random rand;

    /**
     * Frame counts are set only by getcoinbitmap and getobstructbitmap; while they are zero, draw
     * always picks frame 0.
     */
    float numframes;
    float numframes_o;
    int index, index_o, nocoin = 0;
    float animtime = 0f, totalanimationtime = 0.8f;  //to slow down the animation speed
    float animtime_o = 0f, totalanimationtime_o = 0.5f;  //to slow down the animation speed
    int rectcount = 0;

    public Obj(GamePanel gamePanel) {
        this.gamePanel = gamePanel;
        rand = new Random();

        index = 0; index_o = 0;
        coins = new LinkedList<Bitmap>();
        powerups = new LinkedList<Bitmap>();
        name = new LinkedList<String>();
        pattern = new LinkedList<String>();
        powerupshei = new LinkedList<Integer>();
        powerupsdis = new LinkedList<Integer>();
        obstruct = new LinkedList<Bitmap>();

        // Slot 0 starts empty and slot 1 holds one power-up, so the first two platforms get no
        // coins.
        name.add("none");
        pattern.add("none");
        powerupsdis.add(100);
        powerupshei.add(100);

        int pick = rand.nextInt(3);
        if (pick == 0) {
            name.add("run_fast");
            pattern.add("none");
            // The offset is a random plate index below platform 1's plate count, and the height
            // multiple is 1 to 3.
            powerupsdis.add(rand.nextInt(gamePanel.platform.number.get(1)));
            powerupshei.add(rand.nextInt(3) + 1);
        } else if (pick == 1) {
            name.add("two_x");
            pattern.add("none");
            powerupsdis.add(rand.nextInt(gamePanel.platform.number.get(1)));
            powerupshei.add(rand.nextInt(3) + 1);
        } else {
            name.add("coin_magnet");
            pattern.add("none");
            powerupsdis.add(rand.nextInt(gamePanel.platform.number.get(1)));
            powerupshei.add(rand.nextInt(3) + 1);
        }

        // Slots 2 to 9 start as coin runs, each with its own random layout.
        for (int j = 2; j < 10; j++) {
            int patt = rand.nextInt(3);
            if (patt == 0) {
                pattern.add("straight");
            } else if (patt == 1) {
                pattern.add("rectangle");
            } else {
                pattern.add("sine");
            }
            name.add("coin");
            powerupsdis.add(100);
            powerupshei.add(100);
        }
    }

    public void draw(Canvas canvas) {
        // The frame index is the fraction of the cycle elapsed times the frame count: with 15
        // frames, a 0.8 s cycle and 0.4 s elapsed, it is 7.
        index = (int) (animtime / totalanimationtime * numframes );
        index_o = (int) (animtime_o / totalanimationtime_o * numframes_o );
        for (int j = 0; j < 10; j++) {
            rectcount = 0;
            if (name.get(j) == "coin") {
                // Coins fill the platform's full width; with plates 50 wide, 4 plates and coins 25
                // wide, this gives 8 coins.
                nocoin = gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(j) / coins.get(1).getWidth();
                for (int k = 0; k < nocoin; k++) {
                    if ((!gamePanel.objcolid.collected.contains(k)) && (!gamePanel.coinmagnet) || j > 0)
                        if (pattern.get(j) == "straight") {
                            canvas.drawBitmap(coins.get(index % 15),
                                    gamePanel.platform.dist.get(j) + coins.get(0).getWidth() * k,
                                    gamePanel.platform.hei.get(j) - coins.get(0).getHeight(),
                                    null);
                        } else if (pattern.get(j) == "rectangle") {
                            // The rectangle layout repeats every four coins: two sit one coin
                            // height above the platform, then two sit three coin heights above it.
                            if (rectcount % 4 < 2) {
                                canvas.drawBitmap(coins.get(index % 15),
                                        gamePanel.platform.dist.get(j) + coins.get(0).getWidth() * k,
                                        gamePanel.platform.hei.get(j) - coins.get(0).getHeight(),
                                        null);
                            } else {
                                canvas.drawBitmap(coins.get(index % 15),
                                        gamePanel.platform.dist.get(j) + coins.get(0).getWidth() * k,
                                        gamePanel.platform.hei.get(j) - coins.get(0).getHeight() * 3,
                                        null);
                            }
                        } else if (pattern.get(j) == "sine") {
                            // The sine layout raises coins by 1, 2, 3 and then 2 coin heights,
                            // repeating every four coins.
                            if (rectcount % 4 < 3) {
                                canvas.drawBitmap(coins.get(index % 15),
                                        gamePanel.platform.dist.get(j) + coins.get(0).getWidth() * k,
                                        gamePanel.platform.hei.get(j) - coins.get(0).getHeight() * ((rectcount % 4) + 1),
                                        null);
                            } else {
                                canvas.drawBitmap(coins.get(index % 15),
                                        gamePanel.platform.dist.get(j) + coins.get(0).getWidth() * k,
                                        gamePanel.platform.hei.get(j) - coins.get(0).getHeight() * 2,
                                        null);
                            }
                        }
                    // rectcount holds the coin's place in the layout cycle and is reset for each
                    // slot.
                    rectcount++;
                    // While the magnet is active, slot 0's uncollected coins are drawn at the
                    // positions that Powers moves toward the runner, not along the layout.
                    if (j == 0 && gamePanel.coinmagnet && !gamePanel.objcolid.collected.contains(k)) {
                        canvas.drawBitmap(coins.get(index % 15),
                                gamePanel.power.width.get(k),
                                gamePanel.objcolid.height.get(k),
                                null);
                    }
                }
            } else if (name.get(j) == "coin_magnet") {
                // During super speed, a power-up in the first four slots is renamed to none, so it
                // stays gone after super speed ends.
                if (gamePanel.super_speed && j  <= 3) {
                    name.set(j, "none");
                } else {
                    canvas.drawBitmap(powerups.get(0),
                        gamePanel.platform.dist.get(j) + powerupsdis.get(j)*gamePanel.platform.plate.getWidth(),
                        gamePanel.platform.hei.get(j) - powerups.get(0).getHeight()*powerupshei.get(j),
                        null);
                }
            } else if (name.get(j) == "two_x") {
                if (gamePanel.super_speed && j <= 3) {
                    name.set(j, "none");
                } else {
                    canvas.drawBitmap(powerups.get(2),
                        gamePanel.platform.dist.get(j) + powerupsdis.get(j)*gamePanel.platform.plate.getWidth(),
                        gamePanel.platform.hei.get(j) - powerups.get(0).getHeight()*powerupshei.get(j),
                        null);
                }
            } else if (name.get(j) == "run_fast") {
                // run_fast is removed only when powers is also set.
                if (gamePanel.super_speed && gamePanel.powers && j <= 3) {
                    name.set(j, "none");
                } else {
                    canvas.drawBitmap(powerups.get(1),
                        gamePanel.platform.dist.get(j) + powerupsdis.get(j)*gamePanel.platform.plate.getWidth(),
                        gamePanel.platform.hei.get(j) - powerups.get(0).getHeight()*powerupshei.get(j),
                        null);
                }
            } else if (name.get(j) == "obstrcu") {
                // An obstacle that reaches slot 0 during super speed is renamed super_obst; both
                // branches draw it in the same place.
                if (gamePanel.super_speed && j == 0) {
                    name.set(j,"super_obst");
                    canvas.drawBitmap(obstruct.get(index_o),
                        gamePanel.platform.dist.get(j) + powerupsdis.get(j)*gamePanel.platform.plate.getWidth(),
                        gamePanel.platform.hei.get(j) - obstruct.get(index_o).getHeight(),
                        null);
                } else {
                    canvas.drawBitmap(obstruct.get(index_o),
                        gamePanel.platform.dist.get(j) + powerupsdis.get(j)*gamePanel.platform.plate.getWidth(),
                        gamePanel.platform.hei.get(j) - obstruct.get(index_o).getHeight(),
                        null);
                }
            } else if (name.get(j) == "super_obst") {
                canvas.drawBitmap(obstruct.get(index_o),
                        gamePanel.platform.dist.get(j) + powerupsdis.get(j)*gamePanel.platform.plate.getWidth(),
                        gamePanel.platform.hei.get(j) - obstruct.get(index_o).getHeight(),
                        null);

            }
        }
        // Each clock restarts once its index reaches the last frame, so the frames loop.
        if (index == numframes-1)
            animtime = 0;
        if (index_o == numframes_o-1)
            animtime_o = 0;
    }

    public void update(float dt) {
        animtime += dt;
        animtime_o += dt;
        // The flag is raised once per platform that passes, so create runs once per shift and the
        // flag is then cleared.
        if (gamePanel.obj_create) {
            create();
            gamePanel.objcolid.change = true;
            gamePanel.obj_create = false;
        }
    }

    /**
     * pick runs from 0 to 203. Per 204 draws that gives 120 coin runs, 3 of each power-up, 71
     * obstacles and 4 empty slots.
     */
    private void create() {
        int i;
        int patt = rand.nextInt(3);
        int pick = rand.nextInt(204);
        // Slot i takes slot i+1's values, matching the platform shift in Platform.update.
        for (i = 0; i < 9; i++){
            name.set(i,name.get(i+1));
            pattern.set(i,pattern.get(i+1));
            powerupsdis.set(i,powerupsdis.get(i+1));
            powerupshei.set(i,powerupshei.get(i+1));
        }

        if (pick < 120) {
            if (patt == 0) {
                pattern.set(9, "straight");
            } else if (patt == 1) {
                pattern.set(9,"rectangle");
            } else {
                pattern.set(9,"sine");
            }
            name.set(9,"coin");
            powerupsdis.set(9, 100);
            powerupshei.set(9, 100);
        } else if (pick < 123) {
            name.set(9,"coin_magnet");
            pattern.set(9,"none");
            // The offset is a plate index below slot 9's plate count at this moment.
            powerupsdis.set(9,rand.nextInt(gamePanel.platform.number.get(9)));
            powerupshei.set(9, rand.nextInt(3) + 1);
        } else if (pick < 126) {
            name.set(9,"run_fast");
            pattern.set(9,"none");
            powerupsdis.set(9,rand.nextInt(gamePanel.platform.number.get(9)));
            powerupshei.set(9, rand.nextInt(3) + 1);
        } else if (pick < 129) {
            name.set(9,"two_x");
            pattern.set(9,"none");
            powerupsdis.set(9,rand.nextInt(gamePanel.platform.number.get(9)));
            powerupshei.set(9, rand.nextInt(3) + 1);
        } else if (pick < 200) {
            name.set(9,"obstrcu");
            pattern.set(9,"none");
            // The obstacle always sits on the last plate: extra_plate 0 gives 4 plates with offset
            // 3, and 1 gives 5 plates with offset 4.
            int extra_plate = rand.nextInt(2);
            gamePanel.platform.number.set(9,extra_plate+4);
            powerupsdis.set(9,extra_plate+3);
            powerupshei.set(9,1);
        } else {
            name.set(9,"none");
            pattern.set(9,"none");
            powerupsdis.set(9,100);
            powerupshei.set(9,100);
        }

        // The y values are worked out with the same layout rules as draw, so collisions line up
        // with what is drawn.
        if (name.get(0) == "coin") {
            gamePanel.objcolid.height = new LinkedList<Integer>();
            for (i = 0; i < (gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0) / gamePanel.obj.coins.get(1).getWidth()); i++) {
                gamePanel.objcolid.height.add(0);
            }
            int rectcounttemp = 0;
            for (i = 0; i < (gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0) / coins.get(1).getWidth()); i++) {
                if (pattern.get(0) == "straight") {
                    gamePanel.objcolid.height.set(i, gamePanel.platform.hei.get(0) - coins.get(0).getHeight());
                } else if (pattern.get(0) == "rectangle") {
                    if (rectcounttemp % 4 < 2) {
                        gamePanel.objcolid.height.set(i, gamePanel.platform.hei.get(0) - coins.get(0).getHeight());
                    } else {
                        gamePanel.objcolid.height.set(i, gamePanel.platform.hei.get(0) - coins.get(0).getHeight() * 3);
                    }
                } else if (pattern.get(0) == "sine") {
                    if (rectcounttemp % 4 < 3) {
                        gamePanel.objcolid.height.set(i, gamePanel.platform.hei.get(0) - coins.get(0).getHeight() * ((rectcounttemp % 4) + 1));
                    } else {
                        gamePanel.objcolid.height.set(i, gamePanel.platform.hei.get(0) - coins.get(0).getHeight() * 2);
                    }
                }
                rectcounttemp++;
            }
            // If the magnet is active, Powers is flagged to rebuild the x positions for the new
            // coin run.
            if (gamePanel.coinmagnet && gamePanel.powers)
                gamePanel.power.change = true;
        }
    }

    /**
     * Replaces the coin frames and sets the frame count that draw uses.
     */
    public void getcoinbitmap(LinkedList<Bitmap> coin) {
        coins = coin;
        numframes = coin.size();
    }

    public void getpowerupsbitmap(LinkedList<Bitmap> power) {
        powerups = power;
    }

    /**
     * Replaces the obstacle frames and sets their frame count.
     */
    public void getobstructbitmap(LinkedList<Bitmap> obs) {
        obstruct = obs;
        numframes_o = obs.size();
    }
}
