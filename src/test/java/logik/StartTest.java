/*
 * Checks that the MIDlet opens on the first splash screen, that FIRE moves to the second, and that
 * another key (DOWN here) reaches the menu.
 */
package logik;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

    @Test
    public void keysLeadFromTheSplashesToTheMenu() throws Exception {
        Phone.start();
        assertTrue(Phone.current() instanceof SplashCanvas);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(SplashCanvas2.class);
        Phone.press(Canvas.DOWN);
        Phone.waitFor(MenuCanvas.class);
    }
}
