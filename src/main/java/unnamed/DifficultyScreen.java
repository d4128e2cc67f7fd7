package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

/**
 * Canvas for selecting the difficulty of the game. Uses a normal and an
 * active (highlighted) image for each of the two options.
 * Makes use of a basic menu-style canvas-based user interface.
 */
public final class DifficultyScreen extends Canvas 
{
	//Variables declaration
	private Logik game = null;

	private Image background = null;
	private Image easyImage = null;
	private Image hardImage = null;
	private Image easyActiveImage = null;
	private Image hardActiveImage = null;

	private int screenWidth;
	private int screenHeight;

	/**
	 * 1 is the upper option (y 62) and 2 the lower (y 88). The up and down keys keep the value in
	 * 1..2, and it starts on 1.
	 */
	private byte selected = 1;

	/**
	 * Loads the images of the difficulty screen.
	 * @param game Object representing the current game.
	 */
	public DifficultyScreen(Logik game)
	{
		//Store the object representing the game
		this.game = game;

		// Loading stops at the first image that fails, so that image and every one after it stay
		// null.
		try
		{
			//Load the pictures
			background = Image.createImage("/images/obtiznost-pozadi.png");
			easyImage = Image.createImage("/images/obtiznost-lehci.png");
			easyActiveImage = Image.createImage("/images/obtiznost-lehci-act.png");
			hardImage = Image.createImage("/images/obtiznost-tezsi.png");
			hardActiveImage = Image.createImage("/images/obtiznost-tezsi-act.png");
		}
		catch(IOException e)
		{
		}

		// Full-screen mode is set before the size is read, because getWidth and getHeight report
		// the area of the current mode.
		setFullScreenMode(true);

		screenWidth = getWidth();
		screenHeight = getHeight();
	}

	/**
	 * Responds to key presses and switches to a new screen. Cycles between the
	 * two choices to highlight one of them.
	 * @param keyCode Identifies the key.
	 */
	public final void keyPressed(int keyCode)
	{
		//Map the keyCode to a gameAction
		int action = getGameAction(keyCode);
		
		//Down key has been pressed
		if(action == Canvas.DOWN)
		{
			// Wraps from the lower option back to the upper: 2 + 1 = 3 becomes 1.
			selected++;

			//Cycle
			if(selected > 2)
				selected = 1;			
		}
		
		//Up key has been pressed
		else if(action == Canvas.UP)
		{
			// Wraps from the upper option to the lower: 1 - 1 = 0 becomes 2.
			selected--;

			//Cycle
			if(selected < 1)
				selected = 2;
		}

		//Fire or select pressed
		if(action == Canvas.FIRE)
		{
			// After this the display shows the new GameScreen, so the repaint below targets a
			// canvas that is no longer current.
			confirmSelection();
		}


		//Repaint the screen
		repaint();
	}

	/**
	 * Called from keyPressed method, starts the game with the selected difficulty.
	 */
	private void confirmSelection()
	{
		switch(selected)
		{
			case 1:
				// A new GameScreen is built on every confirm, so each game gets a fresh secret
				// code, round and score.
				game.switchScreen(new GameScreen(game, true));
				break;
			case 2:
				game.switchScreen(new GameScreen(game, false));
				break;
		}
	}

	/**
	 * Highlights selected option.
	 * @param graphix The Graphics object to use.
	 */
	private void drawSelection(Graphics graphix)
	{
		switch(selected)
		{	
			case 1:
				// Only the selected row uses its active image. Both are drawn over the background
				// at fixed pixel rows.
				graphix.drawImage(easyActiveImage, 0, 62, Graphics.LEFT|Graphics.TOP);
				graphix.drawImage(hardImage, 0, 88, Graphics.LEFT|Graphics.TOP);
				break;
			case 2:
				graphix.drawImage(easyImage, 0, 62, Graphics.LEFT|Graphics.TOP);
				graphix.drawImage(hardActiveImage, 0, 88, Graphics.LEFT|Graphics.TOP);
				break;
		}
	}

	/**
	 * Draws all objects on the screen.
	 * @param graphix The Graphics object to use.
	 */
	public final void paint(Graphics graphix)
	{
		//Erase the whole display
		graphix.setColor(0x000000);
		// Cleared to black first, because the background image is not sized to the screen and may
		// not cover all of it.
		graphix.fillRect(0, 0, screenWidth, screenHeight);

		//Draw background
		graphix.drawImage(background, 0, 0, Graphics.LEFT|Graphics.TOP);

		//Draw selection
		drawSelection(graphix);
	}
}
