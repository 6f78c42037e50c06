/*
 * Canvas whose paint draws nothing; it only stores the owner passed in.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class BlankCanvas extends Canvas {
	
	private final main owner;
	
	BlankCanvas(main owner) {
		this.owner = owner;
	}
	
	protected void paint(Graphics g) {}
	
	
}
