/*
 * Main menu with four entries: new game, high scores, rules and exit, each drawn as an image strip
 * over a background. keyPressed moves a 1-based selection up or down with wrap-around and acts on
 * it when FIRE is pressed. paint reads the same selection to decide which strip shows its
 * highlighted image. The rules and scores screens are built once and reused, while each new game
 * gets a fresh difficulty screen.
 */
package logik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuCanvas extends Canvas
{
    private Logik midlet;
    private RulesForm rulesScreen;
    private HighScoreCanvas scoresScreen;
    private Image background;
    private Image newGameImage;
    private Image scoresImage;
    private Image rulesImage;
    private Image exitImage;
    private Image newGameSelected;
    private Image scoresSelected;
    private Image rulesSelected;
    private Image exitSelected;
    private int width;
    private int height;
    /**
     * Index of the highlighted entry, kept in 1 to 4: 1 new game, 2 scores, 3 rules, 4 exit.
     */
    private byte selectedItem = 1;


    public MenuCanvas(Logik application)
    {
        this.midlet = application;
        // Both sub-screens are handed this canvas and are reused on every visit.
        rulesScreen = new RulesForm(midlet, this);
        scoresScreen = new HighScoreCanvas(midlet, this);
        try
        {
            // If an image fails to load, the loads after it are skipped and those fields stay
            // null.
            background = Image.createImage("/images/menu-pozadi.png");
            newGameImage = Image.createImage("/images/menu-nova.png");
            newGameSelected = Image.createImage("/images/menu-nova-ozn.png");
            scoresImage = Image.createImage("/images/menu-skore.png");
            scoresSelected = Image.createImage("/images/menu-skore-ozn.png");
            rulesImage = Image.createImage("/images/menu-pravidla.png");
            rulesSelected = Image.createImage("/images/menu-pravidla-ozn.png");
            exitImage = Image.createImage("/images/menu-konec.png");
            exitSelected = Image.createImage("/images/menu-konec-ozn.png");
        }
        catch (IOException ioe)
        {
        }
        
        setFullScreenMode(true);
        
        width = getWidth();
        height = getHeight();
    }


    protected final void keyPressed(int keyCode) 
    {
        int action = getGameAction(keyCode);
        if (action == DOWN)
        {
            // Pre-increment, then wrap: pressing DOWN on entry 4 gives 5, which resets to 1.
            if (++selectedItem > 4)
            {
                selectedItem = 1;
            }
        }
        else if (action == UP)
        {
            // Pressing UP on entry 1 gives 0, which wraps to 4.
            if (--selectedItem <= 0)
            {
                selectedItem = 4;
            }
        }
        // FIRE is checked separately from the movement keys and acts on the selection as it
        // stands.
        if (action == FIRE)
        {
            switch (selectedItem)
            {
                case 1:
                    midlet.switchScreen(new DifficultyScreen(midlet));
                    break;
                case 2:
                    midlet.switchScreen(scoresScreen);
                    break;
                case 3:
                    midlet.switchScreen(rulesScreen);
                    break;
                case 4:
                    // Entry 4 leaves the application instead of showing another screen.
                    midlet.exitMidlet();
                    break;
            }
        }
        // Repaints after every key, including keys that change nothing, so the highlight follows
        // the selection.
        repaint();
    }


    protected final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);

        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        
        // Each case draws all four strips at y 98, 146, 194 and 242, 48 pixels apart, and swaps in
        // the highlighted image only for the selected entry.
        switch (selectedItem)
        {
            case 1:
                g.drawImage(newGameSelected, 0, 98, Graphics.TOP | Graphics.LEFT);
                g.drawImage(scoresImage, 0, 146, Graphics.TOP | Graphics.LEFT);
                g.drawImage(rulesImage, 0, 194, Graphics.TOP | Graphics.LEFT);
                g.drawImage(exitImage, 0, 242, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawImage(newGameImage, 0, 98, Graphics.TOP | Graphics.LEFT);
                g.drawImage(scoresSelected, 0, 146, Graphics.TOP | Graphics.LEFT);
                g.drawImage(rulesImage, 0, 194, Graphics.TOP | Graphics.LEFT);
                g.drawImage(exitImage, 0, 242, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawImage(newGameImage, 0, 98, Graphics.TOP | Graphics.LEFT);
                g.drawImage(scoresImage, 0, 146, Graphics.TOP | Graphics.LEFT);
                g.drawImage(rulesSelected, 0, 194, Graphics.TOP | Graphics.LEFT);
                g.drawImage(exitImage, 0, 242, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                g.drawImage(newGameImage, 0, 98, Graphics.TOP | Graphics.LEFT);
                g.drawImage(scoresImage, 0, 146, Graphics.TOP | Graphics.LEFT);
                g.drawImage(rulesImage, 0, 194, Graphics.TOP | Graphics.LEFT);
                g.drawImage(exitSelected, 0, 242, Graphics.TOP | Graphics.LEFT);
                break;
        }
    }
}
