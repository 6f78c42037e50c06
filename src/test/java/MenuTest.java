/*
 * Tests the screens around play through the Phone helper, which starts the MIDlet under
 * MicroEmulator on a 360 by 640 screen and sends keys and taps on the display's event thread. Each
 * test drives main as a player would, then checks app_state and the fields that go with it. The
 * exit screen tests reach the TwistCanvas that main shows and press its like and exit buttons.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** The screens around the game: splash, main menu, level select, high score and the exit screen. */
public class MenuTest {

    @Test
    public void splashGivesWayToTheMenuByItselfOnAKeyOrATap() {
        final main c = Phone.start();
        Phone.waitForState(c, main.APP_MENU);

        // Setting the splash state and sending the key in one serial event leaves no frame between
        // them, so the key alone must end the splash.
        Phone.serially(c, () -> {
            c.app_state = main.APP_SPLASH;
            c.keyPressed('1');
        });
        assertEquals(main.APP_MENU, c.app_state);

        // A tap anywhere, here near the top-left corner, ends the splash as well.
        Phone.serially(c, () -> {
            c.app_state = main.APP_SPLASH;
            c.pointerPressed(10, 10);
        });
        assertEquals(main.APP_MENU, c.app_state);
    }

    @Test
    public void mainMenuByKeys() {
        main c = Phone.menu();
        // FIRE picks the first entry, Play, which opens level select; SOFT_RIGHT goes back to the
        // menu.
        Phone.key(c, Phone.FIRE);
        assertEquals("Play", main.APP_LEVELSET, c.app_state);
        Phone.key(c, Phone.SOFT_RIGHT);

        // The digit keys work too: '6' then '5' open High score.
        Phone.key(c, '6');
        Phone.key(c, '5');
        assertEquals("High score", main.APP_SCORE, c.app_state);
        Phone.key(c, Phone.SOFT_RIGHT);

        // Back on the menu the selection starts at Play again, so two RIGHTs reach the third
        // entry, Settings.
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.FIRE);
        assertEquals("Settings", main.APP_SETTING_MENU, c.app_state);
        Phone.key(c, Phone.SOFT_RIGHT);
        assertEquals(main.APP_MENU, c.app_state);

        // DOWN followed by UP leaves sel_node at 1. '8' then FIRE open the exit screen, which
        // exitScreen waits for.
        Phone.key(c, Phone.DOWN);
        Phone.key(c, Phone.UP);
        assertEquals(1, c.sel_node);
        Phone.key(c, '8');
        Phone.key(c, Phone.FIRE);
        Phone.exitScreen(c);
    }

    @Test
    public void mainMenuByTaps() {
        main c = Phone.menu();
        // tapButton taps the middle of the button whose corner main keeps in mainmenu_x and
        // mainmenu_y. The tap first shows the pressed button and runs app_anicount, so the state
        // changes a few frames later and the test must wait for it.
        Phone.tapButton(c, "mainmenu", 0, c.img_menubutton1);
        assertEquals("the pressed button shows first", main.APP_MENU, c.app_state);
        assertTrue(c.app_anicount > 0);
        Phone.waitForState(c, main.APP_LEVELSET);
        Phone.tapBottomRight(c);
        Phone.waitForState(c, main.APP_MENU);

        Phone.tapButton(c, "mainmenu", 1, c.img_menubutton2);
        Phone.waitForState(c, main.APP_SCORE);
        // On the High score screen, the button at index 1, sized like img_menubutton2sel, leads
        // back to the menu.
        Phone.tapButton(c, "mainmenu", 1, c.img_menubutton2sel);
        Phone.waitForState(c, main.APP_MENU);

        Phone.tapButton(c, "mainmenu", 2, c.img_menubutton1);
        Phone.waitForState(c, main.APP_SETTING_MENU);
        Phone.tapBottomRight(c);
        Phone.waitForState(c, main.APP_MENU);

        // The fourth button opens the exit screen.
        Phone.tapButton(c, "mainmenu", 3, c.img_menubutton1);
        Phone.exitScreen(c);
    }

    @Test
    public void levelSelectOffersTwoPagesAndStartsOnlyUnlockedLevels() {
        main c = Phone.menu();
        Phone.key(c, Phone.FIRE);
        Phone.waitForState(c, main.APP_LEVELSET);
        int unlocked = c.m_lev;

        // Twelve RIGHTs move past the last level of the first page, which turns the page and sets
        // level_start_line to 2. A LEFT from there turns it back to 0.
        for (int i = 0; i < 12; i++) {
            Phone.key(c, Phone.RIGHT);
        }
        assertEquals("a key past the last row turns the page", 2, c.level_start_line);
        Phone.key(c, Phone.LEFT);
        assertEquals(0, c.level_start_line);

        // One RIGHT lands on level 13 again, the first level on the second page. FIRE there must
        // leave level select open, because level 13 is expected to be locked.
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.FIRE);
        assertEquals("FIRE on locked level 13 does nothing", main.APP_LEVELSET, c.app_state);
        Phone.tapBottomRight(c);
        Phone.waitForState(c, main.APP_MENU);
        Phone.key(c, Phone.FIRE);
        Phone.waitForState(c, main.APP_LEVELSET);

        // The down and up buttons are tapped at their centres, measured from the screen's middle
        // and its bottom row. The pauses that follow let frames lay out the new page.
        Phone.tap(c, 360 / 2 + 20 + c.img_down.getWidth() / 2, 639 - c.img_down.getHeight() / 2);
        assertEquals("the down button", 2, c.level_start_line);
        Phone.pause(150);
        // On the second page, index 0 of levelmenu is level 13.
        Phone.tapButton(c, "levelmenu", 0, c.img_unlock);
        assertEquals("level 13 is locked", main.APP_LEVELSET, c.app_state);
        Phone.tap(c, 360 / 2 - 30 + c.img_up.getWidth() / 2, 639 - c.img_up.getHeight() / 2);
        assertEquals("the up button", 0, c.level_start_line);
        Phone.pause(150);

        // Index unlocked is the level after m_lev, the first locked one. Index unlocked-1 is level
        // m_lev, which starts with three lives.
        Phone.tapButton(c, "levelmenu", unlocked, c.img_unlock);
        assertEquals("the first locked level", main.APP_LEVELSET, c.app_state);
        Phone.tapButton(c, "levelmenu", unlocked - 1, c.img_unlock);
        assertEquals(main.APP_GAME, c.app_state);
        assertEquals(unlocked, c.curr_level);
        assertEquals(3, c.current_lives);
    }

    @Test
    public void highScoreShowsTheStoredBestScore() {
        // The best score is stored before the MIDlet starts, and the score screen shows it through
        // game_score. FIRE there returns to the menu.
        GameScore.setHighScore(1, 700, " ");
        main c = Phone.menu();
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.FIRE);
        assertEquals(main.APP_SCORE, c.app_state);
        assertEquals(700, c.game_score);
        Phone.key(c, Phone.FIRE);
        assertEquals(main.APP_MENU, c.app_state);
    }

    @Test
    public void exitScreenLikeAndExitByTaps() {
        // Gathers the texts that MicroEmulator passes to its message listeners, so that the test
        // can later wait for the like button's page address among them.
        final StringBuffer requested = new StringBuffer();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                requested.append(text);
            }
        });
        main c = Phone.menu();
        Phone.key(c, Phone.DOWN);
        // Threads running TwistCanvas.run are counted before and after the exit screen shows. One
        // more is expected: the screen's own repaint loop.
        int loops = running(TwistCanvas.class.getName() + ".run");
        Phone.key(c, Phone.FIRE);
        TwistCanvas exit = Phone.exitScreen(c);
        assertEquals("its repaint loop runs", loops + 1, running(TwistCanvas.class.getName() + ".run"));

        // Each tap lands 5 pixels inside the top-left corner of a button, whose position the exit
        // screen keeps in likeX, likeY, exitX and exitY.
        exit.pointerPressed(exit.likeX + 5, exit.likeY + 5);
        assertTrue(exit.likePressed);
        Phone.waitFor("the platform is asked to open the page", new Phone.Condition() {
            public boolean holds() {
                return requested.indexOf("http://m.facebook.com/samplestudio") >= 0;
            }
        });

        MIDlet midlet = c.mid;
        // The exit button must end the MIDlet, which shows as the bridge no longer reporting the
        // same MIDlet as current.
        exit.pointerPressed(exit.exitX + 5, exit.exitY + 5);
        assertTrue(exit.exitPressed);
        assertFalse("the MIDlet has ended", MIDletBridge.getCurrentMIDlet() == midlet);
    }

    @Test
    public void exitScreenLikeAndExitBySoftKeys() {
        main c = Phone.menu();
        Phone.key(c, Phone.DOWN);
        Phone.key(c, Phone.FIRE);
        TwistCanvas exit = Phone.exitScreen(c);
        // SOFT_RIGHT acts as like and SOFT_LEFT acts as exit.
        exit.keyPressed(Phone.SOFT_RIGHT);
        assertTrue(exit.likePressed);
        MIDlet midlet = c.mid;
        exit.keyPressed(Phone.SOFT_LEFT);
        assertFalse("the MIDlet has ended", MIDletBridge.getCurrentMIDlet() == midlet);
    }

    @Test
    public void exitScreenFindsTheSoftKeysOnAPhoneThatRefusesToNameUnknownKeyCodes() {
        main c = Phone.menu();
        // This canvas's getKeyName names only codes -16 and -17 and throws
        // IllegalArgumentException for every other code. Even so, -17 must still act as like and
        // -16 as exit.
        TwistCanvas exit = new TwistCanvas(c.mid) {
            public String getKeyName(int keyCode) {
                if (keyCode == -16) {
                    return "SOFT1";
                }
                if (keyCode == -17) {
                    return "SOFT2";
                }
                throw new IllegalArgumentException();
            }
        };
        exit.keyPressed(-17);
        assertTrue("Like", exit.likePressed);
        exit.keyPressed(-16);
        assertTrue("Exit", exit.exitPressed);
    }

    /** How many threads are running the method. */
    private static int running(String method) {
        // Scans the stack of every live thread and counts each frame of the named method, so a
        // thread with the method twice on its stack counts twice.
        int threads = 0;
        for (Iterator it = Thread.getAllStackTraces().values().iterator(); it.hasNext();) {
            StackTraceElement[] stack = (StackTraceElement[]) it.next();
            for (int i = 0; i < stack.length; i++) {
                if (method.equals(stack[i].getClassName() + "." + stack[i].getMethodName())) {
                    threads++;
                }
            }
        }
        return threads;
    }
}
