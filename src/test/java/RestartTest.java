/*
 * Plays level 1 to completion in this VM with record stores kept as files under a temporary
 * user.home, then runs this class again as a fresh JVM on the same home. The child's main walks
 * the menus and prints what it sees, and the parent checks that output.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Progress survives a restart: the phone keeps its record stores, and the MIDlet starts again in a new VM. */
public class RestartTest {

    @Test
    public void bestScoreAndUnlockedLevelsSurviveARestart() throws Exception {
        File home = Files.createTempDirectory("phone").toFile();
        // Set before the MIDlet starts, so its file record stores land in the temp directory the
        // child is also given.
        System.setProperty("user.home", home.getPath());
        main c = Phone.play(Phone.menu("--rms", "file"), 1);
        Phone.leaveOnlyTheBrickAboveTheBall(c);
        Phone.key(c, Phone.UP);
        Phone.waitForState(c, main.APP_LEVELCOM);

        Process again = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + home, "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                RestartTest.class.getName()).redirectErrorStream(true).start();
        InputStream in = again.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reading to end of stream before waitFor keeps the child from stalling on a full pipe;
        // stderr is merged in, so a failure shows in the assertion message.
        for (int b; (b = in.read()) >= 0;) {
            out.write(b);
        }
        assertTrue(again.waitFor(60, TimeUnit.SECONDS));
        String said = out.toString();
        // The trailing comma ends the number, so a score of 12 cannot match 120.
        assertTrue(said, said.contains("high score screen: " + c.current_score + ","));
        assertTrue(said, said.contains("level 2 starts: " + main.APP_GAME + "."));
    }

    /** The MIDlet started again: what its high score screen shows, and whether level 2 starts from the level select. */
    public static void main(String[] args) {
        try {
            main c = Phone.menu("--rms", "file");
            Phone.key(c, Phone.RIGHT);
            Phone.key(c, Phone.FIRE);
            System.out.print("high score screen: " + c.game_score + ", ");
            Phone.key(c, Phone.FIRE);
            Phone.key(c, Phone.FIRE);
            Phone.key(c, Phone.RIGHT);
            Phone.key(c, Phone.FIRE);
            System.out.println("level " + c.curr_level + " starts: " + c.app_state + ".");
        } finally {
            // Exiting ends the child even if MIDlet threads linger, so the parent's read loop
            // reaches end of stream; the parent judges only the printed text, not the exit code.
            System.exit(0);
        }
    }
}
