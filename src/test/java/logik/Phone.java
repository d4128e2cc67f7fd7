package logik;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless host, once per test JVM, and presses keys on
 * the screen that the game shows.
 */
final class Phone {

    private static Logik midlet;
    private static Display display;

    private Phone() {
    }

    /** Starts the MIDlet on its own thread and waits until its own display shows a screen. */
    static synchronized Logik start() throws Exception {
        if (midlet == null) {
            new Thread(() -> Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
                    "--rms", "memory", "--appclassloader", "system", "logik.Logik"})).start();
            Field field = Logik.class.getDeclaredField("display");
            field.setAccessible(true);
            long end = System.currentTimeMillis() + 20000;
            while (display == null || display.getCurrent() == null) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("the MIDlet did not start");
                }
                Thread.sleep(20);
                midlet = (Logik) MIDletBridge.getCurrentMIDlet();
                display = midlet == null ? null : (Display) field.get(midlet);
            }
        }
        return midlet;
    }

    /**
     * The menu: on the first call the keys lead from the two splash screens to it; later calls
     * show a new one, as the game does when a game ends.
     */
    static MenuCanvas menu() throws Exception {
        if (midlet == null) {
            start();
            press(Canvas.FIRE);
            waitFor(SplashCanvas2.class);
            press(Canvas.FIRE);
            return (MenuCanvas) waitFor(MenuCanvas.class);
        }
        final MenuCanvas menu = new MenuCanvas(midlet);
        midlet.switchScreen(menu);
        await("a new menu", () -> current() == menu);
        return menu;
    }

    /** Opens a new menu and starts a game there through the difficulty screen. */
    static GameCanvas newGame(boolean hard) throws Exception {
        menu();
        press(Canvas.FIRE);
        waitFor(DifficultyScreen.class);
        if (hard) {
            press(Canvas.DOWN);
        }
        press(Canvas.FIRE);
        return (GameCanvas) waitFor(GameCanvas.class);
    }

    /** Reads a private field of one of the game's objects. */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The screen that the game shows now. */
    static Displayable current() {
        return display.getCurrent();
    }

    /** A state of the game that a test waits for. */
    interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits up to five seconds for the condition, which the game's own threads may bring. */
    static void await(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Waits until the game shows a screen of the given class, and returns it. */
    static Displayable waitFor(final Class type) throws Exception {
        await(type.getName() + " on the display", () -> type.isInstance(current()));
        return current();
    }

    /** Presses the key of a game action (Canvas.FIRE, Canvas.UP...) on the current canvas. */
    static void press(int gameAction) throws Exception {
        Canvas canvas = (Canvas) current();
        Method keyPressed = canvas.getClass().getDeclaredMethod("keyPressed", new Class[] {int.class});
        keyPressed.setAccessible(true);
        keyPressed.invoke(canvas, new Object[] {Integer.valueOf(canvas.getKeyCode(gameAction))});
    }
}
