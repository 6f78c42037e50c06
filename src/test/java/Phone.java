import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Brickmania under MicroEmulator's Headless, on a 360 x 640 touch screen, and drives it as a player would:
 * keys and taps go to main's own handlers on the display's event thread, between its frames.
 */
class Phone {

    interface Condition {
        boolean holds();
    }

    /**
     * The key codes the tests send for the soft keys, the arrows and FIRE.
     */
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    /** Starts the MIDlet, with MicroEmulator's options first (say, "--rms", "file"), and gives the canvas it shows. */
    static main start(String... options) {
        // The MIDlet running beforehand is remembered, so a leftover one from an earlier test is
        // not taken for the new one.
        final MIDlet before = MIDletBridge.getCurrentMIDlet();
        final String[] args = new String[options.length + 5];
        System.arraycopy(options, 0, args, 0, options.length);
        // Options come before the MIDlet class name, which goes last. The 360 x 640 size here is
        // what the tap coordinates assume.
        System.arraycopy(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "640", "Brickmania" }, 0,
                args, options.length, 5);
        // Headless runs on a thread of its own while the test polls for the canvas.
        new Thread(() -> Headless.main(args)).start();
        waitFor("Brickmania shows its canvas", () -> MIDletBridge.getCurrentMIDlet() instanceof Brickmania
                && MIDletBridge.getCurrentMIDlet() != before
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof main);
        return (main) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** Starts the MIDlet and waits for the main menu, once the splash's pause is over. */
    static main menu(String... options) {
        final main c = start(options);
        waitFor("the splash is over", () -> c.splash_check == 1);
        waitForState(c, main.APP_MENU);
        return c;
    }

    static void waitFor(String what, Condition condition) {
        // The condition is polled every 5 ms, for up to 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            pause(5);
        }
    }

    /** Waits for the screen, and for a few of its frames, which lay out its buttons. */
    static void waitForState(final main c, final int state) {
        waitFor("app_state is " + state, () -> c.app_state == state);
        pause(150);
    }

    static TwistCanvas exitScreen(final main c) {
        waitFor("the exit screen shows", () -> Display.getDisplay(c.mid).getCurrent() == c.TC);
        return c.TC;
    }

    static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the event on the display's event thread, as the phone delivers keys and taps, and waits for it. */
    static void serially(main c, final Runnable event) {
        final CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the event on the same thread as key and pointer handlers. The latch
        // makes the call wait for it.
        Display.getDisplay(c.mid).callSerially(() -> {
            try {
                event.run();
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue("the event is handled", done.await(15, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void press(final main c, final int code) {
        serially(c, () -> c.keyPressed(code));
    }

    static void release(final main c, final int code) {
        serially(c, () -> c.keyReleased(code));
    }

    static void key(main c, int code) {
        press(c, code);
        release(c, code);
    }

    static void touch(final main c, final int x, final int y) {
        serially(c, () -> c.pointerPressed(x, y));
    }

    static void lift(final main c, final int x, final int y) {
        serially(c, () -> c.pointerReleased(x, y));
    }

    static void tap(main c, int x, int y) {
        touch(c, x, y);
        lift(c, x, y);
    }

    /** A tap on the bottom-right button: OK, or back to the menu. */
    static void tapBottomRight(main c) {
        // 359 and 639 are the last pixel column and row of the 360 x 640 screen.
        tap(c, 359 - c.img_right.getWidth() / 2, 639 - c.img_right.getHeight() / 2);
    }

    /** A tap in the middle of the button whose corner main keeps at index i of its arrays named, say, mainmenu. */
    static void tapButton(main c, String arrays, int i, Image button) {
        // main's button corners are read through reflection from its int arrays named arrays+"_x"
        // and arrays+"_y".
        tap(c, array(c, arrays + "_x")[i] + button.getWidth() / 2, array(c, arrays + "_y")[i] + button.getHeight() / 2);
    }

    static int[] array(main c, String name) {
        try {
            Field f = main.class.getDeclaredField(name);
            f.setAccessible(true);
            return (int[]) f.get(c);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** From the main menu, plays the level picked with keys: FIRE on Play, RIGHT to the level, FIRE. */
    static main play(main c, int level) {
        key(c, FIRE);
        waitForState(c, main.APP_LEVELSET);
        // This assumes the selection starts on level 1, so level-1 presses of RIGHT reach the
        // level.
        for (int i = 1; i < level; i++) {
            key(c, RIGHT);
        }
        key(c, FIRE);
        waitForState(c, main.APP_GAME);
        return c;
    }

    /** Breaks every brick but the first that the ball, resting on the slider, would meet going straight up. */
    static void leaveOnlyTheBrickAboveTheBall(main c) {
        game g = c.mgame;
        int x = g.mball[0].x + g.ball_image().getWidth() / 2, keep = -1;
        for (int i = 0; i < g.mbrick.length; i++) {
            type t = g.mbrick[i];
            // It keeps the lowest brick (largest y) spanning the ball's centre, which is the first
            // one the ball meets going up.
            if (t.is && t.x <= x && x <= t.x + c.img_brickred.getWidth() && (keep < 0 || t.y > g.mbrick[keep].y)) {
                keep = i;
            }
        }
        for (int i = 0; i < g.mbrick.length; i++) {
            // Every other brick is set broken without scoring.
            g.mbrick[i].is = i == keep;
        }
    }

    /** Drops a power-up of the kind just above the slider and waits until it is caught. */
    static void catchPower(final game g, int kind) {
        // The power-up starts 40 pixels above the slider and lined up with its left edge, so it
        // falls onto it.
        g.mpower.x = g.mslider.x;
        g.mpower.y = g.mslider.y - 40;
        g.mpower.is = kind;
        // is returns to 0 when the power-up is caught, or if it falls off the screen.
        waitFor("the slider catches power-up " + kind, () -> g.mpower.is == 0);
    }

    /** Paints the win screen with main's own draw_win, and gives its pixels. */
    static int[] paintWin(main c) {
        // draw_win is called directly on an offscreen 360 x 640 image, outside the display's own
        // paint.
        Image screen = Image.createImage(360, 640);
        int[] pixels = new int[360 * 640];
        c.draw_win(screen.getGraphics());
        screen.getRGB(pixels, 0, 360, 0, 0, 360, 640);
        return pixels;
    }

    /** Starts the ball and holds the slider away from where it comes down, until the ball is lost. */
    static void loseBall(final main c) {
        final int lives = c.current_lives;
        key(c, UP);
        // 180 is the middle of the screen; the slider is held towards the far side.
        int away = c.mgame.mslider.x > 180 ? LEFT : RIGHT;
        press(c, away);
        waitFor("the ball is lost", () -> c.current_lives < lives);
        release(c, away);
    }
}
