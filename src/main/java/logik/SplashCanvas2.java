/*
 * Full-screen splash that paints its image over a black fill and, on any key, hands control to a
 * new main menu.
 */
package logik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas2 extends Canvas
{
    private Logik midlet;
    private Image splashImage;
    private int width;
    private int height;


    public SplashCanvas2(Logik application)
    {
        this.midlet = application;
        try
        {
            splashImage = Image.createImage("/images/splash-screen.png");
        }
        catch (IOException ioe)
        {
        }

        // Width and height are read after switching to full-screen mode, so the black fill covers
        // the whole display.
        setFullScreenMode(true);

        width = getWidth();
        height = getHeight();
    }


    protected final void keyPressed(int keyCode)
    {
        midlet.switchScreen(new MenuCanvas(midlet));
    }


    protected final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);

        g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
