/*
 * Checks that UP from the menu's first item, which wraps to the last item, and then FIRE end the
 * running MIDlet.
 */
package logik;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitInTheMenuEndsTheMidlet() throws Exception {
        Phone.menu();
        final Logik midlet = Phone.start();
        Phone.press(Canvas.UP);
        Phone.press(Canvas.FIRE);
        Phone.await("the MIDlet's end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
