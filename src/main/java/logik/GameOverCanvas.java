/*
 * Shows the final score over a full-screen game-over image and records it as soon as the screen is
 * built. The constructor reads the score from the finished game and saves it with the player's
 * name through ScoreStore's open, saveScore, close sequence. Any key then leads to a new main
 * menu.
 */
package logik;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameOverCanvas extends Canvas
{
    private Logik midlet;
    private int width;
    private int height;
    private Image yourScoreImage;
    private int score = 0;
    private String playerName;


    public GameOverCanvas(Logik application, GameCanvas gameCanvas, String playerName)
    {
        this.midlet = application;
        this.playerName = playerName;
        try
        {
            yourScoreImage = Image.createImage("/images/tvoje-skore.png");
            setFullScreenMode(true);
            width = getWidth();
            height = getHeight();
        }
        catch (IOException ioe)
        {
        }

        // The score is read once here, so later changes to the game canvas do not reach this
        // screen.
        score = gameCanvas.getScore();

        ScoreEntry scoreEntry = new ScoreEntry(playerName, score);
        ScoreStore scoreStore = new ScoreStore();

        // open must come before saveScore, because saveScore works on the record store that open
        // sets up.
        scoreStore.open();
        scoreStore.saveScore(scoreEntry);
        scoreStore.close();
    }


    protected final void keyPressed(int keyCode)
    {
        midlet.switchScreen(new MenuCanvas(midlet));
    }


    protected final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);

        g.drawImage(yourScoreImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.setColor(0xffffff);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // Drawn in large bold white text, centred horizontally on x 120.
        g.drawString("" + score, 120, 220, Graphics.TOP | Graphics.HCENTER);
    }


}
