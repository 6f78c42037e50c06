import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Brickmania extends MIDlet {
   
  public void startApp() { 
  
  main g=new main(this);
  Display.getDisplay(this).setCurrent(g);
  new Thread(g).start(); 
  }


 public void pauseApp(){}
 
/**
 * Method to be called while destroying the application.
 * @param unconditional
 */
  public void destroyApp(boolean unconditional) {}

}
