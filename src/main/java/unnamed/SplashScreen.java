package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

/**
 * A canvas used to display the 'splash' screen of the game.
 */
public final class SplashScreen extends Canvas
{
	//Variables declaration
	private Logik game = null;
	private Image logoImage = null;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Default class constructor.
	 * @param game Object representing the current game.
	 */
	public SplashScreen(Logik game)
	{
		//Store the game object
		this.game = game;

		// If the load fails, logoImage stays null.
		try
		{
			//Load the picture from file
			logoImage = Image.createImage("/images/metlock-logo.png");
		}
		catch(IOException e)
		{
		}

		// Full-screen mode is set before the size is read, because the canvas size depends on that
		// mode.
		setFullScreenMode(true);

		screenWidth = getWidth();
		screenHeight = getHeight();
	}

	/**
	 * Switches to the next screen if a button has been pressed.
	 * @param keyCode Identifier of the key.
	 */
	public final void keyPressed(int keyCode)
	{
		// Any key moves on, and a new SplashCanvas is built on each press.
		game.switchScreen(new SplashCanvas(game));
	}

	/**
	 * Paints the screen.
	 * @param graphix Graphics to use.
	 */
	public final void paint(Graphics graphix)
	{
		//Erase the whole display
		graphix.setColor(0x00000);
		// Cleared to black, then the logo is drawn at the top-left corner.
		graphix.fillRect(0, 0, screenWidth, screenHeight);

		//Draw the logo
		graphix.drawImage(logoImage, 0, 0, Graphics.LEFT|Graphics.TOP);
	}
}
