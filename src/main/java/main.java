/*
 * Drives a MIDP Canvas through a set of screens held in app_state (splash, main menu, level grid,
 * game, score, game over, level complete, win, settings), painting the current one and routing
 * touch, key and accelerometer input to it. The constructor loads every image, sets the starting
 * level and score from calls on gs, and opens an acceleration sensor if the platform offers one.
 * Each draw_ method writes the button rectangles it paints into mainmenu_x/y or levelmenu_x/y, and
 * the pointer handlers hit-test against those arrays, so a touch acts on whatever layout was
 * painted last. Touch choices usually set pending_state and app_anicount, and paint counts that
 * down before switching, while key choices switch at once. paint also requests the next repaint
 * and sleeps, which paces the whole loop.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

/**
 * Acts at once as the canvas, the sensor DataListener, a Runnable and a CommandListener. Each new
 * game receives this instance, and this class in turn reads and writes that game's mslider,
 * mbullet and is_start fields directly, so the two objects share state without accessors.
 */
public final class main extends Canvas implements Runnable,CommandListener,DataListener
{
    TwistCanvas TC;
    MIDlet mid;
    /**
     * Current screen, one of the APP_ constants below; paint and both key handlers switch on it,
     * and a value with no matching case only gets the background fill and no input handling.
     */
    int app_state;
    /**
     * Goes from -1 at construction to 0 when paint leaves the splash, then to 1 after the next
     * paint's 1500 ms hold; a key or touch on the splash sets it to 1 directly and skips that
     * hold. While it is 0, paint does not run the app_anicount countdown.
     */
    int splash_check;//splash state
    /**
     * Screen identifiers; each value must stay distinct because they are compared with == and used
     * as switch labels.
     */
    static final int APP_SPLASH=1;
    static final int APP_MENU=2;
    static final int APP_FORM=3;
    static final int APP_GAME=4;
    static final int APP_LEVELSET=5;
    static final int APP_SCORE=6;
    static final int APP_GAMEOVER=7;
    static final int  APP_LEVELCOM=8;
    static final int APP_GAME_WIN=9;
    static final int APP_SETTING_MENU=10;

    //main menu vars
    Image img_splash;
    Image img_play;
    Image img_exit;
    Image img_setting;
    Image img_highscore;
    Image img_menu;
    Image img_mainmenu;
    Image img_menubutton1;
    Image img_menubutton2;
    Image img_menubutton1sel;
    Image img_menubutton2sel;
    Image img_gamewin;



    //font strip
    Image img_fontstrip;
    /**
     * Left edge in img_fontstrip of each digit glyph, indexed by the digit itself; BIG_FONT_WIDTH
     * gives the matching width, so digit d is the strip region starting at BIG_FONT_START[d] with
     * width BIG_FONT_WIDTH[d], for example 3 at x 79, 17 wide. Both tables need ten entries, one
     * per digit, since draw_text indexes them with any digit 0 to 9.
     */
    static final int[] BIG_FONT_START = { 0, 28, 52, 79, 105, 135,160,187, 212, 238,   };
    static final int[] BIG_FONT_WIDTH = { 18, 14, 18, 17, 20, 16, 15,16, 16,   16};

    /**
     * Filled by parse_manoj with resource paths built from the indexes 0 to total_images-1.
     */
    String[] image_name;

    /**
     * Top-left corners of the visible level buttons, written by draw_text while the level grid is
     * painted and read by pointerPressed; both pages store into slots 0 to 11, so the pointer code
     * only looks at the first twelve.
     */
    private  int[] levelmenu_x;
    private  int[] levelmenu_y;
    /**
     * Top-left corners of up to four buttons on whichever screen was last painted; every draw_
     * method overwrites the slots it uses, and pointerPressed hit-tests the same slots, so a
     * slot's meaning changes with app_state (slot 0 is Play on the main menu but Try again on game
     * over).
     */
    private int[] mainmenu_x;
    private int[] mainmenu_y;
    /**
     * Index of the highlighted item, drawn by the paint methods and moved by the key handlers; its
     * range depends on the screen: 0 to 3 on the main menu, 0 to 23 on the level grid, 0 or 1 on
     * the two-button screens.
     */
    public int sel_node;
     /**
      * When true, dataReceived sets press_left and press_right from tilt, and the press handlers
      * (pointerPressed and keyPressed) stop setting those flags themselves; it is changed only
      * from the settings screen.
      */
     private boolean play_by_sensor;

   //sensor manager
    private double x;
    private float y;
    private float z;
    private int counter=0;
    private int sens_counter=0;
    private int length=0;


    //sensor

    private static SensorConnection mconnection;
    SensorInfo[] sensorinfos;
    SensorInfo sensorinfo;
    String sensor_url;

    //level Complete

    Image img_youscored;
    Image img_nextlevel;
    public String str1="m";
    public String str2="m";
    public String str3="M";
   int total_images=13;
   /**
    * curr_level is the level the next game object is built for; m_lev is how many levels are
    * unlocked, level n (counting from 1) being playable when n <= m_lev.
    */
   public int curr_level=1;
   public int power_counter = 0;
   public int m_lev = 1;
   /**
    * Which page of the level grid is shown: 0 shows rows 0 and 1 (levels 1 to 12), 2 shows rows 2
    * and 3 (levels 13 to 24); draw_levelset draws rows level_start_line and level_start_line+1,
    * and no other values are assigned.
    */
   public int level_start_line=0;
   public int cutter_counter=0;
    //gameover vars
    Image img_gameover;
    Image img_tryagain;
    Image img_powercut;

    //level menu
    Image img_levelcomplete;
    Image img_levelset;
    Image img_easy;
    Image img_hard;
    Image img_medium;
    Image img_right;
    Image img_left;
    Image img_lock;
    Image img_unlock;
    Image img_locksel;
    Image img_unlocksel;
    Image img_up;
    Image img_down;
    //highscore

    Image img_highscoretitle;

    public int[] current_score1=new int[2];
    /**
     * current_score feeds the level-complete and win screens; game_score feeds the score screen
     * and is refreshed from gs.getHighScore(1) each time that screen is entered.
     */
    public int current_score=0;
    public int current_lives=0;
    public int game_score;

    private RecordStore rs=null;
    private RecordStore rs_lev=null;
    public static final String REC_STORE = "gamescore_new";
    public static final String REC_STORE_LEV = "level_new";

     Display dis;

    game mgame;
     /**
      * Movement intent for the slider: set by touches, key presses and, in sensor mode, by
      * dataReceived, and cleared by the release handlers.
      */
     boolean press_left,press_right;
    public int slider_move;

    //sensor val
    public double  sx,sy,sz;


    //all images
    Image img_ball;
     Image img_bigball;

   Image img_mlaser;

    Image img_bg;
    Image img_bullet;
    Image img_bigsliderwithoutbullet;

    Image img_smallball;
    Image img_slidersmall;
    Image img_sliderlarge;
    Image img_slider;
    Image img_multiballpow;
    Image img_powbrick;

    Image img_100pts;
    Image img_200pts;
    Image img_50pts;

    Image img_brickpow;
    Image img_brickred;
    Image img_brickbro;
    Image img_brickyel;
    Image img_brickgre;
    Image img_brickorn;
    Image img_bricknor;
    Image img_brickbla;
    Image img_brickblu;

    Image img_powerlaser;
    Image img_powersmallball;
    Image img_powerbigball;
    Image img_powerbig;
    Image img_powersmall;
    Image img_powermulti;

    Image img_blast1;
    Image img_blast2;
    Image img_blast3;

    Image img_base;
    Image img_sen;
    Image img_key;

    Image img_pause;
    Image img_lives;
    Image img_currlevel;
    
	
        mfont  fstrip;
	mform form;
	
        /**
         * Deferred screen change for touch input: a handler stores the target in pending_state and
         * sets app_anicount to 3, then paint lowers the count each frame and switches when it
         * reaches 1. From 3 that is 3 to 2, 2 to 1, then the switch on the third paint, so the
         * pressed button stays highlighted for two frames of about 20 ms each. sel_node is reset
         * to 0 at the switch.
         */
        public int app_anicount=0;
        public int pending_state=0;
        GameScore gs;
    /**
     * Builds everything before the first paint: initial input state, score-derived progress,
     * images via load, the digit font and the sensor link. An IOException from a missing image
     * escapes the constructor, so no half-loaded canvas is returned.
     */
    public main(MIDlet midlet) throws IOException
    {   TC=new TwistCanvas(midlet);
        splash_check =-1;
        press_left=press_right =false;
        slider_move=0;
        sel_node=0;
        play_by_sensor=false;

         mid=midlet;

         //check highscore and level set
         gs=new GameScore();
         // A zero from getHighScore(1) is taken as a first run: progress starts at level 1 with
         // one unlocked level and setTopFiveScore(1, 1, " ") is called. Any nonzero result instead
         // takes the unlocked-level count from getTopFiveScore(0) and the shown score from
         // getHighScore(1).
         if(gs.getHighScore(1)==0)
         {
             //no highscore: first time
             curr_level = 1;
             m_lev = 1;
             current_score=0;
             gs.setTopFiveScore(1, curr_level, " ");
         }
         else
         {
            m_lev= gs.getTopFiveScore(0);
             current_score=gs.getHighScore(1);
         }
         

         // Every draw method reads getWidth and getHeight at paint time, so the full-screen size
         // applies to all screens.
         setFullScreenMode(true);
        // Four button slots, enough for the main menu, the screen with the most buttons.
        mainmenu_x=new int[4];mainmenu_y=new int[4];

        //level select menu
        levelmenu_x=new int[24];levelmenu_y=new int[24];
        app_state=APP_SPLASH;
        // Loads every image before anything can paint; the draw methods dereference these fields
        // without null checks, so this must run before the first repaint.
        load();
        fstrip=new mfont();

    //check sensor

         if (System.getProperty("microedition.sensor.version") != null)
        {
            // Looks for acceleration sensors with context type "user"; only the first one found is
            // used, and an empty result leaves sensor control without input.
            sensorinfos = SensorManager.findSensors("acceleration", "user");
            //a phone may have the sensor API but no accelerometer
            if (sensorinfos.length > 0)
            {
                sensorinfo = sensorinfos[0];
                sensor_url= sensorinfo.getUrl();
                try
                {
                    // Connects and registers this instance as listener with a buffer size of 1, so
                    // each dataReceived call carries one sample per channel. A failed open is only
                    // printed; the game still runs, and sensor mode then never gets tilt readings.
                    mconnection=(SensorConnection)Connector.open(sensor_url);
                    mconnection.setDataListener(this, 1);
                }
                catch(IOException iom)
                {
                    iom.printStackTrace();
                }
            }
        }
        dis=Display.getDisplay(mid);
         Canvas c1=new BlankCanvas(this);
         c1.hasPointerEvents();
    }


    /**
     * Reads each image resource from the application JAR with Image.createImage; the first missing
     * or unreadable file throws IOException out of this method and the constructor. Some fields
     * share one file, for example img_brickpow and img_powbrick both load powbrick.png, and
     * img_currlevel reuses lives.png.
     */
    public void load() throws IOException
    {
      

        img_100pts =Image.createImage("/100pts.png");
    img_200pts=Image.createImage("/200pts.png");
    img_50pts=Image.createImage("/50pts.png");

    img_ball=Image.createImage("/ball.png");

    img_bigball=Image.createImage("/bigball.png");

     img_mlaser=Image.createImage("/mlaser.png");
     img_bullet=Image.createImage("/bullet.png");
    //exit
    img_exit=Image.createImage("/exit.png");
    //bg
    img_bg=Image.createImage("/bg.png");
    //bricks

   img_brickpow=Image.createImage("/powbrick.png");

   img_sliderlarge=Image.createImage("/bigsilder.png");
   img_slidersmall=Image.createImage("/smallsilder.png");

   img_fontstrip=Image.createImage("/fontstrip.png");

    img_gameover=Image.createImage("/gameover.png");

    img_highscore=Image.createImage("/highscore.png");

    img_highscoretitle=Image.createImage("/highscoretitle.png");

    img_levelcomplete=Image.createImage("/levelcomplete.png");

    img_mainmenu=Image.createImage("/mainmenu.png");

    img_menu=Image.createImage("/menu.png");

    img_menubutton1=Image.createImage("/menubutton1.png");

    img_menubutton1sel=Image.createImage("/menubutton1sel.png");

    img_menubutton2=Image.createImage("/menubutton2.png");

    img_menubutton2sel=Image.createImage("/menubutton2sel.png");

    img_multiballpow=Image.createImage("/multiballpow.png");

    img_nextlevel=Image.createImage("/nextlevel.png");

    img_play=Image.createImage("/play.png");

    img_powbrick=Image.createImage("/powbrick.png");

    img_setting=Image.createImage("/setting.png");

    img_slider=Image.createImage("/slider.png");

    img_smallball=Image.createImage("/smallball.png");

    img_splash=Image.createImage("/splash.png");

    img_tryagain=Image.createImage("/tryagain.png");

    img_youscored=Image.createImage("/youscored.png");

   img_easy = Image.createImage("/easy.png");

    img_medium=Image.createImage("/medium.png");

    img_hard=Image.createImage("/hard.png");

    img_levelset=Image.createImage("/levelsetting.png");

     img_powermulti=Image.createImage("/multiballpow.png");

    img_powerlaser=Image.createImage("/bulletpow.png");

     img_powersmallball=Image.createImage("/smallballpow.png");

    img_powerbigball=Image.createImage("/bigballpow.png");

    img_powerbig=Image.createImage("/bigsliderpow.png");

     img_powersmall=Image.createImage("/smallsiderpow.png");

     img_powercut=Image.createImage("/bulletpow.png");

      img_right=Image.createImage("/right.png");

    img_left=Image.createImage("/left.png");

    img_brickred=Image.createImage("/brickred.png");
    img_brickbro=Image.createImage("/brickbro.png");
    img_brickyel=Image.createImage("/brickyel.png");
    img_brickgre=Image.createImage("/brickgre.png");
    img_brickorn=Image.createImage("/brickora.png");
    img_brickbla=Image.createImage("/brickbla.png");
    img_brickblu=Image.createImage("/brickblu.png");

     img_lock=Image.createImage("/lock.png");

    img_unlock=Image.createImage("/unlock.png");

    img_locksel=Image.createImage("/lockselect.png");

    img_unlocksel=Image.createImage("/unlockselect.png");

    img_blast1=Image.createImage("/blast1.png");
    img_blast2=Image.createImage("/blast2.png");
    img_blast3=Image.createImage("/blast3.png");

    img_base=Image.createImage("/base.png");

    img_sen=Image.createImage("/sensor.png");

      img_key=Image.createImage("/keypad.png");

      img_pause=Image.createImage("/pause.png");

      img_lives=Image.createImage("/lives.png");

    img_currlevel=Image.createImage("/lives.png");

     img_up=Image.createImage("/up.png");

    img_down=Image.createImage("/down.png");

   img_gamewin=Image.createImage("/gamewin.png");


    }
    public void load_image()
    {


    }

    /**
     * Builds total_images paths of the form "/" + index + ".png", so with total_images 13 they run
     * from "/0.png" to "/12.png"; each call allocates a new image_name array.
     */
    public void parse_manoj()
    {

        image_name = new String[total_images];
        for(int xx = 0;xx < total_images;xx++)
        {
           image_name[xx] = "/"+String.valueOf(xx)+".png";
        }

    }

     /**
      * Only the game screen reacts to a release. The two tests split the screen into left and
      * right halves, and both branches do the same: stop slider movement and, if the slider type
      * is 4 and neither bullet is active, launch both bullets from the slider. Because check_touch
      * uses strict bounds, a release exactly at x 0 or x getWidth()/2 matches neither half, e.g. x
      * 120 on a 240-wide screen.
      */
     public void pointerReleased(int x,int y)
    {    switch(app_state)
        {
            case APP_GAME:
               if(check_touch(x,y,0,0,(getWidth()/2),getHeight()))
                {    press_left=false;
                    press_right=false;
                    slider_move=0;
                    if(mgame.mslider.type==4)
                    {
                       if(mgame.mbullet[0].is==0 && mgame.mbullet[1].is==0)
                       {
                             mgame.mbullet[0].is=1;
                             mgame.mbullet[1].is=1;
                             //set position to the gun
                             mgame.mbullet[0].x=mgame.mslider.x;
                             // The two bullets start at the slider's left edge and one img_mlaser
                             // width further right, both at the slider's y; the same placement is
                             // repeated in the right-half branch and in keyPressed.
                             mgame.mbullet[1].x=mgame.mslider.x+img_mlaser.getWidth();
                             mgame.mbullet[0].y=mgame.mslider.y;
                             mgame.mbullet[1].y=mgame.mslider.y;
                       }

                    }
                 }
                else
                if(check_touch(x,y,(getWidth()/2),0,(getWidth()/2),getHeight()))
                {    press_left=false;
                    press_right=false;
                    slider_move=0;
                     if(mgame.mslider.type==4)
                    {
                      if(mgame.mbullet[0].is==0 && mgame.mbullet[1].is==0)
                      {
                             mgame.mbullet[0].is=1;
                             mgame.mbullet[1].is=1;
                             //set position to the gun
                             mgame.mbullet[0].x=mgame.mslider.x;
                             mgame.mbullet[1].x=mgame.mslider.x+img_mlaser.getWidth();
                             mgame.mbullet[0].y=mgame.mslider.y;
                             mgame.mbullet[1].y=mgame.mslider.y;
                      }

                    }
                 }

                break;

         }
    }

    /**
     * Handles a touch according to app_state; most menu choices go through pending_state and
     * app_anicount so the highlight is painted before the switch, while the corner arrows, next
     * level, starting a level, and the splash and win screens switch at once.
     */
    public void pointerPressed(int x,int y)
    {
          switch(app_state)
        {
            case APP_SPLASH:
                app_state=APP_MENU;
                sel_node=0;
                splash_check=1;
                repaint();
                break;
            case APP_MENU:
            // Any IOException from handle_menu stops here and is not reported.
            try
            {
                 handle_menu(x,y);
            }catch(IOException io)
            {

            }

                break;
             case APP_FORM:
                 form.pointerPressed(x, y);
                 repaint();
                 break;
             case APP_GAME:
                 // The first touch in a game sets is_start and is then still processed below, so
                 // it can also press a direction or leave the game; keyPressed instead ends after
                 // starting.
                 if(!mgame.is_start)
                 {
                     mgame.is_start=true;

                 }
                 // A touch in the bottom-right corner, sized to img_right, leaves the game for the
                 // menu at once; it is tested first, so that corner never also counts as a
                 // right-half press.
                 if(check_touch(x,y,getWidth()-img_right.getWidth(),getHeight()-img_right.getHeight(),img_right.getWidth(),img_right.getHeight()))
                 {

                         app_state=APP_MENU;
                         sel_node=0;
                 }
                 else
                 if(play_by_sensor)
                 {
                     //slider is driven by the sensor

                 }
                 else
                 {

                    // In keypad mode the half of the screen touched picks the direction; the flags
                    // stay set until pointerReleased clears them.
                    if(check_touch(x,y,0,0,(getWidth()/2),getHeight()))
                    {
                        press_left=true;
                        press_right=false;
                    }
                    else
                    if(check_touch(x,y,(getWidth()/2),0,(getWidth()/2),getHeight()))
                    {
                         press_right=true;
                         press_left=false;
                    }
                    
                 }

                    break;
                case APP_LEVELSET:
                    // Tests the twelve visible buttons; kk + level_start_line*6 turns the on-page
                    // index into a 0-based level index, e.g. the first button on page 2 gives 0 +
                    // 12 = 12, which needs m_lev of at least 13. curr_level is kk+1, plus 12 on
                    // page 2, so that button starts level 13.
                    for(int kk=0;kk<12;kk++)
                    {
                        if(check_touch(x,y,levelmenu_x[kk],levelmenu_y[kk],img_unlock.getWidth(),img_unlock.getHeight()))
                        {
                            if(kk+level_start_line*6<m_lev)
                            {
                                current_lives=3;
                                curr_level=kk+1;
                                 if(level_start_line>1)
                                    {
                                         curr_level+=12;
                                    }
                                try
                                {
                                  // A new game object is built for every start, after curr_level
                                  // and current_lives have been set; is_start is cleared
                                  // afterwards so the game waits for the next touch or key. If
                                  // construction throws, the error is only printed and mgame keeps
                                  // its previous value.
                                  mgame=new game(this);
                                }catch(IOException e){ e.printStackTrace();}

                                mgame.is_start=false;
                                sel_node=0;
                                app_state=APP_GAME;
                           }

                        }

                    }
                     ///up
                    if(check_touch(x,y,getWidth()/2-30,getHeight()-img_up.getHeight(),img_up.getWidth(),img_down.getHeight()))
                    {if(level_start_line>1)
                        {
                            level_start_line=0;
                            sel_node=0;
                        }
                    }
                    ////down
                    if(check_touch(x,y,getWidth()/2+20,getHeight()-img_up.getHeight(),img_up.getWidth(),img_down.getHeight()))
                    {       if(level_start_line<2)
                        {
                            level_start_line=2;
                            sel_node=12;
                        }
                    }
                    //right key
                    if(check_touch(x,y,getWidth()-img_right.getWidth(),getHeight()-img_right.getHeight(),img_right.getWidth(),img_right.getHeight()))
                    {

                         app_state=APP_MENU;
                         sel_node=0;


                    }

              break;

                case APP_SCORE:
                 // The score screen only has the main-menu button, which draw_score places in slot
                 // 1.
                 if(check_touch(x,y,mainmenu_x[1],mainmenu_y[1],img_menubutton2sel.getWidth(),img_menubutton2sel.getHeight()))
                    {
                        sel_node=1;
                        pending_state=APP_MENU;
                       app_anicount=3;

                    }

                break;


                case APP_GAMEOVER:
                    //try again
                       if(check_touch(x,y,mainmenu_x[0],mainmenu_y[0],img_menubutton2sel.getWidth(),img_menubutton2sel.getHeight()))
                    {
                            sel_node=0;
                            pending_state=APP_LEVELSET;
                            app_anicount=3;
                            break;

                    }//main menu
                    else if(check_touch(x,y,mainmenu_x[1],mainmenu_y[1],img_menubutton2sel.getWidth(),img_menubutton2sel.getHeight()))
                    {
                        sel_node=1;
                        pending_state=APP_MENU;
                       app_anicount=3;

                    }
                break;

               case APP_LEVELCOM:
                    //next level
                       if(check_touch(x,y,mainmenu_x[0],mainmenu_y[0],img_menubutton2sel.getWidth(),img_menubutton2sel.getHeight()))
                    {
                            try
                            {
                              mgame=new game(this);
                            }catch(IOException e){ e.printStackTrace();}
                        app_state=APP_GAME;
                         sel_node=0;

                    }//main menu
                    else if(check_touch(x,y,mainmenu_x[1],mainmenu_y[1],img_menubutton2sel.getWidth(),img_menubutton2sel.getHeight()))
                    {
                        pending_state=APP_MENU;
                       app_anicount=3;
                        sel_node=1;
                    }
                break;
                case APP_GAME_WIN:
                // Any touch on the win screen returns to the menu.
                app_state=APP_MENU;
                sel_node=0;

                break;
                case APP_SETTING_MENU:
                // Slot 0 (left, sensor) turns tilt control on and slot 1 (right, keypad) turns it
                // off; both then return to the menu through the countdown, which resets sel_node
                // to 0 in any case. The hit box takes its width from img_menubutton2 and its
                // height from img_menubutton1.
                if(check_touch(x,y,mainmenu_x[0],mainmenu_y[0],img_menubutton2.getWidth(),img_menubutton1.getHeight()))
                {   //sensor mode
                    sel_node=0;
                    play_by_sensor=true;
                     pending_state=APP_MENU;
                   app_anicount=3;
                   sel_node=0;

                }
                else if(check_touch(x,y,mainmenu_x[1],mainmenu_y[1],img_menubutton2.getWidth(),img_menubutton1.getHeight()))
                    {      //key mode
                        play_by_sensor=false;
                        sel_node=1;
                          pending_state=APP_MENU;
                 app_anicount=3;
                        sel_node=1;
                    }
                //ok button
                else if(check_touch(x,y,getWidth()-img_right.getWidth(),getHeight()-img_right.getHeight(),img_right.getWidth(),img_right.getHeight()))
                    {
                        app_state=APP_MENU;
                        sel_node=0;

                    }
                break;

        }

    }
    /**
     * Requests a repaint and then blocks the calling thread for one second; repaint only schedules
     * the paint, so it can run during that second.
     */
    public void public_late() throws InterruptedException
    {
        repaint();
        Thread.sleep(1000);
    }
    /**
     * Main-menu touch handling, called by pointerPressed; buttons are tested in slot order against
     * the positions draw_mainmenu stored. Play, High score and Settings use the countdown, while
     * Exit calls TC.callPromotion at once. The high score is read into game_score at touch time,
     * so the score screen shows the value from the moment it was chosen.
     */
    public void handle_menu(int x,int y) throws IOException
    {
        switch(app_state)
        {
            case APP_MENU:

                 if(check_touch(x,y,mainmenu_x[0],mainmenu_y[0],img_menubutton1.getWidth(),img_menubutton1.getHeight()))
                    {
                            //level menu
                            sel_node=0;
                            pending_state=APP_LEVELSET;
                            app_anicount=3;
                           

                    }
                    else if(check_touch(x,y,mainmenu_x[1],mainmenu_y[1],img_menubutton2.getWidth(),img_menubutton2.getHeight()))
                    {
                        //highscore
                        game_score=gs.getHighScore(1);
                        pending_state=APP_SCORE;
                        app_anicount=3;
                        sel_node=1;

                    }
                    else if(check_touch(x,y,mainmenu_x[2],mainmenu_y[2],img_menubutton1.getWidth(),img_menubutton1.getHeight()))
                    {
                        //setting
                        pending_state=APP_SETTING_MENU;
                        app_anicount=3;
                        sel_node=2;
                    }
                    else if(check_touch(x,y,mainmenu_x[3],mainmenu_y[3],img_menubutton1.getWidth(),img_menubutton1.getHeight()))
                    {
                        //exit
                        sel_node=3;
                         TC.callPromotion(mid, TC);
                    }
                 
                 break;
        }
    }

     /**
      * Returns true when (x1,y1) lies strictly inside the rectangle with corner (x2,y2), width d1
      * and height d2; points on the edges do not count. For x2 10 and d1 20, x1 from 11 to 29 hits
      * while 10 and 30 miss, and a zero or negative size never hits.
      */
     public boolean check_touch(int x1,int y1,int x2,int y2,int d1,int d2)
        {
            if( x1> x2 && x1< x2+d1)
            {
                if(y1> y2 && y1< y2+d2)
                {
                    return true;
                }
            }
            return false;

        }

    /**
     * Repeats keyPressed's letter remapping, then acts only on the splash and game screens: it
     * leaves the splash, stops slider movement when a direction key is released, and can arm the
     * bullets.
     */
    protected void keyReleased(int keyCode)
    {
        int val=getGameAction(keyCode);
        boolean flag=false;
        // The remap applies only when none of the number keys has a game action, and then letter
        // keys stand in for the keypad: j and u for pound and star, m for 0, r t y for 1 to 3, f g
        // h for 4 to 6 and v b n for 7 to 9. val is computed from the original key code, before
        // any remap, and flag stops further tests once a letter has matched.
        if( getGameAction(KEY_NUM0)==0 &&  getGameAction(KEY_NUM1)==0 &&  getGameAction(KEY_NUM2)==0 && getGameAction(KEY_NUM3)==0 &&
               getGameAction(KEY_NUM4)==0 && getGameAction(KEY_NUM5)==0 && getGameAction(KEY_NUM6)==0 && getGameAction(KEY_NUM7)==0
               && getGameAction(KEY_NUM8)==0 && getGameAction(KEY_NUM9)==0)
            {
            if(keyCode=='j')
            {
                keyCode=KEY_POUND;
                flag=true;
            }
            if(keyCode=='u' && flag==false)
            {
                keyCode=KEY_STAR;
                flag=true;
            }
            if(keyCode=='m' && flag==false)
            {
                keyCode=KEY_NUM0;
                flag=true;
            }
            if(keyCode=='r' && flag==false)
            {
                keyCode=KEY_NUM1;
                flag=true;
            }
            if(keyCode=='t' && flag==false)
            {
                keyCode=KEY_NUM2;
                flag=true;
            }
            if(keyCode=='y' && flag==false)
            {
                keyCode=KEY_NUM3;
                flag=true;
            }
            if(keyCode=='f' && flag==false)
            {
                keyCode=KEY_NUM4;
                flag=true;
            }
            if(keyCode=='g' && flag==false)
            {
                keyCode=KEY_NUM5;
                flag=true;
            }
            if(keyCode=='h' && flag==false)
            {
                keyCode=KEY_NUM6;
                flag=true;
            }
            if(keyCode=='v' && flag==false)
            {
                keyCode=KEY_NUM7;
                flag=true;
            }
            if(keyCode=='b' && flag==false)
            {
                keyCode=KEY_NUM8;
                flag=true;
            }
            if(keyCode=='n' && flag==false)
            {
                keyCode=KEY_NUM9;
                flag=true;
            }

          }
        switch (app_state)
        {
            case APP_SPLASH:
                app_state=APP_MENU;
                splash_check = 1;
            break;

            case APP_GAME:
                // Releasing either direction clears both flags and leaves slider_move at 0,
                // whichever direction was held.
                if(keyCode==KEY_NUM4 || val==Canvas.LEFT )
                {
                    slider_move=5;
                     press_left=false;
                     press_right=false;
                     slider_move=0;

                }
                else if(keyCode==KEY_NUM6 || val==Canvas.RIGHT)
                {
                     slider_move=5;

                     press_left=false;
                     press_right=false;
                     slider_move=0;
                }
                else
                if((keyCode==8 || keyCode==KEY_NUM5) && mgame.mslider.type==4)
                 {
                     mgame.mbullet[0].is=1;
                     mgame.mbullet[1].is=1;
                 }
           }
    }
    /**
     * Key input for every screen, after the same letter-to-keypad remapping as keyReleased. Each
     * screen accepts both number keys and game actions (2, 8, 4, 6, 5 or UP, DOWN, LEFT, RIGHT,
     * FIRE), and seven of the screens return to the menu on key code -7. Choices made with keys
     * change app_state at once rather than through the touch countdown.
     */
    protected void keyPressed(int keyCode)
    {    //check key

         int val=getGameAction(keyCode);
        boolean flag=false;
        if( getGameAction(KEY_NUM0)==0 &&  getGameAction(KEY_NUM1)==0 &&  getGameAction(KEY_NUM2)==0 && getGameAction(KEY_NUM3)==0 &&
               getGameAction(KEY_NUM4)==0 && getGameAction(KEY_NUM5)==0 && getGameAction(KEY_NUM6)==0 && getGameAction(KEY_NUM7)==0
               && getGameAction(KEY_NUM8)==0 && getGameAction(KEY_NUM9)==0)
            {
            if(keyCode=='j')
            {
                keyCode=KEY_POUND;
                flag=true;
            }
            if(keyCode=='u' && flag==false)
            {
                keyCode=KEY_STAR;
                flag=true;
            }
            if(keyCode=='m' && flag==false)
            {
                keyCode=KEY_NUM0;
                flag=true;
            }
            if(keyCode=='r' && flag==false)
            {
                keyCode=KEY_NUM1;
                flag=true;
            }
            if(keyCode=='t' && flag==false)
            {
                keyCode=KEY_NUM2;
                flag=true;
            }
            if(keyCode=='y' && flag==false)
            {
                keyCode=KEY_NUM3;
                flag=true;
            }
            if(keyCode=='f' && flag==false)
            {
                keyCode=KEY_NUM4;
                flag=true;
            }
            if(keyCode=='g' && flag==false)
            {
                keyCode=KEY_NUM5;
                flag=true;
            }
            if(keyCode=='h' && flag==false)
            {
                keyCode=KEY_NUM6;
                flag=true;
            }
            if(keyCode=='v' && flag==false)
            {
                keyCode=KEY_NUM7;
                flag=true;
            }
            if(keyCode=='b' && flag==false)
            {
                keyCode=KEY_NUM8;
                flag=true;
            }
            if(keyCode=='n' && flag==false)
            {
                keyCode=KEY_NUM9;
                flag=true;
            }
          }
         switch (app_state)
         {
            case APP_SPLASH:
                app_state=APP_MENU;
                splash_check = 1;
            break;
             // Main-menu items sit left (0), centre (1), right (2) and bottom (3). LEFT from 3
             // jumps to 0 and RIGHT from 3 jumps to 2, while the top three form a loop, e.g. 0
             // LEFT gives 2 and 2 RIGHT gives 0. The break after sel_node=0 leaves the whole
             // app_state switch.
             case APP_MENU:
                 if(keyCode==KEY_NUM2 || val==Canvas.UP)
                {
                move_up();
                }
                 else if(keyCode==KEY_NUM8 || val==Canvas.DOWN)
                {
                   move_down();
                }
             else   if(keyCode==KEY_NUM4 || val==Canvas.LEFT)
                {
                    if(sel_node==3)
                    {
                       sel_node=0; break;

                    }
                    else if(sel_node>0)
                    {
                        sel_node--;
                    }
                     else
                    {
                        sel_node=2;

                    }
                }
                else if(keyCode==KEY_NUM6 || val==Canvas.RIGHT)
                  {  System.out.println("in right key5 the key="+keyCode);
                      if(sel_node==3)//exit
                    {
                       sel_node=2;//setting

                    }
                   else if(sel_node<2)
                    {
                       sel_node++;
                    }
                    else
                    {
                        sel_node=0;
                    }

                  }
                else
                if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                {
                    // FIRE opens the selected item directly; the score screen reloads game_score
                    // from gs.getHighScore(1), and item 3 calls TC.callPromotion.
                    switch(sel_node)
                    {
                        case 0:
                            app_state=APP_LEVELSET;
                            sel_node=0;
                            break;
                        case 1:
                            app_state=APP_SCORE;
                             game_score=gs.getHighScore(1);
                            sel_node=1;
                            break;
                         case 2:
                             app_state=APP_SETTING_MENU;
                             sel_node=0;
                            break;
                         case 3:
                             //exit
                              TC.callPromotion(mid, TC);
                            break;
                    }

                }
                break;
                 case APP_FORM:
                   // The form screen closes on FIRE and repaints on every key; only touches are
                   // passed on to the form itself.
                   if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                   {
                          app_state=APP_MENU;
                   }
                    repaint();
            break;
                case APP_GAME:
                     // The first key press of a game only sets is_start and ends here, so it
                     // neither moves the slider nor fires.
                     if(!mgame.is_start)
                     {
                         mgame.is_start=true;
                         break;
                     }
                    if(!play_by_sensor)
                    {
                        // In keypad mode each press moves the slider by 5 directly and also sets
                        // the press flags; FIRE leaves the game for the menu.
                        if(keyCode==KEY_NUM4 || val==Canvas.LEFT)
                        {
                             press_left=true;
                             press_right=false;
                             slider_move=5;
                             //move slider
                             mgame.mslider.x-=slider_move;
                        }
                        else if(keyCode==KEY_NUM6 || val==Canvas.RIGHT)
                        {
                             press_right=true;
                             press_left=false;
                             slider_move=5;
                             //move slider
                             mgame.mslider.x+=slider_move;
                        }
                        else
                        if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                        {
                            app_state=APP_MENU;
                        }
                    }

                         // Key code -7 returns to the menu in both control modes.
                         if(keyCode==-7 || val==-7)
                        {
                             app_state=APP_MENU;
                            sel_node=0;
                        }
                // Every key press that gets past the start check fires when the slider type is 4
                // and both bullets are idle, placing them as in pointerReleased.
                if(mgame.mslider.type==4)
                 {
                   if(mgame.mbullet[0].is==0 && mgame.mbullet[1].is==0)
                      {
                             mgame.mbullet[0].is=1;
                             mgame.mbullet[1].is=1;
                             //set position to the gun
                             mgame.mbullet[0].x=mgame.mslider.x;
                             mgame.mbullet[1].x=mgame.mslider.x+img_mlaser.getWidth();
                             mgame.mbullet[0].y=mgame.mslider.y;
                             mgame.mbullet[1].y=mgame.mslider.y;
                      }

                 }



                    break;
                //level menu
                case APP_LEVELSET:

                            // Level-grid navigation over indexes 0 to 23, six per row; the page
                            // follows the selection, with 0 to 11 on page 0 and 12 to 23 on page
                            // 2. LEFT and RIGHT step by one and wrap between 0 and 23; UP and DOWN
                            // step by six and wrap to 23 or 0 at the ends. For example 10 DOWN
                            // gives 16 on page 2, and 14 UP gives 8 on page 0.
                            if(keyCode==KEY_NUM4 || val==Canvas.LEFT)
                            {
                                if(sel_node>0)
                                {sel_node-=1;
                                    if(sel_node<12)
                                        {
                                            level_start_line=0;
                                        }
                                }
                                else
                                {      sel_node=23;
                                    level_start_line=2;
                                }

                            }
                            else if(keyCode==KEY_NUM6 || val==Canvas.RIGHT)
                            {
                               if(sel_node<23)
                                {
                                     sel_node+=1;
                                    if(sel_node>11)
                                    {
                                         level_start_line=2;
                                    }

                                }
                                else
                                {
                                    sel_node=0;
                                    level_start_line=0;
                                }

                            }
                            else
                            if(keyCode==KEY_NUM2 || val==Canvas.UP)
                            {  if(sel_node>5)
                                {
                                    sel_node-=6;
                                     if(sel_node<12)
                                        {
                                            level_start_line=0;
                                        }
                                }
                                else
                                {
                                    sel_node=23;
                                    level_start_line=2;
                                }

                            }
                            else if(keyCode==KEY_NUM8 || val==Canvas.DOWN)
                            {  if(sel_node<18)
                                {
                                    sel_node+=6;
                                    if(sel_node>11)
                                    {
                                         level_start_line=2;
                                    }

                                }
                                else
                                {
                                    sel_node=0;
                                    level_start_line=0;
                                }
                            }
                            else
                            if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                            {       //only unlocked levels can be started
                                 // sel_node is 0-based, so level sel_node+1 is playable when
                                 // sel_node < m_lev; with m_lev 3 only indexes 0 to 2 start a
                                 // game, and a locked choice does nothing. Unlike the touch path
                                 // no page offset is added, because sel_node already spans both
                                 // pages.
                                 if(sel_node<m_lev)
                                {

                                    curr_level=sel_node+1;
                                    current_lives=3;
                                    try
                                    {
                                         mgame=new game(this);
                                    }catch(IOException e){ e.printStackTrace();}
                                   
                                     mgame.is_start=false;
                                    app_state=APP_GAME;

                                }


                            }

                            if(keyCode==-7 || val==-7)
                            {
                             app_state=APP_MENU;
                            sel_node=0;
                        }

                    break;
                //highscore
                 case APP_SCORE:
                      if(keyCode==KEY_NUM5 || val==Canvas.FIRE )
                    {
                        app_state=APP_MENU;
                        sel_node=0;

                    }
                      if(keyCode==-7 || val==-7)
                        {
                             app_state=APP_MENU;
                            sel_node=0;
                        }
                break;
                 //game over
                 case APP_GAMEOVER:

                   // Game over: FIRE picks Try again (0, to the level grid) or Main menu (1), and
                   // the UP and DOWN branches both just toggle between the two buttons.
                   if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                   {
                       if(sel_node==0)
                       {

                           app_state=APP_LEVELSET;
                       }
                       else
                         if(sel_node==1)
                       {

                           app_state=APP_MENU;
                       }

                       sel_node=0;

                   }
                   else if(keyCode==KEY_NUM8 || val==Canvas.UP)
                   {
                       if(sel_node==0)
                       {
                           sel_node=1;
                       }
                       else
                       if(sel_node==1)
                       {
                           sel_node=0;
                       }

                   }
                   else if(keyCode==KEY_NUM2 || val==Canvas.DOWN)
                   {
                       if(sel_node==0)
                       {
                           sel_node=1;
                       }
                       else
                         if(sel_node==1)
                       {
                           sel_node=0;
                       }
                   }

                      if(keyCode==-7 || val==-7)
                        {
                             app_state=APP_MENU;
                            sel_node=0;
                        }

                     break;
                      //levelcomplete
                 case APP_LEVELCOM:

                   // Level complete: LEFT and RIGHT toggle between Next level (0) and Main menu
                   // (1); FIRE on 0 builds a new game for the current curr_level and enters it at
                   // once.
                   if(keyCode==KEY_NUM4 || val==Canvas.LEFT)
                   {
                       if(sel_node==0)
                       {
                           sel_node=1;
                       }
                       else
                       if(sel_node==1)
                       {
                           sel_node=0;
                       }

                   }
                   else if(keyCode==KEY_NUM6 || val==Canvas.RIGHT)
                   {
                       if(sel_node==0)
                       {
                           sel_node=1;
                       }
                       else
                         if(sel_node==1)
                       {
                           sel_node=0;
                       }
                   }
                   else if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                   {
                       if(sel_node==0)
                       {
                            try
                            {
                              mgame=new game(this);
                            }catch(IOException e){ e.printStackTrace();}
                           app_state=APP_GAME;
                             sel_node=0;
                       }
                       else
                         if(sel_node==1)
                       {
                           sel_node=0;
                           app_state=APP_MENU;
                       }


                   }
                   if(keyCode==-7 || val==-7)
                        {
                             app_state=APP_MENU;
                            sel_node=0;
                        }

                     break;
                    //win
                 case APP_GAME_WIN:
                    // FIRE or key code -7 returns from the win screen to the menu.
                    if(keyCode==KEY_NUM5 || val==Canvas.FIRE )
                    {
                        app_state=APP_MENU;
                        sel_node=0;

                    }
                       if(keyCode==-7 || val==-7)
                        {
                             app_state=APP_MENU;
                            sel_node=0;
                        }

                break;
                 //setting menu
                 case APP_SETTING_MENU:
                   // Settings: FIRE on 0 enables sensor control and on 1 keypad control, both
                   // returning to the menu; LEFT and RIGHT toggle the selection.
                   if(keyCode==KEY_NUM5 || val==Canvas.FIRE)
                   {
                       if(sel_node==0)
                       {
                           play_by_sensor=true;
                            app_state=APP_MENU;
                             sel_node=0;
                       }
                       else
                         if(sel_node==1)
                        {
                           play_by_sensor=false;
                           app_state=APP_MENU;
                           sel_node=0;
                       }

                   }
                   else if(keyCode==KEY_NUM4 || val==Canvas.LEFT)
                   {
                       if(sel_node==1)
                       {
                           sel_node=0;
                       }
                       else
                           if(sel_node==0)
                       {
                           sel_node=1;
                       }
                   }
                   else if(keyCode==KEY_NUM6 || val==Canvas.RIGHT)
                   {
                       if(sel_node==1)
                       {
                           sel_node=0;
                       }
                       else
                           if(sel_node==0)
                       {
                           sel_node=1;
                       }

                   }
                   if(keyCode==-7 || val==-7)
                        {
                             app_state=APP_MENU;
                            sel_node=0;
                        }

                     break;
        }

    }
    /**
     * Returns the text after marker up to the next '#', skipping one extra character after the
     * marker itself. For "a#score=42#" and marker "score": indexOf gives 2, the start is 2+5+1 =
     * 8, the next '#' is at 10, so the result is "42". If no '#' follows, indexOf returns -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    public String parseString(String serverString, String marker)
    {
        int initialLocation = serverString.indexOf(marker);
        initialLocation=initialLocation+marker.length()+1;
        int endLocation = serverString.indexOf("#",initialLocation);

        return serverString.substring(initialLocation, endLocation);
    }

    /**
     * Two passes: the first counts separator occurrences to size the array, the second copies the
     * text between each separator and the next one or the end. Text before the first separator is
     * not returned. With a one-character separator, split("a,b,c", ",") counts 2 and yields
     * {"b","c"}: the separators sit at 1 and 3, "b" lies between them and "c" after the last. A
     * string without the separator gives an empty array.
     */
    public String[] split(String original, String separator)
    {
        int counter=0;
        int paramCount=0;
        int index;
        String tmpStr = original;
        while ((index= tmpStr.indexOf(separator)) != -1)
        {
            tmpStr = tmpStr.substring(index+separator.length());
            paramCount++;
        }
        String[] result = new String[paramCount];
        tmpStr = original;
        while ((index= tmpStr.indexOf(separator)) != -1)
        {
            int nextI = tmpStr.indexOf(separator, index + 1);
            if(nextI != -1)
            {
                String paramStr = tmpStr.substring(index + separator.length(), nextI);
                result[counter++]= paramStr;
                tmpStr = tmpStr.substring(nextI);
            }
            else
            {
                String paramStr = tmpStr.substring(index + separator.length());
                result[counter++]= paramStr;
                tmpStr = tmpStr.substring(index + 1);
            }

        }
        return result;
    };

    /**
     * Draws a number with the digit strip in one of three ways. On the level grid, 1 to 9 and the
     * other values below 30 are level buttons: the button's corner is stored for touch tests, the
     * lock or unlock image and, if selected, the highlight are drawn, then the number is centred
     * on (x,y). Any other call draws up to five digits starting at x.
     */
    public void draw_text(Graphics g,int num,int x,int y,boolean lock)
    {
        //draw num

            if(num>=1 && num<10 && app_state==APP_LEVELSET)
            {
                // Single-digit buttons are anchored 20 left of and above the centre point and
                // stored at index num-1.
                levelmenu_x[num-1]=x-20;
                levelmenu_y[num-1]=y-20;
                if(!lock)//unlock
                    {
                           g.drawImage(img_unlock,x-20,y-20,0);

                    }
                    else
                    {
                          g.drawImage(img_lock,x-20,y-20,0);
                    }
                    // The highlight is painted over the lock state whenever sel_node+1 equals num;
                    // since sel_node spans 0 to 23, this also matches levels 13 to 24 on page 2.
                    if(sel_node+1==num)
                    {
                          g.drawImage(img_unlocksel,x-20,y-20,0);
                    }


             // Centres one glyph horizontally on x and vertically on y from its width and the
             // strip height.
             g.drawRegion(img_fontstrip,BIG_FONT_START[num],0,BIG_FONT_WIDTH[num],
                    img_fontstrip.getHeight(),Sprite.TRANS_NONE,x- BIG_FONT_WIDTH[num]/2,y-img_fontstrip.getHeight()/2,
                    0);
            }
            else if(num<30 && app_state==APP_LEVELSET)
            {
                // Two-digit buttons are anchored 30 left of centre; levels 13 and up reuse slots 0
                // to 11 so the pointer handler's twelve-slot loop covers page 2.
                if(num<=12)
                {
                    levelmenu_x[num-1]=x-30;
                    levelmenu_y[num-1]=y-20;

                }
                else
                {
                    levelmenu_x[num-1-12]=x-30;
                    levelmenu_y[num-1-12]=y-20;
                }

                    if(!lock)//unlock
                    {
                           g.drawImage(img_unlock,x-30,y-20,0);

                    }
                    else
                    {
                          g.drawImage(img_lock,x-30,y-20,0);
                    }
                    if(sel_node+1==num)
                    {
                          g.drawImage(img_unlocksel,x-30,y-20,0);
                    }

                    // Each case draws the tens glyph, then the units glyph shifted right by the
                    // tens width, around x; for 24, with widths 18 and 20, the 2 starts at x-19
                    // and the 4 at x-1. Numbers 25 to 29 fall to default and get the button
                    // without digits.
                    switch(num)
                    {  case 10:
                                 g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[0],0,BIG_FONT_WIDTH[0],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[0])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                            case 11:
                                g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);



                            break;
                            case 12:
                                g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                             img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                             0);

                              g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                             img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[2])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                             0);


                            break;
                            case 13:
                               g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                            g.drawRegion(img_fontstrip,BIG_FONT_START[3],0,BIG_FONT_WIDTH[3],
                             img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[3])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                             0);


                            break;
                            case 14:
                               g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[4],0,BIG_FONT_WIDTH[4],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[4])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                            case 15:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[5],0,BIG_FONT_WIDTH[5],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[5])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                           case 16:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[6],0,BIG_FONT_WIDTH[6],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[6])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                          case 17:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[7],0,BIG_FONT_WIDTH[7],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[7])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                             case 18:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[8],0,BIG_FONT_WIDTH[8],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[8])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                                 case 19:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[1])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[9],0,BIG_FONT_WIDTH[9],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[1]+BIG_FONT_WIDTH[9])/2+BIG_FONT_WIDTH[1],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                                       case 20:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[2])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[0],0,BIG_FONT_WIDTH[0],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[0])/2+BIG_FONT_WIDTH[2],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                                case 21:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[2])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[1],0,BIG_FONT_WIDTH[1],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[1])/2+BIG_FONT_WIDTH[2],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                                      case 22:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[2])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[2])/2+BIG_FONT_WIDTH[2],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                                           case 23:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[2])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[3],0,BIG_FONT_WIDTH[3],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[3])/2+BIG_FONT_WIDTH[2],y-img_fontstrip.getHeight()/2,
                               0);


                            break;
                                             case 24:
                        g.drawRegion(img_fontstrip,BIG_FONT_START[2],0,BIG_FONT_WIDTH[2],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[4])/2,y-img_fontstrip.getHeight()/2,
                               0);

                                g.drawRegion(img_fontstrip,BIG_FONT_START[4],0,BIG_FONT_WIDTH[4],
                               img_fontstrip.getHeight(),Sprite.TRANS_NONE,x-(BIG_FONT_WIDTH[2]+BIG_FONT_WIDTH[4])/2+BIG_FONT_WIDTH[2],y-img_fontstrip.getHeight()/2,
                               0);


                            break;

                      default:
                    }

            }
            else//draw number of up to five digits, skipping leading zeros
            {   boolean past_zeros=false;
                int m5=num%10;
                int m4=num%100/10;
                int m3=num%1000/100;
                int m2=num%10000/1000;
                int m1=num%100000/10000;
                for(int q=0;q<5;q++)
                {
                    switch(q)
                    {
                        case 0:
                              // Once past_zeros is set, every later digit is drawn even when it is
                              // 0, which keeps inner zeros such as the middle one in 305.
                              if(m1!=0 && past_zeros==false)
                                    past_zeros=true;
                                if(past_zeros)
                                g.drawRegion(img_fontstrip,BIG_FONT_START[m1],0,BIG_FONT_WIDTH[m1],
                                            img_fontstrip.getHeight(),Sprite.TRANS_NONE,x,y-img_fontstrip.getHeight()/2,
                                            0);
                            break;
                             case 1:
                                if(past_zeros)
                                {
                                     g.drawRegion(img_fontstrip,BIG_FONT_START[m2],0,BIG_FONT_WIDTH[m2],
                                           img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1],y-img_fontstrip.getHeight()/2,
                                            0);
                                }
                                else
                                {
                                     if(m2==0)
                                     {

                                     }
                                     else
                                     {
                                         if(past_zeros==false)
                                          past_zeros=true;
                                           g.drawRegion(img_fontstrip,BIG_FONT_START[m2],0,BIG_FONT_WIDTH[m2],
                                           img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1],y-img_fontstrip.getHeight()/2,
                                            0);
                                     }

                                }
                            break;
                              case 2:
                                if(past_zeros)
                                {
                                      g.drawRegion(img_fontstrip,BIG_FONT_START[m3],0,BIG_FONT_WIDTH[m3],
                                       img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1]+BIG_FONT_WIDTH[m2]
                                       ,y-img_fontstrip.getHeight()/2,
                                       0);
                                }
                                else
                                {
                                    if(m3==0)
                                     {

                                     }
                                     else
                                     {
                                         if(past_zeros==false)
                                          past_zeros=true;
                                         g.drawRegion(img_fontstrip,BIG_FONT_START[m3],0,BIG_FONT_WIDTH[m3],
                                           img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1]+BIG_FONT_WIDTH[m2]
                                           ,y-img_fontstrip.getHeight()/2,
                                           0);
                                     }


                                }
                            break;
                                case 3:
                                if(past_zeros)
                                {
                                       g.drawRegion(img_fontstrip,BIG_FONT_START[m4],0,BIG_FONT_WIDTH[m4],
                                        img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1]+BIG_FONT_WIDTH[m2]+
                                        BIG_FONT_WIDTH[m3],y-img_fontstrip.getHeight()/2,
                                        0);

                                }
                                else
                                {
                                     if(m4==0)
                                     {

                                     }
                                     else
                                     {
                                         if(past_zeros==false)
                                          past_zeros=true;
                                           g.drawRegion(img_fontstrip,BIG_FONT_START[m4],0,BIG_FONT_WIDTH[m4],
                                          img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1]+BIG_FONT_WIDTH[m2]+
                                          BIG_FONT_WIDTH[m3],y-img_fontstrip.getHeight()/2,
                                          0);
                                     }


                                }
                            break;
                                case 4:
                                  if(past_zeros)
                                  {
                                      g.drawRegion(img_fontstrip,BIG_FONT_START[m5],0,BIG_FONT_WIDTH[m5],
                                      img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1]+
                                      BIG_FONT_WIDTH[m2]+BIG_FONT_WIDTH[m3]+BIG_FONT_WIDTH[m4],y-img_fontstrip.getHeight()/2,
                                      0);

                                 }
                                  else
                                {
                                     if(m5==0)
                                     {

                                     }
                                     else
                                     {
                                         if(past_zeros==false)
                                          past_zeros=true;
                                          g.drawRegion(img_fontstrip,BIG_FONT_START[m5],0,BIG_FONT_WIDTH[m5],
                                          img_fontstrip.getHeight(),Sprite.TRANS_NONE,x+BIG_FONT_WIDTH[m1]+
                                           BIG_FONT_WIDTH[m2]+BIG_FONT_WIDTH[m3]+BIG_FONT_WIDTH[m4],y-img_fontstrip.getHeight()/2,
                                          0);
                                     }


                                }
                            break;
                                  default:

                    }

                }

            }

    }

    /**
     * Clears to a fixed colour, draws the screen for app_state, then requests the next frame and
     * sleeps inside paint, so this method is also the game's timer. The sleep is 50 ms on the
     * splash, 1500 ms for the first frame after it while splash_check is 0, and 20 ms otherwise,
     * when the app_anicount countdown also runs.
     */
    public void paint(Graphics g)
    {
        g.setColor(0xfe05b5);
        // Filling the whole canvas first means any area the centred background image does not
        // cover shows this colour.
        g.fillRect(0,0,getWidth(),getHeight());

        switch(app_state)
        {
            case  APP_SPLASH:
                draw_splash(g);

                break;
            case  APP_MENU:
                draw_mainmenu(g);

                break;
                case  APP_FORM:
                    form.paint(g);

                break;
                  //game
            case  APP_GAME:
                 mgame.paint(g);
                break;
                //level set
            case  APP_LEVELSET:
               draw_levelset(g);
                break;
            //highscore
            case  APP_SCORE:
                draw_score(g);
                break;
            //game over
            case  APP_GAMEOVER:
                draw_gameover(g);
                break;
                 //level complete
            case  APP_LEVELCOM:
                draw_levelcom(g);
                break;

                  //game win
            case  APP_GAME_WIN:
                draw_win(g);
                break;
                   //setting menu
            case  APP_SETTING_MENU:
                draw_setting_menu(g);
                break;
        }
        // Asking for the next repaint before sleeping keeps frames coming with no separate loop
        // thread.
        repaint();
        try{
            //splash
        if(app_state==APP_SPLASH)
        {
           // After one splash frame the state moves to the menu with splash_check 0, so the
           // following paint holds for 1500 ms.
           Thread.sleep(50);
           splash_check = 0;
           app_state=APP_MENU;
        }
        else
        if(splash_check == 0)
        {
            Thread.sleep(1500);
            splash_check = 1;
        }
        else
        {
            // The countdown only runs on this 20 ms path, so a pending switch cannot complete
            // during the splash hold.
            Thread.sleep(20);
            //count down the button animation, then switch to the pending state
            if(app_anicount>1)
                {
                    app_anicount--;
                }
                else
                    if(app_anicount==1)
                    {
                        // sel_node is reset at the switch, so the new screen always opens on its
                        // first item.
                        app_state=pending_state;
                        app_anicount=0;
                        sel_node=0;
                    }


        }
            }catch(InterruptedException inte)
            {
            }
    }

    /**
     * The win screen draws current_score at a fixed offset left of centre and puts its only button
     * in slot 1; pointerPressed returns to the menu on any touch here.
     */
    public   void draw_win(Graphics g)
    {
        //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //game win
        g.drawImage(img_gamewin,(getWidth()-img_gamewin.getWidth())/2,img_gamewin.getHeight()/2,Graphics.TOP|Graphics.LEFT);
        //you scored
        g.drawImage(img_youscored,getWidth()/2-img_youscored.getWidth()/2,img_levelcomplete.getHeight()*2,Graphics.TOP|Graphics.LEFT);
        //score
        draw_text(g,current_score,getWidth()/2-50,img_gamewin.getHeight()*3,false);
        //on center main menu
         g.drawImage(img_mainmenu,getWidth()/2-img_mainmenu.getWidth()/2,
                getHeight()*2/3,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[1]=getWidth()/2-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()*2/3-img_menubutton2.getHeight()/2+img_nextlevel.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);


    }
    /**
     * Paints the same four-button layout as draw_mainmenu but with other label images, filling all
     * four mainmenu slots the same way.
     */
    public void draw_levelmenu(Graphics g)
    {
      //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);

        //title
         g.drawImage(img_setting,(getWidth()-img_setting.getWidth())/2,
                img_setting.getHeight()/2,Graphics.TOP|Graphics.LEFT);
         //left
         g.drawImage(img_exit,getWidth()/5-img_play.getWidth()/2,getHeight()/2,
                Graphics.TOP|Graphics.LEFT);
         mainmenu_x[0]=getWidth()/5-img_menubutton1.getWidth()/2;
         mainmenu_y[0]=getHeight()/2-img_menubutton1.getHeight()/2+img_play.getHeight()/2;
         g.drawImage(img_menubutton1,mainmenu_x[0],mainmenu_y[0],Graphics.TOP|Graphics.LEFT);
         //center
         g.drawImage(img_highscore,getWidth()/2-img_highscore.getWidth()/2,
                getHeight()/2,
                Graphics.TOP|Graphics.LEFT);
        mainmenu_x[1]=getWidth()/2-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()/2-img_menubutton2.getHeight()/2+img_highscore.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);
         //right
         g.drawImage(img_setting,getWidth()*5/6-img_setting.getWidth()/2,
                getHeight()/2,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[2]=getWidth()*5/6-img_menubutton1.getWidth()/2;
        mainmenu_y[2]=getHeight()/2-img_menubutton1.getHeight()/2+img_setting.getHeight()/2;
        g.drawImage(img_menubutton1,mainmenu_x[2],mainmenu_y[2],Graphics.TOP|Graphics.LEFT);
         //bottom
         g.drawImage(img_exit,(getWidth()-img_exit.getWidth())/2,
                getHeight()-2*img_exit.getHeight(),
                Graphics.TOP|Graphics.LEFT);
        mainmenu_x[3]=getWidth()/2-img_menubutton1.getWidth()/2;
        mainmenu_y[3]=getHeight()-2*img_exit.getHeight()-img_menubutton1.getHeight()/2;
        g.drawImage(img_menubutton1,mainmenu_x[3],mainmenu_y[3],Graphics.TOP|Graphics.LEFT);
        //selection
         switch (sel_node)
        {
            case 0:
            case 2:
            case 3:
            //normal border
             g.drawImage(img_menubutton1sel,mainmenu_x[sel_node],
             mainmenu_y[sel_node],Graphics.TOP|Graphics.LEFT);
            break;
            case 1:
            //big border
             g.drawImage(img_menubutton2sel,mainmenu_x[sel_node],
             mainmenu_y[sel_node],Graphics.TOP|Graphics.LEFT);
            break;
        }
    }
      /**
       * Draws game_score with draw_text, but a score of 0 is drawn as one 0 glyph because
       * draw_text's digit branch draws nothing for 0.
       */
      public void draw_score(Graphics g)
    {
        //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //TOP
        g.drawImage(img_highscoretitle,(getWidth()-img_highscoretitle.getWidth())/2,
                img_highscoretitle.getHeight()/2,Graphics.TOP|Graphics.LEFT);

          //on center main menu
         g.drawImage(img_mainmenu,(getWidth()-img_mainmenu.getWidth())/2,
                getHeight()-3*img_mainmenu.getHeight(),Graphics.TOP|Graphics.LEFT);

         //score
            if(game_score>0)
            {
                       draw_text(g,game_score,getWidth()/2-40,getHeight()/2,false);
            }
            else
            {
                 g.drawRegion(img_fontstrip,BIG_FONT_START[0],0,BIG_FONT_WIDTH[0],
                    img_fontstrip.getHeight(),Sprite.TRANS_NONE,getWidth()/2,getHeight()/2-10,
                    0);
            }





        // Slot 1 is set after painting so the next touch can hit the main-menu button; that button
        // is always drawn highlighted.
        mainmenu_x[1]=getWidth()/2-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()-3*img_mainmenu.getHeight()-img_menubutton2.getHeight()/2+img_mainmenu.getHeight()/2;
         //selection
         g.drawImage(img_menubutton2sel,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);



    }
      /**
       * Settings screen with sensor in slot 0 at the left quarter and keypad in slot 1 at the
       * right quarter, plus the ok arrow in the bottom-right corner that pointerPressed checks.
       */
      public void draw_setting_menu(Graphics g)
    {
        //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //title
         g.drawImage(img_setting,(getWidth()-img_setting.getWidth())/2,
                img_setting.getHeight()/2,Graphics.TOP|Graphics.LEFT);

         //sensor on left
         g.drawImage(img_sen,getWidth()/4-img_sen.getWidth()/2,
                    getHeight()/2,
                    Graphics.TOP|Graphics.LEFT);
        mainmenu_x[0]=getWidth()/4-img_menubutton2.getWidth()/2;
        mainmenu_y[0]=getHeight()/2-img_menubutton2.getHeight()/2+img_sen.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[0],mainmenu_y[0],Graphics.TOP|Graphics.LEFT);

         //keypad on right
         g.drawImage(img_key,getWidth()*3/4-img_key.getWidth()/2,
                getHeight()/2,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[1]=getWidth()*3/4-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()/2-img_menubutton2.getHeight()/2+img_key.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);
        //ok
        g.drawImage(img_right,getWidth()-img_right.getWidth(),
                getHeight()-img_left.getHeight(),Graphics.TOP|Graphics.LEFT);
       //selection
         switch (sel_node)
        {
            //sensor
            case 0:
             g.drawImage(img_menubutton2sel,mainmenu_x[0],
             mainmenu_y[0],Graphics.TOP|Graphics.LEFT);
            break;
            //keypad
            case 1:
             g.drawImage(img_menubutton2sel,mainmenu_x[1],
             mainmenu_y[1],Graphics.TOP|Graphics.LEFT);
            break;
        }




    }

     /**
      * Puts Next level in slot 0 and Main menu in slot 1 at two-thirds height, then draws
      * current_score last.
      */
     public void draw_levelcom(Graphics g)
    {
        //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //levelcomplete
        g.drawImage(img_levelcomplete,(getWidth()-img_levelcomplete.getWidth())/2,img_levelcomplete.getHeight()/2,Graphics.TOP|Graphics.LEFT);
        //you scored
        g.drawImage(img_youscored,getWidth()/2-img_youscored.getWidth()/2,img_levelcomplete.getHeight()*2,Graphics.TOP|Graphics.LEFT);
        //next level
         g.drawImage(img_nextlevel,getWidth()/4-img_nextlevel.getWidth()/2,
                getHeight()*2/3,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[0]=getWidth()/4-img_menubutton2.getWidth()/2;
        mainmenu_y[0]=getHeight()*2/3-img_menubutton2.getHeight()/2+img_mainmenu.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[0],mainmenu_y[0],Graphics.TOP|Graphics.LEFT);
        //main menu
        g.drawImage(img_mainmenu,getWidth()*3/4-img_mainmenu.getWidth()/2,
                getHeight()*2/3,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[1]=getWidth()*3/4-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()*2/3-img_menubutton2.getHeight()/2+img_nextlevel.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);
        //select
       switch (sel_node)
        {
            case 0:
            case 1:

             g.drawImage(img_menubutton2sel,mainmenu_x[sel_node],
             mainmenu_y[sel_node],Graphics.TOP|Graphics.LEFT);
            break;

        }
        draw_text(g,current_score,getWidth()/2-50,img_levelcomplete.getHeight()*3,false);
    }


    /**
     * Draws the two rows of the current page, six buttons each. A level is unlocked when its
     * number n*6+i+1 is at most m_lev, e.g. with m_lev 4, row 0 shows levels 1 to 4 unlocked and 5
     * and 6 locked. Column x is getWidth()/7*(i+1), dividing first, so a 240-wide screen gives 34,
     * 68, up to 204. Rows sit at half and three-quarter height; the inner switch picks the row by
     * n, page 0 using n 0 and 1 and page 2 using n 2 and 3.
     */
    public void draw_levelset(Graphics g)
    {
      //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //on top of levelset
        g.drawImage(img_levelset,(getWidth()-img_levelset.getWidth())/2,img_levelset.getHeight()/2,Graphics.TOP|Graphics.LEFT);
         //no of levels
        for (int n=level_start_line;n<level_start_line+2;n++)
        {
             for (int i=0;i<6;i++)
            {
            boolean lock=false;
                if(n*6+i+1<=m_lev)
                {
                    lock=false;
                }
                else
                {
                    lock=true;
                }
            if(level_start_line<2)
            {
                switch(n)
                {
                    case 0:
                 draw_text(g,i+1+n*6,(getWidth()/7*(i+1)),getHeight()/2,lock);
                break;
                 case 1:
                 draw_text(g,i+1+n*6,(getWidth()/7*(i+1)),(getHeight()*3/4),lock);
                break;
                }
            }
            else
            {
                switch(n)
                {
                    case 2:
                    draw_text(g,i+1+n*6,(getWidth()/7*(i+1)),getHeight()/2,lock);
                    break;
                    case 3:
                    draw_text(g,i+1+n*6,(getWidth()/7*(i+1)),(getHeight()*3/4),lock);
                    break;
                }

            }
            }
        }

         //ok
         g.drawImage(img_right,getWidth()-img_right.getWidth(),
                getHeight()-img_left.getHeight(),Graphics.TOP|Graphics.LEFT);
       g.drawImage(img_up,getWidth()/2-30,
                getHeight()-img_up.getHeight(),Graphics.TOP|Graphics.LEFT);
        g.drawImage(img_down,getWidth()/2+20,
                getHeight()-img_up.getHeight(),Graphics.TOP|Graphics.LEFT);




    }

   /**
    * Game over with Try again in slot 0 and Main menu in slot 1, the order pointerPressed and
    * keyPressed both expect.
    */
   public void draw_gameover(Graphics g)
    {
     //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //title
        g.drawImage(img_gameover,(getWidth()-img_gameover.getWidth())/2,img_gameover.getHeight()/2,Graphics.TOP|Graphics.LEFT);

         //try again
         g.drawImage(img_tryagain,getWidth()/4-img_tryagain.getWidth()/2,
                getHeight()/2,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[0]=getWidth()/4-img_menubutton2.getWidth()/2;
        mainmenu_y[0]=getHeight()/2-img_menubutton2.getHeight()/2+img_tryagain.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[0],mainmenu_y[0],Graphics.TOP|Graphics.LEFT);

         //main menu
         g.drawImage(img_mainmenu,getWidth()*3/4-img_mainmenu.getWidth()/2,
                getHeight()/2,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[1]=getWidth()*3/4-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()/2-img_menubutton2.getHeight()/2+img_mainmenu.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);
        //selection

         switch (sel_node)
        {
            case 0:
            case 1:

             g.drawImage(img_menubutton2sel,mainmenu_x[sel_node],
             mainmenu_y[sel_node],Graphics.TOP|Graphics.LEFT);
            break;

        }


    }

   public void draw_highscore(Graphics g)
    {

    }

   public void draw_button(Graphics g)
    {
     switch (app_state)
        {
            case APP_MENU:

                 break;
        }
    }

    /**
     * Only the main menu uses this: UP from the bottom item (3) goes to the centre one (1), and
     * from any top item it does nothing.
     */
    public void move_up()
    {

            switch (app_state)
            {
                case APP_MENU:
                if(sel_node==3)
                {
                  sel_node=1;
                }
              break;

            }
    }
    /**
     * DOWN on the main menu always selects the bottom item (3), whatever was selected.
     */
    public void move_down()
    {
       switch (app_state)
      {
                case APP_MENU:
                    sel_node=3;
                 break;

      }
    }

    /**
     * Draws each label image and then its button frame centred on the label: the frame's top is
     * the label's midpoint minus half the frame height. These positions are stored in mainmenu_x/y
     * at every paint, which handle_menu relies on; until the menu has been painted once, those
     * slots are still 0.
     */
    public   void draw_mainmenu(Graphics g)
    {
        //backgound
        g.drawImage(img_bg,(getWidth()-img_bg.getWidth())/2,(getHeight()-img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        //title
         g.drawImage(img_menu,(getWidth()-img_menu.getWidth())/2,
                img_menu.getHeight()/2,Graphics.TOP|Graphics.LEFT);
         //play on left
         g.drawImage(img_play,getWidth()/5-img_play.getWidth()/2,getHeight()/2,
                Graphics.TOP|Graphics.LEFT);
         mainmenu_x[0]=getWidth()/5-img_menubutton1.getWidth()/2;
         mainmenu_y[0]=getHeight()/2-img_menubutton1.getHeight()/2+img_play.getHeight()/2;
         g.drawImage(img_menubutton1,mainmenu_x[0],mainmenu_y[0],Graphics.TOP|Graphics.LEFT);
         //highscore in center
         g.drawImage(img_highscore,getWidth()/2-img_highscore.getWidth()/2,
                getHeight()/2,
                Graphics.TOP|Graphics.LEFT);
        mainmenu_x[1]=getWidth()/2-img_menubutton2.getWidth()/2;
        mainmenu_y[1]=getHeight()/2-img_menubutton2.getHeight()/2+img_highscore.getHeight()/2;
        g.drawImage(img_menubutton2,mainmenu_x[1],mainmenu_y[1],Graphics.TOP|Graphics.LEFT);

         //setting on right
         g.drawImage(img_setting,getWidth()*5/6-img_setting.getWidth()/2,
                getHeight()/2,Graphics.TOP|Graphics.LEFT);
        mainmenu_x[2]=getWidth()*5/6-img_menubutton1.getWidth()/2;
        mainmenu_y[2]=getHeight()/2-img_menubutton1.getHeight()/2+img_setting.getHeight()/2;
        g.drawImage(img_menubutton1,mainmenu_x[2],mainmenu_y[2],Graphics.TOP|Graphics.LEFT);

         //exit on bottom
         g.drawImage(img_exit,(getWidth()-img_exit.getWidth())/2,
                getHeight()-2*img_exit.getHeight(),
                Graphics.TOP|Graphics.LEFT);
        mainmenu_x[3]=getWidth()/2-img_menubutton1.getWidth()/2;
        mainmenu_y[3]=getHeight()-2*img_exit.getHeight()-img_menubutton1.getHeight()/2;
        g.drawImage(img_menubutton1,mainmenu_x[3],mainmenu_y[3],Graphics.TOP|Graphics.LEFT);


        //selection

        switch (sel_node)
        {
            case 0:
            case 2:
            case 3:
            //normal border
             g.drawImage(img_menubutton1sel,mainmenu_x[sel_node],
             mainmenu_y[sel_node],Graphics.TOP|Graphics.LEFT);
            break;
            case 1:
            //big border
             g.drawImage(img_menubutton2sel,mainmenu_x[sel_node],
             mainmenu_y[sel_node],Graphics.TOP|Graphics.LEFT);
            break;
        }
    }

     /**
      * Centres the splash image; one larger than the screen gets negative coordinates and is
      * clipped on both sides.
      */
     public   void draw_splash(Graphics g)
    {
        g.drawImage(img_splash,(getWidth()-img_splash.getWidth())/2,(getHeight()-img_splash.getHeight())/2,
                    Graphics.TOP|Graphics.LEFT);
    }


   /**
    * Sleeps 20 ms and requests one repaint, then returns; continuous redrawing comes from paint
    * itself.
    */
   public void run()
   {
        try{
        Thread.sleep(20);
        repaint();
        }catch(InterruptedException e ){}
   }

    public void commandAction(Command cmd, Displayable disp)
    {

    }

    /**
     * Returns the element with the greatest absolute value, keeping its sign; ties keep the
     * earlier element because the test is strict, and an empty array returns 0. For {2, -3, 3} the
     * result is -3.
     */
    private double getMax(double[] values)
    {
        double max = 0;
        for (int i = 0; i < values.length; i++)
        {
            if (Math.abs(max) < Math.abs(values[i]))
            {
                max = values[i];
            }
        }
        return max;
    }

    /**
     * Called by the sensor API with one Data entry per channel; length records how many arrived,
     * and the first value of channels 0, 1 and 2 goes into sx, sy and sz, so at least three
     * channels are needed. In sensor mode only sy steers: above 0.5 presses right, below -0.5
     * presses left, and anything between releases both and sets slider_move to 5. For sy 0.7 the
     * slider goes right; for 0.3 or -0.2 both flags clear. isDataLost is not consulted.
     */
    public void dataReceived(SensorConnection sensor, Data[] values, boolean isDataLost)
    {
        length = values.length;
        sx=values[0].getDoubleValues()[0];
        sy=values[1].getDoubleValues()[0];
        sz=values[2].getDoubleValues()[0];

            if(play_by_sensor)
            {
              if(sy>0)
              {
                  if(sy*2>1)
                  {
                      press_right=true;
                    press_left=false;
                      
                  }
                  else
                      {
                          press_right=false;
                    press_left=false;
                      slider_move=5;
                      }
              }
              else
              {
                  if(sy*2<-1)
                  {
                       press_right=false;
                    press_left=true;
                  }
                  else
                      {
                          press_right=false;
                    press_left=false;
                      slider_move=5;
                      }
              }
        }
        
    }
}
