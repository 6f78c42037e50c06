/**
 * Ball state whose constructor and reset split total_speed by angle using integer division; angle
 * 30 gives speed_x 16*30/90 = 5 and speed_y 16*60/90 = 10.
 */
public class ball {
    public int x = 200, y = 300;
    public int speed_x, speed_y;
    public int total_speed = 16;
    public int angle = 0;
    public int direction_v;
    public int direction_h;
    public int is_ball;
    ball() {
    speed_x = total_speed*angle/90;
    speed_y = (total_speed*(90-angle))/90;
    direction_v = 0;
    direction_h = 3;
    is_ball = 0;
    }
    
    void reset() {
    	speed_x = total_speed*angle/90;
        speed_y = (total_speed*(90-angle))/90;
    }
}
