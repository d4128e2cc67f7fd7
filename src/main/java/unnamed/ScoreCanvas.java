/*
 * Shows the score of a finished game and records it as soon as it is built: the score is copied
 * from the given GameScreen and saved under the player's name through ScoreStore before anything
 * is drawn. Any key returns to a new main menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

public final class ScoreCanvas extends Canvas {
	private Logik game;
	private int canvasWidth;
	private int canvasHeight;
	private int score = 0;
	private String playerName;
	private Image scoreImage;

	public ScoreCanvas(Logik game, GameScreen gameScreen, String playerName) {
		this.game = game;
		this.playerName = playerName;

		// If the image fails to load, full-screen mode and the size fields are skipped, leaving
		// width and height at zero.
		try {
			scoreImage = Image.createImage("/images/tvoje-skore.png");
			setFullScreenMode(true);

			canvasWidth = getWidth();
			canvasHeight = getHeight();
		} catch (IOException e) {
		}
		score = gameScreen.score;
		saveScore();
	}

	private void saveScore() {
		ScoreEntry scoreEntry = new ScoreEntry(playerName, score);
		ScoreStore store = new ScoreStore();
		store.open();
		store.save(scoreEntry);
		store.close();
	}

	public final void keyPressed(int keyCode) {
		game.switchScreen(new MenuCanvas(game));
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, canvasWidth, canvasHeight);
		graphics.drawImage(scoreImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		graphics.setColor(0xFFFFFF);
		graphics.setFont(Font
				.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		// Score text is horizontally centred on x 64 with its top at y 90.
		graphics.drawString("" + score, 64, 90, Graphics.HCENTER
				| Graphics.TOP);
	}
}
