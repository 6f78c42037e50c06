/*
 * Plays levels through the Phone helper and checks the state of game and main as the ball, slider,
 * power-ups and bullets act. Inputs are keys, taps and accelerometer readings fed through
 * MicroEmulator's sensor connection. Several tests set fields directly, such as lives, the
 * slider's place or the bricks left, to reach a case quickly. Level 1's layout has 21 slots, with
 * holes at 1, 5, 9, 13 and 17 and the power brick at 19; the brick indices below rely on it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.sensor.SensorManager;

import org.junit.Test;
import org.microemu.cldc.sensor.Connection;

/** Playing a level: the class game, as main starts it. */
public class PlayTest {

    @Test
    public void levelPlayedByKeys() {
        // The ball rests on the slider until the first key. UP starts it, and a rise in the score
        // shows that a brick broke.
        final main c = Phone.play(Phone.menu(), 1);
        final game g = c.mgame;
        final int score = c.current_score;
        assertFalse(g.is_start);
        Phone.key(c, Phone.UP);
        assertTrue("the first key starts the ball", g.is_start);
        Phone.waitFor("a brick breaks", () -> c.current_score > score);

        final int x = g.mslider.x;
        // Holding LEFT moves the slider SLIDER_SPEED pixels a frame, so more than 20 pixels takes
        // at least three frames with the key held.
        Phone.press(c, Phone.LEFT);
        Phone.waitFor("the slider moves left while the key is held", () -> g.mslider.x < x - 20);
        Phone.release(c, Phone.LEFT);
    }

    @Test
    public void levelPlayedByTaps() {
        final main c = Phone.menu();
        Phone.tapButton(c, "mainmenu", 0, c.img_menubutton1);
        Phone.waitForState(c, main.APP_LEVELSET);
        Phone.tapButton(c, "levelmenu", 0, c.img_unlock);
        assertEquals(main.APP_GAME, c.app_state);
        final game g = c.mgame;
        final int score = c.current_score, x = g.mslider.x;
        // A touch on the right half of the 360-pixel-wide screen starts the ball and, while held,
        // moves the slider right.
        Phone.touch(c, 300, 300);
        assertTrue("the first tap starts the ball", g.is_start);
        Phone.waitFor("the slider moves right while the right half is held", () -> g.mslider.x > x + 20);
        Phone.lift(c, 300, 300);
        Phone.waitFor("a brick breaks", () -> c.current_score > score);
    }

    @Test
    public void settingsChooseWhetherTiltMovesTheSlider() {
        // The sensor version property must be set before the MIDlet starts so that main finds the
        // sensor API. In Settings, the first button chooses tilt control.
        System.setProperty("microedition.sensor.version", "1.0");
        main c = Phone.menu();
        Phone.tapButton(c, "mainmenu", 2, c.img_menubutton1);
        Phone.waitForState(c, main.APP_SETTING_MENU);
        Phone.tapButton(c, "mainmenu", 0, c.img_menubutton2);
        Phone.waitForState(c, main.APP_MENU);
        final game g = Phone.play(c, 1).mgame;
        Phone.key(c, Phone.UP);
        final int x = g.mslider.x;
        // handReading feeds one accelerometer reading. A negative second value tilts left, a
        // positive one tilts right, and the last call levels the phone again.
        Connection.handReading(0, -1, 0);
        Phone.waitFor("tilted left, the slider moves left", () -> g.mslider.x < x - 20);
        final int left = g.mslider.x;
        Connection.handReading(0, 1, 0);
        Phone.waitFor("tilted right, the slider moves right", () -> g.mslider.x > left + 20);
        Connection.handReading(0, 0, 0);

        // SOFT_RIGHT leaves the game. RIGHT, RIGHT, FIRE open Settings again, and RIGHT, FIRE
        // choose the keypad, which returns to the menu.
        Phone.key(c, Phone.SOFT_RIGHT);
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.FIRE);
        Phone.key(c, Phone.RIGHT);
        Phone.key(c, Phone.FIRE);
        assertEquals("Keypad chosen", main.APP_MENU, c.app_state);
        game keypad = Phone.play(c, 1).mgame;
        int still = keypad.mslider.x;
        // With the keypad chosen, a tilt reading must leave the slider where it is.
        Connection.handReading(0, -1, 0);
        Phone.pause(200);
        assertEquals(still, keypad.mslider.x);
    }

    @Test
    public void aPhoneWithTheSensorApiButNoAccelerometerStarts() {
        System.setProperty("microedition.sensor.version", "1.0");
        // The emulated sensor manager reports no accelerometer. Reaching the menu is the whole
        // check, and the finally block restores the flag for the other tests.
        SensorManager.accelerometer = false;
        try {
            Phone.menu();
        } finally {
            SensorManager.accelerometer = true;
        }
    }

    @Test
    public void aPowerBrickDropsTheNextPowerUp() {
        final main c = Phone.play(Phone.menu(), 1);
        final game g = c.mgame;
        type power = null;
        // On level 1 the only power brick is slot 19. The slider is centred under it and
        // power_counter is reset, so the power-up it drops must be kind 1.
        for (int i = 0; i < g.mbrick.length; i++) {
            if (g.mbrick[i].is && g.mbrick[i].type == 8) {
                power = g.mbrick[i];
            }
        }
        g.mslider.x = power.x + c.img_brickpow.getWidth() / 2 - c.img_slider.getWidth() / 2;
        c.power_counter = 0;
        Phone.pause(100);
        Phone.key(c, Phone.UP);
        Phone.waitFor("the power brick breaks", () -> g.mpower.is != 0);
        assertEquals("multi-ball comes first", 1, g.mpower.is);
        final int y = g.mpower.y;
        Phone.waitFor("the power-up falls", () -> g.mpower.y > y);
    }

    @Test
    public void eachPowerUpTakesEffectWhenCaught() {
        main c = Phone.play(Phone.menu(), 1);
        game g = c.mgame;
        // catchPower drops each kind 40 pixels above the slider and waits for the catch.
        // Multi-ball fills slots 1 and 2 beside the resting ball, so all three slots then hold a
        // ball.
        Phone.catchPower(g, 1);
        int balls = 0;
        for (int i = 0; i < g.mball.length; i++) {
            balls += g.mball[i].is_ball;
        }
        assertEquals("multi-ball", 3, balls);
        Phone.catchPower(g, 2);
        assertEquals("laser", 4, g.mslider.type);
        // The ball and slider images show which size and kind took effect. Kind 4 replaces kind 3,
        // and kind 6 replaces kind 5.
        Phone.catchPower(g, 3);
        assertSame(c.img_bigball, g.ball_image());
        Phone.catchPower(g, 4);
        assertSame(c.img_smallball, g.ball_image());
        Phone.catchPower(g, 5);
        assertSame(c.img_sliderlarge, g.slider_image());
        Phone.catchPower(g, 6);
        assertSame(c.img_slidersmall, g.slider_image());
    }

    @Test
    public void laserBulletsBreakTheFirstBrickTheyMeet() {
        main c = Phone.play(Phone.menu(), 1);
        final game g = c.mgame;
        Phone.catchPower(g, 2);
        // level 1: the bullets rise in columns 2 and 4, the ball in column 3
        g.mslider.x = g.mbrick[2].x + c.img_brickred.getWidth() - 4;
        Phone.pause(100);
        Phone.key(c, Phone.UP);
        Phone.key(c, Phone.UP);
        Phone.waitFor("both bullets hit", () -> g.mbullet[0].is == 0 && g.mbullet[1].is == 0);
        assertFalse(g.mbrick[16].is);
        assertTrue(g.mbrick[2].is);
        assertFalse(g.mbrick[18].is);
        assertTrue(g.mbrick[11].is);
    }

    @Test
    public void losingTheLastLifeEndsTheGame() {
        final main c = Phone.play(Phone.menu(), 1);
        // loseBall holds the slider away from the ball until the ball is lost. A new ball then
        // rests on the slider at normal size, so its y is the slider's top minus img_ball's
        // height.
        Phone.loseBall(c);
        assertEquals(2, c.current_lives);
        assertFalse("a ball is back on the slider", c.mgame.is_start);
        Phone.pause(100);
        assertEquals(c.mgame.mslider.y - c.img_ball.getHeight(), c.mgame.mball[0].y);

        // Setting lives to 1 makes the next lost ball end the game. On the game-over screen, FIRE
        // on the first entry, Try again, opens level select.
        c.current_lives = 1;
        Phone.loseBall(c);
        Phone.waitForState(c, main.APP_GAMEOVER);
        Phone.key(c, Phone.FIRE);
        assertEquals("Try again", main.APP_LEVELSET, c.app_state);

        // FIRE on level select starts the selected level again for the next game over, where DOWN
        // and FIRE choose Main menu.
        Phone.key(c, Phone.FIRE);
        c.current_lives = 1;
        Phone.loseBall(c);
        Phone.waitForState(c, main.APP_GAMEOVER);
        Phone.key(c, Phone.DOWN);
        Phone.key(c, Phone.FIRE);
        assertEquals("Main menu", main.APP_MENU, c.app_state);

        Phone.play(c, 1);
        c.current_lives = 1;
        Phone.loseBall(c);
        Phone.waitForState(c, main.APP_GAMEOVER);
        // The game-over buttons are also laid out by the mainmenu arrays: index 0 leads to level
        // select and index 1 to the menu.
        Phone.tapButton(c, "mainmenu", 0, c.img_menubutton2);
        Phone.waitForState(c, main.APP_LEVELSET);

        Phone.key(c, Phone.FIRE);
        c.current_lives = 1;
        Phone.loseBall(c);
        Phone.waitForState(c, main.APP_GAMEOVER);
        Phone.tapButton(c, "mainmenu", 1, c.img_menubutton2);
        Phone.waitForState(c, main.APP_MENU);
    }

    @Test
    public void clearingALevelUnlocksTheNext() {
        main c = Phone.play(Phone.menu(), 1);
        game first = c.mgame;
        int score = c.current_score;
        // With only the lowest brick over the ball left, one hit clears level 1. update stores the
        // score as the high score and moves curr_level to 2 before the level-complete screen
        // shows.
        Phone.leaveOnlyTheBrickAboveTheBall(c);
        Phone.key(c, Phone.UP);
        Phone.waitForState(c, main.APP_LEVELCOM);
        assertTrue(c.current_score > score);
        assertEquals(c.current_score, GameScore.getHighScore(1));
        assertEquals(2, c.curr_level);

        // FIRE on level complete starts level 2 with a new game object. After level 2 is cleared,
        // button 1 returns to the menu.
        Phone.key(c, Phone.FIRE);
        assertEquals("Next level", main.APP_GAME, c.app_state);
        assertNotSame(first, c.mgame);
        Phone.pause(100);
        Phone.leaveOnlyTheBrickAboveTheBall(c);
        Phone.key(c, Phone.UP);
        Phone.waitForState(c, main.APP_LEVELCOM);
        Phone.tapButton(c, "mainmenu", 1, c.img_menubutton2);
        Phone.waitForState(c, main.APP_MENU);

        Phone.key(c, Phone.FIRE);
        Phone.waitForState(c, main.APP_LEVELSET);
        // Clearing level 2 raised m_lev to 3, so index 2 of levelmenu now starts level 3.
        Phone.tapButton(c, "levelmenu", 2, c.img_unlock);
        assertEquals("level 3 is unlocked", main.APP_GAME, c.app_state);
        assertEquals(3, c.curr_level);
    }

    @Test
    public void clearingTheLastLevelWinsTheGame() {
        main c = Phone.menu();
        // Setting m_lev to 24 unlocks every level, and LEFT from the first level in level select
        // reaches level 24. The loop runs twice, leaving the win screen once by FIRE and once by a
        // tap at the screen's centre.
        c.m_lev = 24;
        for (int tap = 0; tap < 2; tap++) {
            Phone.key(c, Phone.FIRE);
            Phone.key(c, Phone.LEFT);
            Phone.key(c, Phone.FIRE);
            assertEquals(24, c.curr_level);
            Phone.pause(100);
            Phone.leaveOnlyTheBrickAboveTheBall(c);
            Phone.key(c, Phone.UP);
            Phone.waitForState(c, main.APP_GAME_WIN);
            if (tap == 0) {
                // The win screen painted with this score and with 100 must differ in its pixels,
                // which shows that the score itself is drawn.
                c.current_score += 1000; // a score that cannot be 100
                int[] shown = Phone.paintWin(c);
                c.current_score = 100;
                int[] hundred = Phone.paintWin(c);
                assertFalse("the win screen draws the score, not 100", Arrays.equals(shown, hundred));
                // Painting small scores, 20 and 0, must leave levelmenu_x as it was.
                int[] levels = Phone.array(c, "levelmenu_x").clone();
                c.current_score = 20;
                Phone.paintWin(c);
                c.current_score = 0;
                Phone.paintWin(c);
                assertArrayEquals("small scores are no level buttons", levels, Phone.array(c, "levelmenu_x"));
                Phone.key(c, Phone.FIRE);
            } else {
                Phone.tap(c, 180, 320);
            }
            assertEquals(main.APP_MENU, c.app_state);
        }
    }
}
