package logik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Difficulty menu with two entries, easy and hard. Up and down wrap between them, and fire starts
 * a new game at the chosen level.
 */
public final class DifficultyScreen extends Canvas {
    //- Reference na aplikacni tridu (pro prepinani obrazovek):
    private Logik midlet;
    //- Reference na jednotlive obrazky:
    private Image background; //- pozadi obrazovky
    private Image easyImage; //- lehci
    private Image hardImage; //- tezsi
    private Image easyImageActive; //- aktivni lehci
    private Image hardImageActive; //- aktivni tezsi
    //- Rozmery obrazovky:
    private int screenWidth;
    private int screenHeight;
    //- Promenna k praci s klavesami:
    private byte selectedOption = 1; //- 1 - lehci, 2 - tezsi //- nastaveni defaultne na lehci

    /**
     * The images are loaded once here, and paint only draws them. The size is read after
     * full-screen mode is switched on, so it covers the whole display and not just the area left
     * beside a title or commands.
     */
    public DifficultyScreen(Logik application){
        //- Pridani reference aplikacni tridy:
        this.midlet = application;
        //- Nacteni obrazku z adresare /images v JAR packagi:
        try{
            this.background = Image.createImage("/images/obtiznost-pozadi.png");
            this.easyImage = Image.createImage("/images/obtiznost-lehci.png");
            this.easyImageActive = Image.createImage("/images/obtiznost-lehci-act.png");
            this.hardImage = Image.createImage("/images/obtiznost-tezsi.png");
            this.hardImageActive = Image.createImage("/images/obtiznost-tezsi-act.png");

        }catch(IOException ioe){

        }
        //- Nastaveni celoobrazovkoveho modu obrazovky:
        this.setFullScreenMode(true);
        //- Zisky potrebnych rozmeru obrazovky:
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
    }

    /**
     * MIDP metoda k obsluze udalosti stisku klavesy
     * @param keyCode Kod stisknute klavesy
     */
    protected final void keyPressed(int keyCode){
        //- Promenna k zachyceni aktualni akce stisku klavesy:
        int keyAction;
        //- Zisk aktualni akce stisku klavesy:
        keyAction = this.getGameAction(keyCode);
        //- Zpracovani klavesovych akci:
        if(keyAction == Canvas.DOWN){ //- stisk dolu
            // Down wraps from the last option (2) back to the first (1).
            selectedOption++;
            if(selectedOption > 2){
                selectedOption = 1;
            }
        }else if( keyAction == Canvas.UP ){ //- stisk nahoru
            // Up wraps from 1 to 2; the test for zero or less catches the drop below 1.
            selectedOption--;
            if(selectedOption <= 0){
                selectedOption = 2;
            }
        }
        // Fire is checked apart from the arrow keys. Each press builds a new GameCanvas, so every
        // start is a fresh game.
        if(keyAction == Canvas.FIRE){ //- stisk prostredni klavesy
            switch(selectedOption){
                case 1:
                    // The boolean is GameCanvas's easy flag; true limits the colour cycle to 9
                    // entries.
                    midlet.switchScreen(new GameCanvas(midlet, true)); //- lehci
                    break;
                case 2:
                    midlet.switchScreen(new GameCanvas(midlet, false)); //- tezsi
                    break;

            }
        }
        //- Vypozadani obrazovky (volani metody paint()):
        this.repaint();
    }
    /**
     * MIDP metoda k vykresleni obrazovky
     * @param g Reference na graficky kontext pro vykresleni obrazovky
     */
    protected final void paint(Graphics g){
        // The black fill covers any part of the screen the background image does not reach.
        g.setColor(0x000000);
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The selected option is drawn with its -act image. Both rows keep fixed positions at y
        // 110 and 161.
        switch(selectedOption){
            case 1:
                g.drawImage(this.easyImageActive, 0, 110, Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.hardImage, 0, 161, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawImage(this.easyImage, 0, 110, Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.hardImageActive, 0, 161, Graphics.TOP | Graphics.LEFT);
                break;
        }

    }
}
