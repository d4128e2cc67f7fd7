package logik;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the stored scores over a background. Any key returns to the menu screen that opened it.
 */
public final class HighScoreCanvas extends Canvas {

    //- Reference na aplikacni tridu (pro prepinani obrazovek):
    private Logik midlet;

    //- Reference na predchozi obrazovku:
    private MenuCanvas returnScreen;
    //- Reference na jednotlive obrazky:
    private Image background = null;
    //- Rozmery obrazovky:
    private int screenWidth;
    private int screenHeight;
    
    private ScoreStore scoreStore;
    private Vector scores;

    public HighScoreCanvas(Logik application, MenuCanvas returnScreen){
        //- Pridani reference aplikacni tridy:
        this.midlet = application;
        //- Pridani reference predchozi obrazovky:
        this.returnScreen = returnScreen;

        try {
            this.background = Image.createImage("/images/skore-list.png");
        } catch (IOException ioe) {}

        this.setFullScreenMode(true);

        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();

        this.scoreStore = new ScoreStore();
    }

    /**
     * MIDP metoda k obsluze udalosti stisku klavesy
     * @param keyCode Kod stisknute klavesy
     */
    protected final void keyPressed(int keyCode){
        //- Navrat na predchozi obrazovku:
        midlet.switchScreen(this.returnScreen);
    }

    /**
     * MIDP metoda k vykresleni obrazovky
     * @param g Reference na graficky kontext pro vykresleni obrazovky
     */
    protected final void paint(Graphics g) {
        //- Nastaveni barvy pozadi na cernou:
        g.setColor(0x000000);
        //- Vykresleni plneho pozadi:
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        //- Vykresleni obrazku pozadi:
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);

        // The scores are reloaded on every repaint, opening and closing the store each time, so
        // the list follows the current records.
        this.scoreStore.open();
        this.scores = this.scoreStore.loadScores();
        this.scoreStore.close();

        // The first entry is drawn at y 90 and each next one 40 pixels lower, centred on x 120;
        // the third entry sits at 170.
        int position = 90;
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        for(int i = 0; i < scores.size(); i++){
            ScoreEntry entry = (ScoreEntry) scores.elementAt(i);
            g.drawString(entry.getName() + " " + entry.getScore(), 120, position, Graphics.TOP | Graphics.HCENTER);
            position += 40;
        }
    }
}
