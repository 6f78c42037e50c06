/*
 * Runs one level of a brick-breaking game. The constructor lays out the bricks from main's
 * curr_level, and each paint first calls update, which moves the slider, the balls, a falling
 * power-up and the laser bullets, then draws the frame. Score, lives, level, power_counter,
 * cutter_counter and app_state live on main and are read and written here; once update changes
 * app_state to end the level, paint stops drawing. move_ball bounces a ball off walls, slider and
 * bricks, hit scores a brick and may release a power-up, and take_power applies a power-up once it
 * is caught.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class game
{
    static final int LEVELS=24;
    static final int COLS=7;
    static final int TOP=40;//below the score bar
    static final int SLIDER_SPEED=8;
    static final int BULLET_SPEED=12;
    static final int POWER_SPEED=4;
    static final int LASER_TIME=500;//frames the laser paddle lasts
    static final int BLAST_TIME=9;//frames of blast and points pop-up
    /**
     * Points per broken brick, indexed by (type-1)/3: types 1 to 3 give 50, types 4 to 6 give 100,
     * and types 7 and 8 give 200. The same index picks the pop-up image from img_pts, so both
     * arrays must keep three entries in step.
     */
    static final int[] POINTS={50,100,200};

    main m;
    public boolean is_start=false;
    public slider mslider;
    /**
     * Two laser bullet slots. update moves a bullet only while its is equals 1, and sets it to 0
     * when the bullet leaves the field or breaks a brick.
     */
    public bullet[] mbullet;
    /**
     * Three ball slots, where is_ball 1 means in play. Slot 0 is the ball that rests on the slider
     * before the start, and multi-ball fills the other slots.
     */
    ball[] mball;
    type[] mbrick;
    /**
     * Frames left of each brick's blast and points pop-up, indexed like mbrick. hit sets the count
     * to BLAST_TIME and paint counts it down.
     */
    int[] blast;
    bull mpower;//falling power-up, is = its kind, 0 none
    int ball_size=0;//0 normal, 1 big, 2 small
    Image[] img_brick;
    Image[] img_pts;
    Image[] img_power;
    Image[] img_blast;
    int bw,bh;//a brick's size

    //main starts a level in a try that catches IOException
    public game(main mm) throws IOException
    {
        m=mm;
        img_brick=new Image[]{m.img_brickred,m.img_brickbro,m.img_brickyel,m.img_brickgre,
                m.img_brickorn,m.img_brickbla,m.img_brickblu,m.img_brickpow};
        img_pts=new Image[]{m.img_50pts,m.img_100pts,m.img_200pts};
        img_power=new Image[]{m.img_powermulti,m.img_powerlaser,m.img_powerbigball,
                m.img_powersmallball,m.img_powerbig,m.img_powersmall};
        img_blast=new Image[]{m.img_blast3,m.img_blast2,m.img_blast1};
        mslider=new slider();
        // The slider starts centred and sits 10 pixels above the base image at the bottom of the
        // screen.
        mslider.set((m.getWidth()-m.img_slider.getWidth())/2,
                m.getHeight()-m.img_base.getHeight()-m.img_slider.getHeight()-10,1,0);
        mbullet=new bullet[]{new bullet(),new bullet()};
        mball=new ball[]{new ball(),new ball(),new ball()};
        mpower=new bull();
        // Only slot 0 begins in play; the other slots wait for a multi-ball power-up.
        mball[0].is_ball=1;
        //level layout: one more row every 4 levels, holes and power bricks by the level number
        int rows=3+(m.curr_level-1)/4;
        // One row is added every four levels. Levels 1 to 4 have 3 rows of 7, level 5 has 4 rows,
        // and level 24 has 3+23/4 = 8 rows. mbrick and blast hold rows*COLS entries, holes
        // included.
        mbrick=new type[rows*COLS];
        blast=new int[rows*COLS];
        bw=m.img_brickred.getWidth();
        bh=m.img_brickred.getHeight();
        for(int i=0;i<mbrick.length;i++)
        {
            int row=i/COLS,col=i%COLS;
            mbrick[i]=new type();
            // A slot becomes a hole, created but never set, when i mod (curr_level%4+3) equals
            // curr_level%3. At level 1 the modulus is 4 and the remainder is 1, so slots 1, 5, 9,
            // 13 and 17 stay empty.
            if(i%(m.curr_level%4+3)!=m.curr_level%3)
            {
                // Each brick is centred in its column, which is a seventh of the screen wide; rows
                // start 20 pixels under TOP and are 4 pixels apart. The kind is 8, the power
                // brick, when row+col+level is a multiple of 8; otherwise it is (row+level)%7+1,
                // in 1..7, with one colour per row. At level 1 only row 2, column 5 (slot 19) gets
                // a power brick, because row 1, column 6 is hole 13.
                mbrick[i].set(col*m.getWidth()/COLS+(m.getWidth()/COLS-bw)/2,TOP+20+row*(bh+4),
                        (row+col+m.curr_level)%8==0 ? 8 : (row+m.curr_level)%7+1,row,col);
            }
        }
    }

    /**
     * The slider's kind picks its image, and that image's width is the slider width that move_ball
     * and update use for collisions. Any kind not listed, such as 1, gets the normal slider.
     */
    Image slider_image()
    {
        switch(mslider.type)
        {
            case 2: return m.img_sliderlarge;
            case 3: return m.img_slidersmall;
            case 4: return m.img_mlaser;
        }
        return m.img_slider;
    }

    Image ball_image()
    {
        return ball_size==1 ? m.img_bigball : ball_size==2 ? m.img_smallball : m.img_ball;
    }

    //breaks a brick: its points, the pop-up and the blast
    void hit(int i)
    {
        mbrick[i].is=false;
        m.current_score+=POINTS[(mbrick[i].type-1)/3];
        blast[i]=BLAST_TIME;
        // A power brick releases a power-up only when none is already falling. power_counter%6+1
        // cycles through kinds 1 to 6 in order: counter 0 gives multi-ball, 5 gives the small
        // slider, and 6 wraps back to multi-ball.
        if(mbrick[i].type==8 && mpower.is==0)
        {
            mpower.is=m.power_counter%6+1;
            m.power_counter++;
            mpower.x=mbrick[i].x;
            mpower.y=mbrick[i].y;
        }
    }

    /**
     * Kinds are 1 multi-ball, 2 laser slider, 3 big ball, 4 small ball, 5 large slider and 6 small
     * slider. Kinds 3 to 6 overwrite the current ball size or slider kind, so the latest catch
     * wins, and 5 or 6 also ends a laser.
     */
    void take_power(int kind)
    {
        switch(kind)
        {
            case 1://multi ball
                for(int i=0;i<mball.length;i++)
                {
                    // Each empty slot gets a new ball at the first live ball's position, so with
                    // one ball in play two are added. Slot 1 leaves at angle 30 towards the right
                    // and slot 2 at angle 50 towards the left, both rising, so the balls split
                    // apart.
                    if(mball[i].is_ball==0)
                    {
                        ball b=first_ball();
                        mball[i].x=b.x;mball[i].y=b.y;
                        mball[i].angle=20*i+10;
                        mball[i].direction_h=(i%2==0)?2:3;
                        mball[i].direction_v=0;
                        mball[i].reset();
                        mball[i].is_ball=1;
                    }
                }
                break;
            // cutter_counter is the laser's lifetime; update counts it down each frame and
            // restores the normal slider when it reaches zero.
            case 2: mslider.type=4; m.cutter_counter=LASER_TIME; break;
            case 3: ball_size=1; break;
            case 4: ball_size=2; break;
            case 5: mslider.type=2; break;
            case 6: mslider.type=3; break;
        }
    }

    /**
     * Returns the lowest-index ball in play, or slot 0 when no ball is in play, so callers always
     * get a ball.
     */
    ball first_ball()
    {
        for(int i=0;i<mball.length;i++)
            if(mball[i].is_ball==1)
                return mball[i];
        return mball[0];
    }

    /**
     * Moves one ball for one frame. direction_h 3 means right and 2 means left; direction_v 1
     * means down and 0 means up.
     */
    void move_ball(ball b)
    {
        int bs=ball_image().getWidth();
        int dy=(b.direction_v==1)?b.speed_y:-b.speed_y;
        b.x+=(b.direction_h==3)?b.speed_x:-b.speed_x;
        b.y+=dy;
        //walls
        if(b.x<0){b.x=0;b.direction_h=3;}
        if(b.x>m.getWidth()-bs){b.x=m.getWidth()-bs;b.direction_h=2;}
        // The field's top edge is TOP, under the score bar, not the screen edge.
        if(b.y<TOP){b.y=TOP;b.direction_v=1;}
        // A ball below the screen bottom is out. Returning here skips the slider and brick tests,
        // and update then counts the lost ball.
        if(b.y>m.getHeight()){b.is_ball=0;return;}
        //slider: the angle comes from where the ball meets it
        int sw=slider_image().getWidth();
        // Only a falling ball bounces, and only if its bottom was at or above the slider's top
        // before this move and has reached it now. A ball that has already passed the slider is
        // never caught from below.
        if(b.direction_v==1 && b.y+bs>=mslider.y && b.y+bs-dy<=mslider.y && b.x+bs>mslider.x && b.x<mslider.x+sw)
        {
            int off=b.x+bs/2-(mslider.x+sw/2);
            // The angle grows with the distance between the ball's centre and the slider's centre,
            // capped at 75. With a slider 60 wide and a ball 10 wide, off 15 gives 15*75/35 = 32
            // by integer division, and off 35 or more gives 75.
            b.angle=Math.min(75,Math.abs(off)*75/(sw/2+bs/2));
            b.direction_h=(off<0)?2:3;
            b.direction_v=0;
            // Placing the ball on top of the slider keeps it from meeting the slider again on the
            // next frame.
            b.y=mslider.y-bs;
            b.reset();
        }
        //bricks: one a frame
        for(int i=0;i<mbrick.length;i++)
        {
            type t=mbrick[i];
            if(t.is && b.x+bs>t.x && b.x<t.x+bw && b.y+bs>t.y && b.y<t.y+bh)
            {
                hit(i);
                // If the ball lay wholly above or below the brick before the move, it came through
                // the top or bottom, so it turns vertically (1-v swaps 0 and 1). Otherwise it came
                // from a side, and 5-h swaps 2 and 3.
                if(b.y-dy+bs<=t.y || b.y-dy>=t.y+bh)
                    b.direction_v=1-b.direction_v;
                else
                    b.direction_h=5-b.direction_h;
                // Stopping at the first brick found limits each ball to one brick per frame, even
                // when it overlaps two.
                break;
            }
        }
    }

    /**
     * One frame of play, called from paint. The slider moves first, then the balls, the power-up
     * and the bullets; the cleared-level check comes last and changes main's app_state.
     */
    void update()
    {
        int sw=slider_image().getWidth();
        if(m.press_left) mslider.x-=SLIDER_SPEED;
        if(m.press_right) mslider.x+=SLIDER_SPEED;
        mslider.x=Math.max(0,Math.min(m.getWidth()-sw,mslider.x));
        // The laser lasts LASER_TIME frames from its catch, counted only while the slider is a
        // laser.
        if(mslider.type==4 && --m.cutter_counter<=0) mslider.type=1;
        if(!is_start)
        {
            //the ball rests on the slider
            mball[0].x=mslider.x+(sw-ball_image().getWidth())/2;
            mball[0].y=mslider.y-ball_image().getHeight();
        }
        else
        {
            // in_play is true if any ball is still in after its move. A lost ball stays out until
            // multi-ball or a lost life refills its slot.
            boolean in_play=false;
            for(int i=0;i<mball.length;i++)
            {
                if(mball[i].is_ball==1) move_ball(mball[i]);
                in_play|=mball[i].is_ball==1;
            }
            // Losing every ball costs one life. At zero lives the score is stored and game over
            // takes over, skipping the rest of the frame. Otherwise the ball and slider power-ups
            // are cleared, and a fresh ball waits on the slider in slot 0.
            if(!in_play)
            {
                m.current_lives--;
                if(m.current_lives<=0)
                {
                    GameScore.setHighScore(1,m.current_score," ");
                    m.app_state=main.APP_GAMEOVER;
                    m.sel_node=0;
                    return;
                }
                mslider.type=1;
                ball_size=0;
                mball[0]=new ball();
                mball[0].is_ball=1;
                is_start=false;
            }
        }
        //falling power-up
        if(mpower.is!=0)
        {
            mpower.y+=POWER_SPEED;
            Image p=img_power[mpower.is-1];
            // The catch test uses the normal slider's height but the current slider width sw. A
            // missed power-up is dropped once it passes the screen bottom.
            if(mpower.y+p.getHeight()>=mslider.y && mpower.y<=mslider.y+m.img_slider.getHeight()
                    && mpower.x+p.getWidth()>mslider.x && mpower.x<mslider.x+sw)
            {
                take_power(mpower.is);
                mpower.is=0;
            }
            else if(mpower.y>m.getHeight())
                mpower.is=0;
        }
        //laser bullets break the first brick they meet
        for(int k=0;k<mbullet.length;k++)
        {
            if(mbullet[k].is==0) continue;
            mbullet[k].y-=BULLET_SPEED;
            // A bullet above TOP is switched off, and the brick loop below then does nothing for
            // it.
            if(mbullet[k].y<TOP) mbullet[k].is=0;
            // The loop ends as soon as the bullet is spent, so each bullet breaks at most one
            // brick. The bullet's tip point x,y must lie inside the brick.
            for(int i=0;i<mbrick.length && mbullet[k].is==1;i++)
            {
                type t=mbrick[i];
                if(t.is && mbullet[k].x>=t.x && mbullet[k].x<=t.x+bw
                        && mbullet[k].y<=t.y+bh && mbullet[k].y>=t.y)
                {
                    hit(i);
                    mbullet[k].is=0;
                }
            }
        }
        //all bricks broken: the next level
        for(int i=0;i<mbrick.length;i++)
            if(mbrick[i].is)
                return;
        // The score is stored before the screen changes, so every cleared level updates the store.
        GameScore.setHighScore(1,m.current_score," ");
        // Clearing level LEVELS wins the game. An earlier level advances curr_level, and if that
        // passes m_lev, m_lev is raised and saved through setTopFiveScore.
        if(m.curr_level>=LEVELS)
        {
            m.app_state=main.APP_GAME_WIN;
        }
        else
        {
            m.curr_level++;
            if(m.curr_level>m.m_lev)
            {
                m.m_lev=m.curr_level;
                GameScore.setTopFiveScore(1,m.m_lev," ");
            }
            m.app_state=main.APP_LEVELCOM;
        }
        m.sel_node=0;
    }

    /**
     * Each paint runs one update, so the game advances one frame per repaint. A frame that ends
     * the level or the game returns before drawing.
     */
    public void paint(Graphics g)
    {
        update();
        if(m.app_state!=main.APP_GAME)
            return;//the level has ended: main draws the next screen
        int w=m.getWidth(),h=m.getHeight();
        g.drawImage(m.img_bg,(w-m.img_bg.getWidth())/2,(h-m.img_bg.getHeight())/2,Graphics.TOP|Graphics.LEFT);
        for(int i=0;i<mbrick.length;i++)
        {
            type t=mbrick[i];
            if(t.is)
                g.drawImage(img_brick[t.type-1],t.x,t.y,Graphics.TOP|Graphics.LEFT);
            else if(blast[i]>0)
            {
                // (blast-1)/3 steps through the images as the count runs down: 9 to 7 draws
                // img_blast3, 6 to 4 draws img_blast2, and 3 to 1 draws img_blast1. Counting down
                // in paint ties the blast to drawn frames.
                g.drawImage(img_blast[(blast[i]-1)/3],t.x,t.y,Graphics.TOP|Graphics.LEFT);
                g.drawImage(img_pts[(t.type-1)/3],t.x,t.y-img_pts[0].getHeight(),Graphics.TOP|Graphics.LEFT);
                blast[i]--;
            }
        }
        g.drawImage(slider_image(),mslider.x,mslider.y,Graphics.TOP|Graphics.LEFT);
        for(int i=0;i<mball.length;i++)
            if(mball[i].is_ball==1)
                g.drawImage(ball_image(),mball[i].x,mball[i].y,Graphics.TOP|Graphics.LEFT);
        for(int k=0;k<mbullet.length;k++)
            if(mbullet[k].is==1)
                g.drawImage(m.img_bullet,mbullet[k].x,mbullet[k].y,Graphics.BOTTOM|Graphics.HCENTER);
        if(mpower.is!=0)
            g.drawImage(img_power[mpower.is-1],mpower.x,mpower.y,Graphics.TOP|Graphics.LEFT);
        //score, lives and level
        m.draw_text(g,m.current_score,10,TOP/2,false);
        g.drawImage(m.img_lives,w/2-30,TOP/2,Graphics.VCENTER|Graphics.LEFT);
        m.draw_text(g,m.current_lives,w/2,TOP/2,false);
        g.drawImage(m.img_currlevel,w-90,TOP/2,Graphics.VCENTER|Graphics.LEFT);
        m.draw_text(g,m.curr_level,w-60,TOP/2,false);
        g.drawImage(m.img_base,0,h-m.img_base.getHeight(),Graphics.TOP|Graphics.LEFT);
        g.drawImage(m.img_right,w-m.img_right.getWidth(),h-m.img_right.getHeight(),Graphics.TOP|Graphics.LEFT);
        // img_pause shows while the ball waits on the slider.
        if(!is_start)
            g.drawImage(m.img_pause,w/2,h/2,Graphics.VCENTER|Graphics.HCENTER);
    }
}
