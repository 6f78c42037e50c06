import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class MainClosure extends Canvas {
	
	private final main owner;
	
	MainClosure(main owner) {
		this.owner = owner;
	}
	
	protected void paint(Graphics g) {}
	
	
}
