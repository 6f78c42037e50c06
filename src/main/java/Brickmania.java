import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Brickmania extends MIDlet {
   
  /**
   * Called again on each resume, creating a new canvas and game thread; an IOException leaves no
   * screen set.
   */
  public void startApp() { 
  try {
  main g=new main(this);
  Display.getDisplay(this).setCurrent(g);
  new Thread(g).start(); 
  }catch(IOException e){ e.printStackTrace();}
  }


 public void pauseApp(){}
 
/**
 * Method to be called while destroying the application.
 * @param unconditional
 */
  public void destroyApp(boolean unconditional) {}

}
