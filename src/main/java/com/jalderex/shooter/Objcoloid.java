/*
 * Runs the per-frame collision tests between the player and the object held in slot 0 of
 * gamePanel.obj, plus beam-against-obstacle tests across ten slots, and writes every outcome
 * straight into the shared GamePanel. update() first rebuilds the collected-coin list when change
 * is set, then check() picks a test from the slot-0 name and from the movement flags (jumping,
 * running, shooting, or super_run/super_jump). That choice makes each test measure the animation
 * frame actually in use. Each test compares a vertical band and a horizontal span built from
 * platform and obj lists. On overlap it counts a coin, grants a power-up, destroys an obstacle or
 * sets dead. Picked-up or destroyed objects are cleared by writing "none" and 100 back into their
 * slot, which stops later frames from matching them.
 */
package com.jalderex.shooter;

import java.util.LinkedList;

/**
 * Nothing is returned from any test; callers see results only through the GamePanel fields this
 * class mutates, such as score, dead, the power flags and the obj lists.
 */
public class Objcoloid {

    /**
     * Shared game state: every test reads positions, sprite frames and object slots from it and
     * writes flags, score and cleared slots back into it.
     */
    GamePanel gamePanel;

    /**
     * Indices of coins already taken in the current row; the coin loop in check() skips any index
     * present here. changevaluecollected() fills it with copies of 100, so contains(i) is false
     * for every index below 100 until a test adds that index.
     */
    LinkedList<Integer> collected;
    /**
     * Per-coin vertical position, indexed like collected: coin i's band runs from height.get(i) to
     * height.get(i) plus the coin image height. It must hold at least as many entries as the coin
     * loop bound in check(), or get(i) throws.
     */
    LinkedList<Integer> height;

    int rectcount = 0;
    /**
     * When true, the next update() rebuilds collected before testing; update() clears it right
     * after, so each setting causes exactly one rebuild.
     */
    Boolean change;
    /**
     * Player's left x, copied from gamePanel.run.x in the constructor; as an int copy it does not
     * follow later changes to run.x. Every player test reads it except the coin-magnet one, which
     * reads run.x directly.
     */
    int x;

    /**
     * Needs gamePanel.run, platform and obj ready, because it reads run.x and sizes collected from
     * the plate width, number.get(0) and the coin image width. Because change starts true, the
     * first update() builds collected a second time.
     */
    public Objcoloid(GamePanel gamePanel) {
        this.gamePanel = gamePanel;
        change = true;
        x = gamePanel.run.x;
        changevaluecollected();
    }

    /**
     * Collision results depend only on current positions, not on dt. The rebuild has to run before
     * check() so that a reset coin row is tested against a fresh list rather than the previous
     * row's indices.
     */
    public void update(float dt){
       if(change){
           changevaluecollected();
           change=false;
       }
        check();
    }

    /**
     * Branch order sets priority: jumping is tested before running, and running before shooting,
     * so when several flags are on, the jump frame's size is the one measured. Names are compared
     * with ==, which matches only when the list holds the same String object as the literal here,
     * for example another compile-time literal. The beam loop then runs on its own, whatever slot
     * 0 holds.
     */
    private void check() {
        rectcount = 0;

        if (gamePanel.obj.name.get(0)== "coin")
        {
            // Coin count for the row is plate width times number.get(0) divided by the coin width,
            // truncated. For example, plate 64, number 5 and coin 32 give 10 coins, indices 0 to
            // 9. The bound is recomputed on every pass and uses the same formula as
            // changevaluecollected().
            for (int i = 0; i < ((gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0)) / gamePanel.obj.coins.get(1).getWidth()); i ++){
                // Normal collection needs both coinmagnet and super_speed off. When coinmagnet is
                // on, the magnet branch wins even if super_speed is also set, so the super-speed
                // coin tests never run with a magnet active.
                if(gamePanel.coinmagnet ==false && gamePanel.super_speed == false) {
                    // Skipping indices already in collected keeps a coin from scoring again on
                    // later frames while the player still overlaps it.
                    if (!collected.contains(i)) {
                        if (gamePanel.jumping) {
                            check_jump_coin(i);
                        } else if (gamePanel.running) {
                            check_run_coin(i);
                        } else if (gamePanel.shooting) {
                            check_shoot_coin(i);
                        }
                    }
                }
                else if (gamePanel.coinmagnet == true){
                    // With the magnet, coins are taken only once power.coin_count equals the row's
                    // coin count from the loop bound. With 10 coins, nothing is collected until
                    // coin_count reaches 10; after that, every uncollected index is passed on.
                    if((gamePanel.power.coin_count == ((gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0)) / gamePanel.obj.coins.get(1).getWidth()) && !collected.contains(i)))
                    {
                        check_coin_with_coinmagnet(i);
                    }
                }
                else if(gamePanel.super_speed == true) {
                    // Under super speed only super_run or super_jump selects a test; super_run is
                    // checked first, and with neither set no coin is collected.
                    if (!collected.contains(i)){
                        if (gamePanel.super_run == true) {
                            check_super_speed_coin_collect(i);
                        } else if (gamePanel.super_jump == true) {
                            check_super_speed_coin_collect_jump(i);
                        }
                    }
                }
            }

        }
        else if(gamePanel.obj.name.get(0) == "coin_magnet"){
            // Power-up branches test once per frame against slot 0 alone, not once per coin, and
            // use the same jump-run-shoot priority as the coin tests.
            if (gamePanel.jumping) {
                check_jump_coin_magnet();
            } else if(gamePanel.running) {
                check_run_coin_magnet();
            } else if(gamePanel.shooting){
                check_shoot_coin_magnet();
            }
        }
        else if(gamePanel.obj.name.get(0) == "run_fast"){
            // The run_fast pickup is gated by the same three movement flags. Its handlers force
            // super_run on, which routes later coin and obstacle tests through the super-speed
            // code.
            if (gamePanel.jumping) {
                check_jump_run_fast();
            } else if(gamePanel.running) {
                check_run_run_fast();
            } else if(gamePanel.shooting){
                check_shoot_run_fast();
            }
        }
        else if(gamePanel.obj.name.get(0) == "two_x"){
            // two_x pickup, dispatched exactly like the coin-magnet and run_fast branches.
            if (gamePanel.jumping) {
                check_jump_two_x();
            } else if(gamePanel.running) {
                check_run_two_x();
            } else if(gamePanel.shooting){
                check_shoot_two_x();
            }
        }
        else if(gamePanel.obj.name.get(0) == "obstrcu") {
            // Obstacle contact in normal movement sets dead. The stored name must be the exact
            // literal "obstrcu" for this branch to match.
            if (gamePanel.jumping) {
                check_jump_obstruct();
            } else if (gamePanel.running) {
                check_run_obstruct();
            } else if (gamePanel.shooting) {
                check_shoot_obstruct();
            }
        }
        else if(gamePanel.obj.name.get(0) == "super_obst") {
            // Super obstacles are measured only against the fast_run or fast_jump frames; with
            // neither super_run nor super_jump set, slot 0 is not tested at all.
            if (gamePanel.super_run == true) {
                check_super_speed_obst_run();
            } else if (gamePanel.super_jump == true) {
                check_super_speed_obst_jump();
            }
        }

            // Every list read by check_beam_hit is indexed by j from 0 to 9, so name, pattern,
            // powerupsdis, powerupshei, platform.dist and platform.hei need at least 10 entries
            // each, or get(j) throws IndexOutOfBoundsException.
            for (int j = 0 ; j < 10 ; j++) {
                // beaming is re-read for each j, and a hit clears it. So at most one obstacle is
                // destroyed per frame, the lowest matching slot, and the remaining slots are
                // skipped until a new beam starts.
                if (gamePanel.beaming) {
                    if(gamePanel.obj.name.get(j)== "obstrcu") {
                        check_beam_hit(j);
                    }
                }
            }
    }

    /**
     * Same box test as the normal obstacle checks but sized by the current fast_jump frame. On
     * contact the obstacle is destroyed and the player is not set dead.
     */
    private void check_super_speed_obst_jump() {
        // The obstacle band runs from hei - h*k to hei - h*(k-1), where h is the obstacle image
        // height and k is powerupshei.get(0). It matches when the sprite bottom y is in the band,
        // when the sprite top (y minus frame height) is in it, or when the band's top edge lies
        // between the two. For example, hei 500, h 40 and k 2 give 420 to 460, and y 450 matches
        // the first case.
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            // Left edge L is dist.get(0) plus powerupsdis.get(0) plate widths. There is overlap
            // when this.x lies in L to L plus the obstacle width, or when the sprite starts at or
            // left of L and reaches it. For example, dist 100, powerupsdis 3 and plate 50 give L
            // 250; x 230 with a 40-wide frame reaches 270, so it hits.
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                // The explosion is placed at the obstacle's right edge, half the obstacle height
                // above platform 0's line, and its animtime is reset to 0.
                gamePanel.explos = true;
                gamePanel.explosion.x = gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth() ;
                gamePanel.explosion.y = gamePanel.platform.hei.get(0) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight()/2;
                gamePanel.explosion.animtime = 0;
                // Clearing slot 0: "none" stops every branch of check() from matching. The 100s
                // push the left edge 100 plate widths along and the band 100 obstacle heights up,
                // so any test still reading the slot misses it.
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                // Any active beam is cancelled and moved back to run.x plus three quarters of the
                // first shoot frame's width. For example, run.x 100 with an 80-wide frame gives
                // 160.
                gamePanel.beaming = false;
                gamePanel.beam.x = gamePanel.run.x + gamePanel.shoot.shoot_1.get(0).getWidth() * 3 / 4;
                gamePanel.beam.animtime = 0;
                gamePanel.game.bomb();
            }
        }
    }

    /**
     * Running counterpart of check_super_speed_obst_jump, measured with the current fast_run
     * frame; the effects on contact are the same, so change both together.
     */
    private void check_super_speed_obst_run() {
        // Band arithmetic as in the jump variant, with the fast_run frame height giving the
        // sprite's top edge.
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            // The span width comes from the obstacle image and the reach from the fast_run frame
            // width.
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.explos = true;
                gamePanel.explosion.x = gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth() ;
                gamePanel.explosion.y = gamePanel.platform.hei.get(0) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight()/2;
                gamePanel.explosion.animtime = 0;
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.beaming = false;
                gamePanel.beam.x = gamePanel.run.x + gamePanel.shoot.shoot_1.get(0).getWidth() * 3 / 4;
                gamePanel.beam.animtime = 0;
                gamePanel.game.bomb();
            }
        }
    }

    /**
     * Grants two_x when the jump frame overlaps slot 0. The vertical band uses the height of
     * powerups.get(1).
     */
    private void check_jump_two_x() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            // Here the span width is taken from powerups.get(2), while the run and shoot versions
            // use powerups.get(1).
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(2).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.jump.jumping.get(gamePanel.jump.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                // Activating two_x turns off coinmagnet, super_run, super_jump and super_speed, so
                // only this power flag remains on. power.count restarts at 0.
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
                // The bar's start value is its width divided by 1.8; for example, a 360-wide bar
                // gives 200.0. The integer width is divided by the double 1.8, so the result is a
                // double before the float cast and is not truncated to an integer. The
                // getvaluestring argument differs by power: 2 here, 1 for the coin magnet, 0 for
                // run_fast.
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(2);
                // Every power-up grant ends with this pair: it sets blasting and reinitialises
                // blast.
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Shooting-pose version of the two_x pickup. It measures the current shoot_1 frame and uses
     * powerups.get(1) for both the band and the span.
     */
    private void check_shoot_two_x() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            // Sprite reach is this.x plus the current shoot_1 frame width, compared against the
            // slot's left edge L.
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(1).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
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
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(2);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Running-pose version of the two_x pickup; on contact it makes the same state changes as the
     * jump and shoot versions.
     */
    private void check_run_two_x() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.run.running.get(gamePanel.run.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            // Span width from powerups.get(1), reach from the current running frame.
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(1).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.run.running.get(gamePanel.run.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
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
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(2);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Coin test for super jump. Coin i's vertical band is height.get(i) to height.get(i) plus the
     * coin height, with inclusive bounds, unlike the strict lower bounds in the normal coin tests.
     */
    private void check_super_speed_coin_collect_jump(int i) {
        if (((gamePanel.y <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y >= height.get(i))) || ((gamePanel.y - gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getHeight() <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y - gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getHeight() >= height.get(i))) || ((gamePanel.y - gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getHeight() <= height.get(i)) && (gamePanel.y >= height.get(i))))
        {
            // Coin i spans dist.get(0) + w*i to dist.get(0) + w*(i+1), where w is the width of
            // coins.get(0). For example, dist 100, w 32 and i 2 give 164 to 196: x 170 is inside,
            // and x 150 with a 20-wide frame reaches 170, past 164. Both comparisons are strict,
            // so x exactly on the coin's left edge matches neither case.
            if (((this.x > gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * (i + 1))) || ((this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x + gamePanel.fast_jump.jump_fast.get(gamePanel.fast_jump.index).getWidth()) > (gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i))) {
                // Adding i to collected is what stops later frames from counting it again. Score,
                // coin() and the oval bar increment always go together with it.
                collected.add(i);
                gamePanel.txt.score++;
                gamePanel.game.coin();
                gamePanel.bar.oval_value += gamePanel.bar.oval_increment;
            }
        }
    }

    /**
     * Coin test for super run; same bounds as the super-jump version but sized by the current
     * fast_run frame.
     */
    private void check_super_speed_coin_collect(int i) {
        if (((gamePanel.y <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y >= height.get(i))) || ((gamePanel.y - gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getHeight() <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y - gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getHeight() >= height.get(i))) || ((gamePanel.y - gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getHeight() <= height.get(i)) && (gamePanel.y >= height.get(i))))
        {
            if (((this.x > gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * (i + 1))) || ((this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x + gamePanel.fast_run.run_fast.get(gamePanel.fast_run.index).getWidth()) > (gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i))) {
                collected.add(i);
                gamePanel.txt.score++;
                gamePanel.game.coin();
                gamePanel.bar.oval_value += gamePanel.bar.oval_increment;
            }
        }
    }

    /**
     * Grants run_fast (super speed) when the jump frame overlaps slot 0, using powerups.get(1) for
     * both the band and the span.
     */
    private void check_jump_run_fast() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(1).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.jump.jumping.get(gamePanel.jump.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.game.power();
                // Super speed always starts as super_run with super_jump off. Shooting, two_x and
                // coinmagnet are cleared, so on the next frame check() sends coins and super
                // obstacles through the super-speed branches.
                gamePanel.super_speed = true;
                gamePanel.two_x = false;
                gamePanel.shooting = false;
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.powers = true;
                gamePanel.super_run = true;
                gamePanel.super_jump = false;
                gamePanel.coinmagnet = false;
                gamePanel.power.count = 0;
                // The beam is cancelled and reset the same way as when an obstacle is destroyed.
                gamePanel.beaming = false;
                gamePanel.beam.x = gamePanel.run.x + gamePanel.shoot.shoot_1.get(0).getWidth() * 3 / 4;
                gamePanel.beam.animtime = 0;
                // Player y is snapped to platform 0's height, so a pickup made in mid-air leaves
                // the sprite bottom on the platform line.
                gamePanel.y = gamePanel.platform.hei.get(0);
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(0);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Shooting-pose run_fast pickup. It sets the same fields as the jump version, in a different
     * order; nothing in between reads them.
     */
    private void check_shoot_run_fast() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            // Reach measured with the current shoot_1 frame width.
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(1).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.game.power();
                gamePanel.super_speed = true;
                gamePanel.shooting = false;
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.powers = true;
                gamePanel.super_run = true;
                gamePanel.two_x = false;
                gamePanel.beaming = false;
                gamePanel.super_jump = false;
                gamePanel.coinmagnet = false;
                gamePanel.power.count = 0;
                gamePanel.beam.x = gamePanel.run.x + gamePanel.shoot.shoot_1.get(0).getWidth() * 3 / 4;
                gamePanel.beam.animtime = 0;
                gamePanel.y = gamePanel.platform.hei.get(0);
               gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(0);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();

            }
        }
    }

    /**
     * Running-pose run_fast pickup; it makes the same state changes as the jump and shoot
     * versions.
     */
    private void check_run_run_fast() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.run.running.get(gamePanel.run.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(1).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(1).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.run.running.get(gamePanel.run.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.game.power();
                gamePanel.super_speed = true;
                gamePanel.shooting = false;
                gamePanel.two_x = false;
                gamePanel.obj.name.set(0, "none");
                gamePanel.beaming = false;
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.powers = true;
                gamePanel.super_run = true;
                gamePanel.super_jump = false;
                gamePanel.coinmagnet = false;
                gamePanel.power.count = 0;
                gamePanel.beam.x = gamePanel.run.x + gamePanel.shoot.shoot_1.get(0).getWidth() * 3 / 4;
                gamePanel.beam.animtime = 0;
                // The y snap here matches the other two run_fast handlers.
                gamePanel.y = gamePanel.platform.hei.get(0);
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(0);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();

            }
        }
    }

    /**
     * Magnet collection ignores the coin's own position and height: coin i is taken once
     * gamePanel.run.x is beyond dist.get(0) plus one plate width. It reads run.x directly instead
     * of the x snapshot.
     */
    private void check_coin_with_coinmagnet(int i) {
        // For example, with dist 100 and plate 64, run.x must exceed 164. The condition does not
        // depend on i, so once it holds, every uncollected coin in the row is taken in the same
        // frame.
        if (gamePanel.run.x > gamePanel.platform.dist.get(0) + gamePanel.platform.plate.getWidth())
        {
            collected.add(i);
            gamePanel.txt.score++;
            gamePanel.game.coin();
            gamePanel.bar.oval_value += gamePanel.bar.oval_increment;
        }
    }

    /**
     * Destroys obstacle j when the beam overlaps it. Unlike the player tests, the obstacle band is
     * fixed at hei.get(j) minus the obstacle height up to hei.get(j), and powerupshei is not used.
     */
    private void check_beam_hit(int j) {

        // The beam's band is beam.y plus or minus half the current beam frame height. Because &&
        // binds tighter than ||, there are three cases: the band spans the obstacle's top edge,
        // spans the platform line hei.get(j), or lies wholly inside the obstacle. For example, hei
        // 500 and obstacle height 40 give 460 to 500; beam.y 470 with a 20-high frame gives 460 to
        // 480, which matches the first and third cases.
        if (gamePanel.beam.y - gamePanel.beam.beam_1.get(gamePanel.beam.index).getHeight()/2 <= gamePanel.platform.hei.get(j) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() && gamePanel.beam.y + gamePanel.beam.beam_1.get(gamePanel.beam.index).getHeight()/2 >= gamePanel.platform.hei.get(j) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() || gamePanel.beam.y - gamePanel.beam.beam_1.get(gamePanel.beam.index).getHeight()/2 <= gamePanel.platform.hei.get(j) && gamePanel.beam.y + gamePanel.beam.beam_1.get(gamePanel.beam.index).getHeight()/2 >= gamePanel.platform.hei.get(j) || gamePanel.beam.y - gamePanel.beam.beam_1.get(gamePanel.beam.index).getHeight()/2 >= gamePanel.platform.hei.get(j) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() && gamePanel.beam.y + gamePanel.beam.beam_1.get(gamePanel.beam.index).getHeight()/2 <= gamePanel.platform.hei.get(j))
        {
            // The horizontal test has only a lower bound: any beam.x past the obstacle's left edge
            // counts, however far beyond its right edge the beam is.
            if (gamePanel.beam.x > gamePanel.platform.dist.get(j) + (gamePanel.obj.powerupsdis.get(j) * gamePanel.platform.plate.getWidth())){
                gamePanel.explos = true;
                gamePanel.explosion.x = gamePanel.platform.dist.get(j) + (gamePanel.obj.powerupsdis.get(j) * gamePanel.platform.plate.getWidth()) + gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth() ;
                gamePanel.explosion.y = gamePanel.platform.hei.get(j) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight()/2;
                gamePanel.explosion.animtime = 0;
                // Only slot j is cleared; the slot-0 tests in check() see the change only when j
                // is 0.
                gamePanel.obj.name.set(j , "none");
                gamePanel.obj.pattern.set(j , "none");
                gamePanel.obj.powerupsdis.set(j , 100);
                gamePanel.obj.powerupshei.set(j  , 100);
                gamePanel.beaming = false;
                gamePanel.beam.x = gamePanel.run.x + gamePanel.shoot.shoot_1.get(0).getWidth() * 3 / 4;
                gamePanel.beam.animtime = 0;
                gamePanel.game.bomb();
            }
        }
    }

    /**
     * Kills the player when the jump frame overlaps the obstacle in slot 0. Unlike the super-speed
     * variants, the slot is not cleared here.
     */
    private void check_jump_obstruct() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.jump.jumping.get(gamePanel.jump.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.explos = true;
                gamePanel.explosion.x = gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth() ;
                gamePanel.explosion.y = gamePanel.platform.hei.get(0) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight()/2;
                gamePanel.explosion.animtime = 0;
                // Setting dead is the only game-ending effect of this method; the explosion fields
                // are set beforehand so they are in place together with it.
                gamePanel.dead = true;
                gamePanel.game.bomb();
            }
        }
    }

    /**
     * Shooting-pose obstacle test; the band and span use the obstacle image and the current
     * shoot_1 frame.
     */
    private void check_shoot_obstruct() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.explos = true;
                gamePanel.explosion.x = gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth() ;
                gamePanel.explosion.y = gamePanel.platform.hei.get(0) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight()/2;
                gamePanel.explosion.animtime = 0;
                // Here bomb() runs before dead is set, the reverse of the jump variant; nothing
                // between the two reads dead.
                gamePanel.game.bomb();
                gamePanel.dead = true;
            }
        }
    }

    /**
     * Running-pose obstacle test with the current running frame; the effects are the same as in
     * the shooting version.
     */
    private void check_run_obstruct() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.run.running.get(gamePanel.run.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.run.running.get(gamePanel.run.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.explos = true;
                gamePanel.explosion.x = gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getWidth() ;
                gamePanel.explosion.y = gamePanel.platform.hei.get(0) - gamePanel.obj.obstruct.get(gamePanel.obj.index_o).getHeight()/2;
                gamePanel.explosion.animtime = 0;
                gamePanel.game.bomb();
                gamePanel.dead = true;
            }
        }
    }

    /**
     * Grants the coin magnet when the jump frame overlaps slot 0. The band and span both use
     * powerups.get(0), and the bar call passes 1.
     */
    private void check_jump_coin_magnet() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(0).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.jump.jumping.get(gamePanel.jump.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.game.power();
                // Turning the magnet on clears two_x and all super-speed flags, so the next coin
                // loop takes the magnet branch, which collects only after power.coin_count reaches
                // the row size.
                gamePanel.coinmagnet = true;
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.two_x = false;
                gamePanel.powers = true;
                gamePanel.super_run = false;
                gamePanel.super_jump = false;
                gamePanel.super_speed = false;
                gamePanel.power.count = 0;
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(1);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Shooting-pose coin-magnet pickup; it sets the same fields as the jump version, in a
     * different order.
     */
    private void check_shoot_coin_magnet() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(0).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.game.power();
                gamePanel.coinmagnet = true;
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.powers = true;
                gamePanel.super_run = false;
                gamePanel.two_x = false;
                gamePanel.super_jump = false;
                gamePanel.super_speed = false;
                gamePanel.power.count = 0;
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(1);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Running-pose coin-magnet pickup with the current running frame; the state changes match the
     * other two versions.
     */
    private void check_run_coin_magnet() {
        if((gamePanel.y <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0) - 1)) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * gamePanel.obj.powerupshei.get(0))) || ( gamePanel.y -gamePanel.run.running.get(gamePanel.run.index).getHeight() <= (gamePanel.platform.hei.get(0)) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0)- 1)) && gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * gamePanel.obj.powerupshei.get(0)) ) || (gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() <= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0))) && gamePanel.y >= gamePanel.platform.hei.get(0) - (gamePanel.obj.powerups.get(0).getHeight() * (gamePanel.obj.powerupshei.get(0)))))
        {
            if((this.x >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) + (gamePanel.obj.powerups.get(0).getWidth())) || (this.x <= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth()) && this.x + gamePanel.run.running.get(gamePanel.run.index).getWidth() >= gamePanel.platform.dist.get(0) + (gamePanel.obj.powerupsdis.get(0) * gamePanel.platform.plate.getWidth())))
            {
                gamePanel.game.power();
                gamePanel.coinmagnet = true;
                gamePanel.obj.name.set(0, "none");
                gamePanel.obj.pattern.set(0, "none");
                gamePanel.obj.powerupsdis.set(0, 100);
                gamePanel.obj.powerupshei.set(0, 100);
                gamePanel.powers = true;
                gamePanel.super_run = false;
                gamePanel.super_jump = false;
                gamePanel.two_x = false;
                gamePanel.super_speed = false;
                gamePanel.power.count = 0;
                gamePanel.bar.rect_value = (float)(gamePanel.bar.bar.getWidth()/1.8);
                gamePanel.bar.getvalueof_rect_decre();
                gamePanel.bar.getvaluestring(1);
                gamePanel.blasting = true;
                gamePanel.blast.initialize();
            }
        }
    }

    /**
     * Normal coin test against the current jump frame. It matches when the bottom y is in the coin
     * band, the top is in it, or the coin's top edge lies between top and bottom; the lower bounds
     * are strict. For example, height 300 and coin 32 give 300 to 332, and y 320 with a 60-high
     * frame matches the first case.
     */
    private void check_jump_coin(int i) {

        if (((gamePanel.y <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y > height.get(i))) || ((gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() > height.get(i))) || ((gamePanel.y - gamePanel.jump.jumping.get(gamePanel.jump.index).getHeight() < height.get(i)) && (gamePanel.y > height.get(i))) )
        {
            if (((this.x > gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * (i + 1))) || ((this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x + gamePanel.jump.jumping.get(gamePanel.jump.index).getWidth()) > (gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i))) {
                collected.add(i);
                gamePanel.txt.score++;
                gamePanel.game.coin();
                gamePanel.bar.oval_value += gamePanel.bar.oval_increment;
            }
        }
    }

    /**
     * Running-pose coin test, sized by the current running frame, with the same strict bounds as
     * the jump version.
     */
    private void check_run_coin(int i) {
        if (((gamePanel.y <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y > height.get(i))) || ((gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y  - gamePanel.run.running.get(gamePanel.run.index).getHeight() > height.get(i))) || ((gamePanel.y - gamePanel.run.running.get(gamePanel.run.index).getHeight() < height.get(i)) && (gamePanel.y > height.get(i))))
        {
            // Same horizontal coin span as the other coin tests; the reach is this.x plus the
            // running frame width.
            if (((this.x > gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * (i + 1))) || ((this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x + gamePanel.run.running.get(gamePanel.run.index).getWidth()) > (gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i))) {
                collected.add(i);
                gamePanel.txt.score++;
                gamePanel.game.coin();
              gamePanel.bar.oval_value += gamePanel.bar.oval_increment;
            }
        }
    }



    /**
     * Replaces collected with a new list sized by the same coin-count formula as check(). For
     * example, 10 coins give ten entries, each 100.
     */
    private void changevaluecollected(){
        collected = new LinkedList<Integer>();
        for (int i = 0; i < ((gamePanel.platform.plate.getWidth() * gamePanel.platform.number.get(0)) / gamePanel.obj.coins.get(1).getWidth()); i++)
        {
            // Entries of 100 match no index below 100, so in any smaller row every coin starts
            // uncollected.
            collected.add(Integer.valueOf(100));
        }
    }

    /**
     * Shooting-pose coin test, sized by the current shoot_1 frame.
     */
    private void check_shoot_coin(int i){

        // Vertical cases as in check_jump_coin; y 300 exactly on height.get(i) fails the strict
        // lower bound in the first case.
        if (((gamePanel.y <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y > height.get(i))) || ((gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() <= height.get(i) + gamePanel.obj.coins.get(0).getHeight()) && (gamePanel.y  - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() > height.get(i))) || ((gamePanel.y - gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getHeight() < height.get(i)) && (gamePanel.y > height.get(i))))
        {
            // Horizontal span as in the other coin tests, with the reach taken from the shoot_1
            // frame width.
            if (((this.x > gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * (i + 1))) || ((this.x < gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i) && (this.x + gamePanel.shoot.shoot_1.get(gamePanel.shoot.index).getWidth()) > (gamePanel.platform.dist.get(0) + gamePanel.obj.coins.get(0).getWidth() * i)))
            {
                collected.add(i);
                gamePanel.txt.score++;
                gamePanel.game.coin();
                gamePanel.bar.oval_value += gamePanel.bar.oval_increment;
            }
        }
        }
}
