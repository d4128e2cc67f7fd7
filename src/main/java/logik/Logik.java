/*
 * Application entry point. It opens the splash screen on start and lets every screen change the
 * display through switchScreen and end the program through exitMidlet.
 */
package logik;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Logik extends MIDlet {

    private Display display = null;
    private SplashCanvas splash = null;

    public Logik(){
    }

    /**
     * A new splash screen is created on every call, including a resume after pause.
     */
    public void startApp() {
        splash = new SplashCanvas(this);
        switchScreen(splash);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void switchScreen(Displayable nextScreen){
        // Fetches the Display for this MIDlet on each switch.
        display = Display.getDisplay(this);
        display.setCurrent(nextScreen);
    }

    public void exitMidlet(){
        // Runs the cleanup hook before telling the platform the MIDlet has ended.
        destroyApp(true);
        this.notifyDestroyed();
    }
}
