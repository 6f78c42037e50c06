/**
 * Public position and is flag, with is set to zero explicitly.
 */
public class bullet {
    public int x,y;
    public int is;

    bullet() {
    is = 0;
    }
}
