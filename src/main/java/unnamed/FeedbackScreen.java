package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

/**
 * A splash-style canvas used to display feedback from a single
 * game 'round'. Information about black/white pegs scored by the player's
 * guess is displayed along with several simple user interface elements.
 */
public final class FeedbackScreen extends Canvas
{
	//Variables declaration
	private Logik game = null;
	private GameScreen gameScreen = null;

	private Image background = null;
	private Image blackPegImage = null;
	private Image whitePegImage = null;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Default class constructor. Gets the interesting parts of
	 * the main game's screen.
	 * @param game Object representing the current game.
	 * @param gameScreen The main game screen to return to.
	 */
	public FeedbackScreen(Logik game, GameScreen gameScreen)
	{
		//Store the required information
		this.game = game;
		// Kept so that both the peg counts and the screen returned to belong to the same game.
		this.gameScreen = gameScreen;

		try
		{
			//Load images
			background = Image.createImage("/images/hodnoceni.png");
			blackPegImage = Image.createImage("/images/cerna-mala.png");
			whitePegImage = Image.createImage("/images/bila-mala.png");

			// The size is read after switching to full screen, because the canvas size depends on
			// that mode.
			setFullScreenMode(true);

			screenWidth = getWidth();
			screenHeight = getHeight();
		}
		catch(IOException e)
		{
		}
	}

	/**
	 * Returns to the game if any key is pressed.
	 * @param keyCode Identifier of the key.
	 */
	public final void keyPressed(int keyCode)
	{	
		// Returns to the existing GameScreen, so the board, round and score carry on.
		game.switchScreen(gameScreen);
	}

	/**
	 * Paints the feedback pegs.
	 * @param graphix The Graphics object to use.
	 */
	private void drawPegs(Graphics graphix)
	{
		// Read at paint time. scoreGuess sets both counts before this screen is created.
		byte blackPegs = gameScreen.blackPegs;
		byte whitePegs = gameScreen.whitePegs;
		// Black pegs come first, then white, 25 px apart. With 3 black and 1 white, the blacks
		// land at x 5, 30 and 55 and the white at 80.
		int x = 5;

		//Paint feedback pegs
		for(int i = 0; i < blackPegs; i++)
		{
			graphix.drawImage(blackPegImage, x, 75, Graphics.LEFT|Graphics.TOP);
			x += 25;
		}

		for(int i = 0; i < whitePegs; i++)
		{
			graphix.drawImage(whitePegImage, x, 75, Graphics.LEFT|Graphics.TOP);
			x += 25;
		}
	}

	/**
	 * Paints the canvas contents.
	 * @param graphix The Graphics object to use.
	 */
	public final void paint(Graphics graphix)
	{
		//Erase the whole display
		graphix.setColor(0x000000);
		graphix.fillRect(0, 0, screenWidth, screenHeight);

		graphix.drawImage(background, 0, 0, Graphics.LEFT|Graphics.TOP);

		drawPegs(graphix);
	}
}
