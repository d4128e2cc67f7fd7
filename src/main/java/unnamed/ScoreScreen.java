package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

/**
 * A high scores canvas implementing a splash screen-style user interface. 
 * High scores are stored/retrieved using the ScoreStore component.
 */
public final class ScoreScreen extends Canvas 
{
	//Variables declaration
	private Logik game = null;
	private MenuCanvas menu = null;

	private Image background = null;

	private int screenWidth;
	private int screenHeight;

	public ScoreStore scores = null;
	public Vector entries = null;

	public ScoreScreen(Logik game, MenuCanvas menu)
	{
		//Store game object
		this.game = game;

		//Store menu object
		this.menu = menu;

		try
		{
			//Load pictures
			background = Image.createImage("/images/skore-list.png");
		}
		catch(IOException e)
		{
		}

		setFullScreenMode(true);

		screenWidth = getWidth();
		screenHeight = getHeight();

		// Created once per screen. It is opened and closed around each read.
		scores = new ScoreStore();
	}

	/**
	 * Load scores from the record store.
	 */
	private void loadEntries()
	{
		// The store is opened only for the read and closed again, so it is not held open between
		// paints.
		scores.open();
		entries = scores.loadScores();
		scores.close();
	}

	/**
	 * Switch to menu if any key is pressed.
	 * @param keyCode Identifier of the key.
	 */
	public final void keyPressed(int keyCode)
	{
		// Goes back to the menu instance passed in, not a new one.
		game.switchScreen(menu);
	}

	/**
	 * Draws high scores to the screen.
	 * @param graphix Graphics object to use.
	 */
	private void drawEntries(Graphics graphix)
	{
		//Load entries
		loadEntries();

		// Entries are reloaded from the store on every paint. The third entry (i = 2) sits at y 50
		// + 2*20 = 90, centred on x 64.
		int y = 50;

		//Foreach score entry
		for(int i = 0; i < entries.size(); i++)
		{
			ScoreEntry entry = (ScoreEntry)entries.elementAt(i);

			graphix.drawString(entry.name + " " + entry.score, 64, y,
				Graphics.HCENTER|Graphics.TOP);

			//Increase the y-coordinate
			y += 20;
		}
	}

	/**
	 * Paints the screen.
	 * @param graphix Graphics to use.
	 */
	public final void paint(Graphics graphix)
	{
		//Erase the whole display
		graphix.setColor(0x000000);
		// paint sets the colour to white before drawEntries, so the score lines are drawn in white
		// on the background.
		graphix.fillRect(0, 0, screenWidth, screenHeight);

		//Draw background
		graphix.drawImage(background, 0, 0, Graphics.LEFT|Graphics.TOP);

		//Set colour (white)
		graphix.setColor(0xFFFFFF);

		//Draw high scores
		drawEntries(graphix);
	}

}
