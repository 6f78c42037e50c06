/**
 * Public x, y and is fields with an empty constructor, so all start at zero.
 */
public class bull {
    public int x;
    public int y;
    public int is;
    bull() {
    }
}
