/*
 * Full-screen splash: paint clears the canvas to black and draws one image at the top-left, and
 * any key press replaces it with a new main menu. A failed image load is ignored, leaving the
 * image null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

public final class SplashCanvas extends Canvas {
	private Logik game;
	private Image splashImage;
	private int canvasWidth;
	private int canvasHeight;

	public SplashCanvas(Logik game) {
		this.game = game;

		try {
			splashImage = Image.createImage("/images/splash-screen.png");
		} catch (IOException e) {
		}

		setFullScreenMode(true);

		canvasWidth = getWidth();
		canvasHeight = getHeight();
	}

	public final void keyPressed(int keyCode) {
		game.switchScreen(new MenuCanvas(game));
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, canvasWidth, canvasHeight);
		graphics.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
}
