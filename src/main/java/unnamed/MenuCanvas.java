/*
 * Full-screen main menu with four rows: new game, score, rules and exit. Up and down keys move a
 * selection index through 1 to 4, wrapping at both ends, and paint redraws the background and
 * every row, using the highlighted image only for the selected one. Fire acts on that index
 * through the game's switchScreen, or exits. The rules and score screens are built once here and
 * reused, while a new difficulty screen is made on each new-game choice.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

public final class MenuCanvas extends Canvas {
	private Logik game;
	private RulesForm rulesScreen;
	private ScoreScreen scoreScreen;
	private Image background, newGameImage, scoreImage, rulesImage,
			exitImage, newGameSelectedImage, scoreSelectedImage,
			rulesSelectedImage, exitSelectedImage;

	private int canvasWidth;
	private int canvasHeight;
	/**
	 * Selected row, counted from 1: 1 new game, 2 score, 3 rules, 4 exit; the menu opens on new
	 * game.
	 */
	private byte selectedIndex = 1;

	public MenuCanvas(Logik game) {
		this.game = game;
		rulesScreen = new RulesForm(game, this);
		scoreScreen = new ScoreScreen(game, this);

		// An image that fails to load stays null; the IOException is swallowed and construction
		// goes on.
		try {
			background = Image.createImage("/images/menu-pozadi.png");
			newGameImage = Image.createImage("/images/menu-nova.png");
			newGameSelectedImage = Image
					.createImage("/images/menu-nova-ozn.png");
			scoreImage = Image.createImage("/images/menu-skore.png");
			scoreSelectedImage = Image.createImage("/images/menu-skore-ozn.png");
			rulesImage = Image.createImage("/images/menu-pravidla.png");
			rulesSelectedImage = Image.createImage
					("/images/menu-pravidla-ozn.png");
			exitImage = Image.createImage("/images/menu-konec.png");
			exitSelectedImage = Image.createImage("/images/menu-konec-ozn.png");
		} catch (IOException e) {
		}

		// Size is read after switching to full-screen mode, so the stored width and height cover
		// the whole display.
		setFullScreenMode(true);

		canvasWidth = getWidth();
		canvasHeight = getHeight();
	}

	public final void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (action == Canvas.DOWN) {
			// Down moves one row lower; past row 4 it wraps to row 1.
			selectedIndex++;
			if (selectedIndex > 4)
				selectedIndex = 1;
		} else if (action == Canvas.UP) {
			// Up from row 1 wraps to row 4.
			selectedIndex--;
			if (selectedIndex < 1)
				selectedIndex = 4;
		}

		// Fire acts on the current row; other keys only move the highlight, and every key, even an
		// unmapped one, triggers a repaint.
		if (action == Canvas.FIRE)
			activateSelected();

		repaint();
	}

	/**
	 * Dispatches on selectedIndex; a value outside 1 to 4 would do nothing, but keyPressed keeps
	 * it in range.
	 */
	private void activateSelected() {
		switch (selectedIndex) {
		case 1:
			game.switchScreen(new DifficultyScreen(game));
			break;
		case 2:
			game.switchScreen(scoreScreen);
			break;
		case 3:
			game.switchScreen(rulesScreen);
			break;
		case 4:
			game.exitMidlet();
			break;
		}
	}

	private void drawMenuItems(Graphics graphics) {
		switch (selectedIndex) {
		case 1:
			// Rows sit 26 pixels apart (49, 75, 101, 127). Only the selected row uses its
			// highlighted image.
			graphics.drawImage(newGameSelectedImage, 0, 49, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(scoreImage, 0, 75, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(rulesImage, 0, 101, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(exitImage, 0, 127, Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			graphics.drawImage(newGameImage, 0, 49, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(scoreSelectedImage, 0, 75, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(rulesImage, 0, 101, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(exitImage, 0, 127, Graphics.TOP | Graphics.LEFT);
			break;
		case 3:
			graphics.drawImage(newGameImage, 0, 49, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(scoreImage, 0, 75, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(rulesSelectedImage, 0, 101, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(exitImage, 0, 127, Graphics.TOP | Graphics.LEFT);
			break;
		case 4:
			graphics.drawImage(newGameImage, 0, 49, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(scoreImage, 0, 75, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(rulesImage, 0, 101, Graphics.TOP | Graphics.LEFT);
			graphics.drawImage(exitSelectedImage, 0, 127, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}

	/**
	 * Clears to black over the size captured in the constructor, then draws the background at the
	 * top-left with the four rows over it.
	 */
	public final void paint(Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, canvasWidth, canvasHeight);
		graphics.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		drawMenuItems(graphics);
	}
}
