/*
 * A full-screen promotion screen with a centred banner and two image buttons, Like at bottom right
 * and Exit at bottom left. The constructor loads the images and places the buttons. callPromotion
 * shows a canvas and starts a thread that repaints every 80 ms. A tap inside a button, or the
 * matching soft key, either opens a web page through the MIDlet or ends the MIDlet. The pressed
 * flags make paint switch each button to its "on" image.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class TwistCanvas extends Canvas implements Runnable
{

    /**
     * MIDlet used for platformRequest and notifyDestroyed when a button is activated.
     */
    MIDlet mymid;
    int screen_width;
    int screen_height;
    /**
     * gameKey holds the game action of the last key, taken after any letter-to-keypad remapping.
     */
    int px,py,gameKey=0;

    Image img=null,like=null,exit=null,likeon=null,exiton=null;

     /**
      * Top-left corners of the two buttons, computed once in the constructor.
      */
     int likeX,likeY,exitX,exitY;

    /**
     * Set when a button is activated and never cleared in this class, so the "on" image stays once
     * pressed.
     */
    boolean likePressed=false,exitPressed=false;

    public TwistCanvas(MIDlet m)
    {
        this.mymid=m;
        // Full-screen mode is set first so that the width and height read next cover the whole
        // display.
        setFullScreenMode(true);
        screen_width=getWidth();
        screen_height=getHeight();
        try {
            img=Image.createImage("/twistcanvas/banner.png");
            likeon=Image.createImage("/twistcanvas/likeon.png");
            exiton=Image.createImage("/twistcanvas/exiton.png");
            like=Image.createImage("/twistcanvas/like.png");
            exit=Image.createImage("/twistcanvas/exit.png");
            int margin = 4;
            exitX=margin;
            // Sizes come from the "on" images, e.g. height 320 and a 40-pixel-high exiton give
            // exitY = 320-40-4 = 276.
            exitY=screen_height-exiton.getHeight()-margin;

            // Right-aligned with the same 4-pixel margin, e.g. width 240 and a 50-pixel-wide
            // likeon give likeX = 186.
            likeX=screen_width-margin-likeon.getWidth();
            likeY=screen_height-likeon.getHeight()-margin;

        } catch (IOException e) {
            e.printStackTrace();
        }
        // keyPressed later compares key codes against KeyEvent's soft-key codes for this canvas.
        KeyEvent.init(this);
    }

    /**
     * Background and buttons are drawn first, so the centred banner is painted over them wherever
     * they overlap.
     */
    protected void paint(javax.microedition.lcdui.Graphics g)
    {
        drawRect(g);
        drawImage(g);
    }



    public void drawRect(Graphics g)
    {
        // Filling the whole screen white erases the previous frame on each repaint.
        g.setColor(0xff,0xff,0xff);
        g.fillRect(0,0, screen_width, screen_height);

        if(likePressed)
            g.drawImage(likeon,likeX,likeY,0);
        else
            g.drawImage(like,likeX,likeY,0);

        if(exitPressed)
            g.drawImage(exiton,exitX,exitY,0);
        else
            g.drawImage(exit,exitX,exitY,0);
    }

    public void drawText(Graphics g)
    {
        g.setColor(0xffffff);
        // "Like" is centred on a quarter of the width, one font height above 99% of the height;
        // with width 240, x is 60 minus half the string width.
        g.drawString("Like",screen_width/4-Font.getDefaultFont().stringWidth("Like")/2,(99*screen_height/100)-Font.getDefaultFont().getHeight(),0);
        // "Next" sits at three quarters of the width but is offset by half the width of "Like".
        g.drawString("Next",screen_width/2+(screen_width/4)-Font.getDefaultFont().stringWidth("Like")/2,(99*screen_height/100)-Font.getDefaultFont().getHeight(),0);
    }

    public void drawImage(Graphics g)
    {
        // The anchor centres the banner on the screen midpoint.
        g.drawImage(img,screen_width/2,screen_height/2,Graphics.VCENTER|Graphics.HCENTER);
    }

    /**
     * Shows the given canvas, which need not be this one, and each call starts another endless
     * repaint thread.
     */
    public void callPromotion(MIDlet m,Canvas c)
    {
        Display.getDisplay(m).setCurrent(c);
        new Thread(this).start();

    }

    protected void pointerPressed(int x, int y) {
        // The bounds are strict, so a tap exactly on a button edge does not count.
        if(x>likeX && x<(likeX+likeon.getWidth()) && y>likeY && y<(likeY+likeon.getHeight()))
        {
            likePressed = true;
            try {
                mymid.platformRequest("http://m.facebook.com/samplestudio");
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        }

        if(x>exitX && x<(exitX+exiton.getWidth()) && y>exitY && y<(exitY+exiton.getHeight()))
        {
            exitPressed = true;
            // Ends the MIDlet through notifyDestroyed, which does not call destroyApp.
            mymid.notifyDestroyed();
        }
    }

    protected void keyPressed(int keyCode) {

            // alpha stops further letter checks once one letter has been remapped, so each key
            // maps at most once.
            int alpha=0;

        // on keyboards without a numeric keypad, letter keys stand in for the keypad keys
        if(getGameAction(KEY_NUM0)==0 &&
            getGameAction(KEY_NUM1)==0 &&
            getGameAction(KEY_NUM2)==0 &&
            getGameAction(KEY_NUM3)==0 &&
            getGameAction(KEY_NUM4)==0 &&
            getGameAction(KEY_NUM5)==0 &&
            getGameAction(KEY_NUM6)==0 &&
            getGameAction(KEY_NUM7)==0 &&
            getGameAction(KEY_NUM8)==0 &&
            getGameAction(KEY_NUM9)==0
            )
             {

            // Letters j and u become the pound and star keys; m, r, t, y, f, g, h, v, b and n
            // become keypad digits 0 to 9.
            if (keyCode=='j')
            {
                keyCode=KEY_POUND;
                alpha=1;
            }

            if (keyCode=='u' && alpha==0)
            {
                keyCode=KEY_STAR;
                alpha=1;
            }

            if (keyCode=='m' && alpha==0)
            {
                keyCode=KEY_NUM0;
                alpha=1;
            }

            if (keyCode=='r' && alpha==0)
            {
                keyCode=KEY_NUM1;
                alpha=1;
            }

            if (keyCode=='t' && alpha==0)
            {
                keyCode=KEY_NUM2;
                alpha=1;
            }

            if (keyCode=='y' && alpha==0)
            {
                keyCode=KEY_NUM3;
                alpha=1;
            }

            if (keyCode=='f' && alpha==0)
            {
                keyCode=KEY_NUM4;
                alpha=1;
            }

            if (keyCode=='g' && alpha==0)
            {
                keyCode=KEY_NUM5;
                alpha=1;
            }

            if (keyCode=='h' && alpha==0)
            {
                keyCode=KEY_NUM6;
                alpha=1;
            }

            if (keyCode=='v' && alpha==0)
            {
                keyCode=KEY_NUM7;
                alpha=1;
            }

            if (keyCode=='b' && alpha==0)
            {
                keyCode=KEY_NUM8;
                alpha=1;
            }

            if (keyCode=='n'  && alpha==0)
            {
                keyCode=KEY_NUM9;
                alpha=1;
            }
            }

            gameKey=getGameAction(keyCode);

    // The right soft key acts like tapping Like and the left soft key like tapping Exit.
    if(keyCode==KeyEvent.getRightSoftkeyCode(this)){
        likePressed=true;
        try {
            mymid.platformRequest("http://m.facebook.com/samplestudio");
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
    if(keyCode==KeyEvent.getLeftSoftkeyCode(this)) {
        exitPressed=true;
        mymid.notifyDestroyed();
    }
    }

    /**
     * The loop never ends; an interrupt is printed and the 80 ms repaint cycle, about 12 frames a
     * second, carries on.
     */
    public void run() {
        while(true)
        {
            try {
                Thread.sleep(80);
                this.repaint();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
