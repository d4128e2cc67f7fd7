package logik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * First screen. Any key moves on to a new SplashCanvas2.
 */
public final class SplashCanvas extends Canvas {
    //- Reference na aplikacni tridu (pro prepinani obrazovek):
    private Logik midlet;

    //- Reference na jednotlive obrazky:
    private Image logo;

    //- Rozmery obrazovky:
    private int screenWidth;
    private int screenHeight;

    /**
     * Konstruktor
     * @param application Reference na aplikacni tridu
     */
    public SplashCanvas(Logik application){
        this.midlet = application;

        try{

            this.logo = Image.createImage("/images/metlock-logo.png");

        }catch(IOException ioe){

        }

        // Full-screen mode is set before the size is read, so width and height cover the whole
        // display and the black fill reaches every edge.
        this.setFullScreenMode(true);

        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();

    }

    /**
     * MIDP metoda k obsluze udalosti stisku klavesy
     * @param keyCode Kod stisknute klavesy
     */
    protected final void keyPressed(int keyCode){
        //- Prepinani na dalsi obrazovku:
        this.midlet.switchScreen(new SplashCanvas2(this.midlet));
    }

    /**
     * MIDP metoda k vykresleni obrazovky
     * @param g Reference na graficky kontext pro vykresleni obrazovky
     */
    protected final void paint(Graphics g){
        //- Nastaveni barvy pozadi na cernou:
        g.setColor(0x000000);
        //- Vykresleni plneho pozadi:
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        //- Vykresleni obrazku loga:
        g.drawImage(this.logo, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

}
