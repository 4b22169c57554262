/*
 * Runs a side-scrolling runner-shooter on a SurfaceView. It builds every sprite component at
 * construction, turns touches into state flags, and provides Update(dt) and Draw(canvas), which
 * step and paint those components in a fixed order. Each component is handed this panel and reads
 * or changes its package fields, such as y, run_speed, onplatform, dead and the action flags, so
 * those fields are the shared game state. Flags pick one character action at a time: jumping,
 * running or shooting normally, or super_run or super_jump while super_speed is on. Once dead is
 * set, the world stops updating and only the death animation and overlays keep going.
 */
package com.jalderex.shooter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.LinkedList;
import java.util.Random;

public class GamePanel extends SurfaceView implements SurfaceHolder.Callback{
    Typeface font;
    Powers power;
    /**
     * Starting height of the player, also passed to the first platform; picked at random in the
     * constructor.
     */
    int gamestarty;
    Blast blast;
    Explosion explosion;
    boolean blasting;
    Fast_jump fast_jump;
    /**
     * Scratch list that each bitmap loader below replaces with a fresh list of frames; the
     * component built right after a loader takes it, so it only ever holds the latest set.
     */
    LinkedList<Bitmap> summa;
    Death death;
    boolean explos;
    boolean dead,super_jump,super_speed, super_run;
    Fast_run fast_run;
    boolean coinmagnet,two_x,powers;
    /**
     * When true, touches start no jump, shot or power, but a finger lift still sets respond again.
     */
    public boolean pause_game;
    public Mainthread thread;
    long final_time,initial_time;
    boolean jumping;
    Bar bar;
    Txt txt;
    Jump jump;
    public Background background;
    boolean check,running;
    /**
     * Vertical speed that Grav adds to y per unit of dt while the player is off a platform.
     */
    float run_speed;
    Run run;
    Grav gravity;
    boolean shooting;
    int widths,heights;
    Beam beam;
    Obj obj;
    Shoot shoot;
    /**
     * Player's vertical position; Grav increases it while falling and choose_power snaps it to the
     * first platform's height.
     */
    float y;
    Objcoloid objcolid;
    Platform platform;
    /**
     * respond is cleared when a power is chosen and set again on the next finger lift, so the rest
     * of that touch starts no jump or shot.
     */
    boolean onplatform,respond;
    Game game;
    boolean obj_create,beaming;
    Tuitorial tuitorial;
    /**
     * Order matters: background must exist before run_speed reads its bitmap, and gamestarty
     * before the platform is built; initializebitmap runs last to build the remaining components.
     */
    public GamePanel(Context context,Game game,int widths,int heights) {
        super(context);
        getHolder().addCallback(this);
        pause_game = false;
        this.game = game;
        this.widths = widths; this.heights = heights;
        run_speed = widths/2;
        running= true;
        onplatform = true;
        check = true; jumping = false; shooting = false;  beaming = false; obj_create = false; powers=false;
        two_x = false;  coinmagnet = false; super_run = false; super_speed = false; super_jump=false;
        dead = false; explos = false; respond = true; blasting=false;
        // Created in the NEW state; surfaceCreated starts it.
        thread = new Mainthread(getHolder(),this);
        background = new Background(BitmapFactory.decodeResource(getResources(),R.drawable.back),this.heights,this.widths,this);
        // Replaces run_speed with half the background bitmap width, e.g. a 1600 px wide bitmap
        // gives a fall speed of 800.
        run_speed = background.backbitmap.getWidth()/2;
        Random random = new Random();
        // Gives a value in [heights/4, heights/2), e.g. heights 1000 gives 250 to 499; heights
        // below 4 makes the bound 0 and nextInt throws.
        gamestarty = random.nextInt(heights/4)+heights/4;
        y = gamestarty;
        platform = new Platform(BitmapFactory.decodeResource(getResources(),R.drawable.platform),this,gamestarty);
        font = Typeface.createFromAsset(context.getAssets(),"Segment14.otf");
        initializebitmap();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Only this nested block is skipped while paused; the respond reset further down still
        // runs.
        if(!pause_game)
            if(respond&&!dead) {
                // The power button is the bar bitmap's width at the right edge, from background.y
                // down by the bar's height, and it works only when the coin bar is full and no
                // power is active.
                if ((bar.coin_full) && (event.getX() > this.widths - bar.bar.getWidth()) && (event.getY() > background.y) && (event.getY() < background.y + bar.bar.getHeight())&&(!powers)) {
                    choose_power();
                }
                else if(onplatform&&!jumping&&!super_speed) {
                    // Right half of the screen jumps; left half shoots.
                    if (event.getX() > widths / 2) {
                        // While the "Iruka" preference is on (its default is true), jumps are
                        // allowed only before run.x passes the first platform's start plus 17.3
                        // plate widths, e.g. dist 0 and plate width 100 allow jumps up to x 1730.
                        if(!game.tuitorial_iruka.getBoolean("Iruka",true)||run.x < platform.dist.get(0)+17.3* platform.plate.getWidth()){
                        // Clearing the other actions and resetting both animation timers makes the
                        // jump start from its first frame instead of mid-run.
                        this.check = false; running = false; shooting = false; jump.animtime = 0;
                        jumping = true; this.run.animtime = 0;}
                    } else if (!shooting&&!beaming) {
                        // A new shot can't start while one is playing or a beam is out.
                        running = false; jumping = false; shoot.animtime = 0;
                        shooting = true; this.run.animtime = 0;

                    }
                }
                else if(super_speed&&!super_jump){
                    // A super jump is accepted only when the front edge of the second-to-last
                    // fast-jump frame is over the first platform, e.g. dist 400, plate width 100
                    // and 5 plates need that edge strictly between 400 and 900.
                    if(fast_jump.x+fast_jump.jump_fast.get((int) (fast_jump.numframes-2)).getWidth()>platform.dist.get(0)&&fast_jump.x+fast_jump.jump_fast.get((int) (fast_jump.numframes-2)).getWidth()<platform.dist.get(0)+ platform.plate.getWidth()* platform.number.get(0))
                        if(event.getX()>widths/2)
                        {
                            super_run = false; super_jump = true; fast_jump.animtime = 0;
                        }
                }
        }

        // Trace: a tap on ACTION_DOWN that chooses a power leaves respond false, so nothing
        // responds until this gesture's ACTION_UP; if the choosing event is itself ACTION_UP,
        // respond comes back at once.
        if(!respond) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                respond = true;
            }

        }
        // Returning true for every event keeps later events of the gesture, including the
        // ACTION_UP that restores respond, coming to this view.
        return true;
    }
    /**
     * Activates the power named by the bar and turns the other powers off. Every branch resets
     * object slot 0 to "none" at 100,100, zeroes power.count and restarts bar.rect_value.
     */
    private void choose_power(){
        // If power_name matches none of the three, no power turns on, but the bar, respond and
        // blast are still reset after the chain.
        if(bar.power_name=="fast_run"){
            game.power();
           super_speed = true; shooting = false;
            two_x = false;obj.name.set(0,"none"); beaming = false; obj.pattern.set(0,"none");  obj.powerupsdis.set(0,100); obj.powerupshei.set(0,100);
            powers=true; super_run = true; super_jump = false; coinmagnet = false; power.count = 0;
            // The beam starts three quarters of the first shoot frame ahead of the runner, e.g.
            // frame width 120 and run.x 50 give x 140.
            beam.x = shoot.shoot_1.get(0).getWidth()*3/4+run.x; beam.animtime = 0;
            // Super speed skips gravity, so y is pinned to the first platform's height.
            this.y = platform.hei.get(0);
            // rect_value restarts at the bar width divided by 1.8, e.g. a 360 px bar gives 200.
            bar.rect_value=(float)(bar.bar.getWidth()/1.8); bar.getvalueof_rect_decre(); bar.getvaluestring(0);}
            else if(bar.power_name=="coin_magnet"){game.power();
                 coinmagnet = true; obj.name.set(0,"none"); obj.pattern.set(0,"none");
                obj.powerupsdis.set(0,100); obj.powerupshei.set(0,100);
                powers=true; super_run = false; two_x = false; super_jump = false; super_speed = false;
                power.count = 0; bar.rect_value=(float)(bar.bar.getWidth()/1.8); bar.getvalueof_rect_decre(); bar.getvaluestring(1);

        }
        else if(bar.power_name=="two_x"){game.power();
            coinmagnet = false;
            obj.name.set(0,"none"); obj.pattern.set(0,"none"); obj.powerupsdis.set(0,100); obj.powerupshei.set(0,100);
            powers=true; super_run = false; two_x = true; super_jump = false; super_speed = false;
            power.count = 0; bar.rect_value=(float)(bar.bar.getWidth()/1.8); bar.getvalueof_rect_decre(); bar.getvaluestring(2);
        }
        // oval_increment shrinks by a factor of 1.5 after each power, e.g. 3 becomes 2, then about
        // 1.33.
        bar.coin_full=false; bar.oval_value=0; bar.oval_increment=(float)(bar.oval_increment/1.5);
        // respond is cleared here so the touch that picked the power stays inert until the finger
        // lifts.
        respond=false; bar.changed=false; blasting=true; blast.initialize();


    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The game thread starts only once the surface exists to draw on. A thread that has
        // already run can't start again, so a recreated surface gets a new one.
        if (thread.getState() != Thread.State.NEW) thread = new Mainthread(getHolder(),this);
        // The running flag is set before start so the thread's first check already sees it true.
        thread.setRunning(true);
        thread.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    // Blocks until the game thread ends, retrying the join whenever it is interrupted.
    boolean retry = true;
    while(retry){
        try {
            thread.join();
            retry = false;
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }
    }
    public void Draw(Canvas canvas){
        // Paint order is the layer order: background and platforms first, then character and
        // objects, then bar, blast and text on top.
        background.draw(canvas);
        platform.draw(canvas);
        if(explos)explosion.draw(canvas);
        // The tutorial overlay is drawn while the "Iruka" preference is on; its default is true.
        if(game.tuitorial_iruka.getBoolean("Iruka",true))tuitorial.draw(canvas);
        // While dead, each Draw paints the death animation and calls game.gameover() again.
        if(!dead) {
            obj.draw(canvas);
            if(!super_speed) {
                if (jumping) jump.draw(canvas);
                else if (running) run.draw(canvas);
                else if (shooting) {
                    // A shot can't continue off a platform, so the character switches back to
                    // running and the shot animation is rewound; Update does the same.
                    if (onplatform) shoot.draw(canvas);
                    else {
                        running = true; shooting = false; shoot.animtime = 0;
                    }
                }
                if (beaming) beam.draw(canvas);
            }
            else if(super_run) fast_run.draw(canvas);
            else if(super_jump) fast_jump.draw(canvas);
        }
        else {death.draw(canvas);  game.gameover();
        }
        // The bar, blast and text are drawn whether or not the player is dead.
        bar.draw(canvas);
        if(blasting)blast.draw(canvas);
        txt.draw(canvas);
    }

    //changes position according to the acceleration and speed
    public void Update(float dt){
        // While dead, the background, platforms and objects stop moving and only death.update runs
        // in their place.
        if(!dead) {
            background.update(dt);
            platform.update(dt);
            obj.update(dt);
            objcolid.update(dt);
            // Runs after objects and collisions move but before the character's action is stepped.
            game.check_visible();
            if(!super_speed) {
                if (jumping) jump.update(dt);
                else if (running) run.update(dt);
                else if (shooting) {
                    if (onplatform) shoot.update(dt);
                    else {
                        running = true; shooting = false; shoot.animtime = 0;
                    }
                }
                // Gravity applies only off a platform and outside super speed; during super speed
                // y stays where choose_power put it.
                if (!onplatform) gravity.update(dt);
                if (beaming) beam.update(dt);
                if (powers) power.update(dt);
            }
            else {
                // The active power is stepped in both branches, so its timer keeps running
                // whatever the speed mode.
                if (powers) power.update(dt);
                if(super_run) fast_run.update(dt);
                else if(super_jump) fast_jump.update(dt);
            }
        }
        else {death.update(dt);}
        // These overlays keep updating after death.
        if(explos)explosion.update(dt);
        if(game.tuitorial_iruka.getBoolean("Iruka",true))tuitorial.update(dt);
        bar.update(dt);
        if(blasting) blast.update(dt);
        txt.update(dt);
    }

    private void initializebitmap() {
        txt = new Txt(this);
        // Each loader replaces summa, so every component must be built or handed summa before the
        // next loader runs.
        getrunbitmap();
        run = new Run(summa,this);
        gravity = new Grav(this);
        getjumpbitmap(); jump = new Jump(summa,this);
        shoot = new Shoot(this);
        getshoot_1bitmap(); shoot.getshoot_1bitmap(summa);
        getbeam_1bitmap();
        beam = new Beam(this); beam.getbeam_1bitmap(summa);
        obj = new Obj(this);
        getcoinbitmap(); obj.getcoinbitmap(summa);
        getpowerupsbitmap(); obj.getpowerupsbitmap(summa);
        getobstructbitmap(); obj.getobstructbitmap(summa);
        objcolid = new Objcoloid(this);
        power = new Powers(this);
        getsuperfastrunbitmap(); fast_run = new Fast_run(this,summa);
        getsuperfastjumpbitmap(); fast_jump = new Fast_jump(this,summa);
        getdeathbitmap(); death = new Death(this,summa);
        getexplosionbitmap(); explosion = new Explosion(this,summa);
        // Summa holds explosion frames at this point, so the bomb frames are loaded again for the
        // tutorial.
        getobstructbitmap(); tuitorial = new Tuitorial(this,summa);
        // Bar receives bar, coin_magnet, two_x and run_fast frames in that order; Blast takes
        // none.
        getbarbitmap();bar = new Bar(this,summa);blast = new Blast(this);
    }

    private void getbarbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bar));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_magnet));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.two_x));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_fast));
    }

    private void getexplosionbitmap() {
        summa=new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.explosion_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.explosion_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.explosion_3));
    }

    private void getdeathbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.death_8));
    }

    private void getsuperfastjumpbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_jump_7));
    }

    private void getsuperfastrunbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_8));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_9));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.fast_run_10));
    }

    private void getobstructbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.bomb_8));
    }

    /**
     * Order here is coin_magnet, run_fast, two_x, unlike the order Bar receives.
     */
    private void getpowerupsbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_magnet));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_fast));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.two_x));
    }

    private void getrunbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_8));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_9));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_10));
    }

    private void getjumpbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.jump_7));
    }

    private void getshoot_1bitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_8));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_9));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.run_shoot_1_10));
    }
    private void getbeam_1bitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_8));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_9));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.beam_1_10));
    }

    private void getcoinbitmap() {
        summa = new LinkedList<>();
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_1));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_2));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_3));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_4));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_5));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_6));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_7));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_8));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_9));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_10));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_11));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_12));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_13));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_14));
        summa.add(BitmapFactory.decodeResource(getResources(),R.drawable.coin_15));

    }


}
