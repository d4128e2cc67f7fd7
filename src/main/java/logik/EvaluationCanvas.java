package logik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animates the result of one guess: black pins first, then white, one per second, each 47 pixels
 * right of the one before. Any key returns to the game.
 */
public final class EvaluationCanvas extends Canvas implements Runnable {

    //- Reference na aplikacni tridu (pro prepinani obrazovek):
    private Logik midlet;
    private GameCanvas game;
    //- Reference na jednotlive obrazky:
    private Image background; //- pozadi
    private Image blackPinImage;
    private Image whitePinImage;
    //- Rozmery obrazovky:
    private int screenWidth;
    private int screenHeight;

    private int delay = 1000; //- rychlast vykreslovani
    private volatile Thread animThread = null;

    private byte blackCount = 0; //- pocet cernych hodnoceni
    private byte whiteCount = 0; //- pocet bilych hodnoceni

    private byte shownBlack = 0;
    private byte shownWhite = 0;

    /**
     * Starts off-screen; the first step moves it to x 5 (-42 + 47).
     */
    private int pinX = -42;
    private int step = 0;
    private int totalSteps = 0;

    public EvaluationCanvas(Logik application, GameCanvas game){
        //- Pridani reference aplikacni tridy:
        this.midlet = application;
        this.game = game;
        //- Nacteni obrazku z adresare /images v JAR packagi:
        try{
            this.background = Image.createImage("/images/hodnoceni.png");
            this.blackPinImage = Image.createImage("/images/cerna-mala.png");
            this.whitePinImage = Image.createImage("/images/bila-mala.png");
            //- Nastaveni celoobrazovkoveho modu obrazovky:
            this.setFullScreenMode(true);
            //- Zisky potrebnych rozmeru obrazovky:
            this.screenWidth = this.getWidth();
            this.screenHeight = this.getHeight();
        }catch(IOException ioe){

        }

    }

    /**
     * Must run before each display. It copies the pin counts from the game and clears the thread
     * field, so the next paint starts a new animation and a thread still running stops.
     */
    public final void reset(){
        this.blackCount = game.getBlackPins();
        this.whiteCount = game.getWhitePins();
        this.totalSteps = blackCount + whiteCount;
        this.step = 0;
        this.shownBlack = 0;
        this.shownWhite = 0;
        this.animThread = null;
        this.pinX = -42;
    }

    /**
     * MIDP metoda k obsluze udalosti stisku klavesy
     * @param keyCode Kod stisknute klavesy
     */
    protected final void keyPressed(int keyCode){
        midlet.switchScreen(this.game);
    }
    /**
     * MIDP metoda k vykresleni obrazovky
     * @param g Reference na graficky kontext pro vykresleni obrazovky
     */
    protected final void paint(Graphics g){
        g.setColor(0x000000);
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The animation thread is started by the first paint after reset.
        if (this.animThread == null) {
            this.animThread = new Thread(this);
            this.animThread.start();
        }
        //- Vykresleni aktualniho hodnoceni (nejdrive cerne, pak bile):
        if(shownBlack <= blackCount){
            // While the steps taken stay within the black count, the black pin image is drawn at
            // the current x; after that, the white one.
            g.drawImage(this.blackPinImage, pinX, 140, Graphics.TOP | Graphics.LEFT);
        }else{
            if(shownWhite <= whiteCount){
                g.drawImage(this.whitePinImage, pinX, 140, Graphics.TOP | Graphics.LEFT);
            }
        }
        

    }

    public final void run() {
        // Runs black + white steps. With no pins the loop ends at once and no pin moves into view.
        while(this.step < this.totalSteps){
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
            // After reset, a thread started before it stops here without a step.
            if (this.animThread != Thread.currentThread()) {
                return;
            }
            // Each step moves one pin slot to the right. Only that 44x40 area is repainted, so
            // pins drawn earlier outside it stay on screen.
            step++;
            pinX += 47;
            shownBlack++;
            // Once the black pins are used up, further steps count white ones.
            if(shownBlack > blackCount){
                shownWhite++;
            }
            this.repaint(pinX, 140, 44, 40);
        }
        
    }

}
