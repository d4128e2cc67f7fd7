package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logik.Logik;

/**
 * The main canvas and user interface of the game.
 */
public final class GameScreen extends Canvas implements Runnable
{
	//Variables declaration
	private int width, height;

	private Image background = null;
	private Image checkButtonImage = null;
	private Image quitButtonImage = null;
	private Image checkButtonActiveImage = null;
	private Image quitButtonActiveImage = null;
	private Image blackPegHintImage = null;
	private Image whitePegHintImage = null;

	private BoundedSprite cursor = null;

	/**
	 * Index 0 is the "none" image and 1..10 are colours. colorCount limits which indices are used.
	 */
	private Image[] colorImages = new Image[11];

	private Image uncoveredColorsImage;

	/**
	 * Each paint with showGuess set appends the peg under the cursor, so later choices for a cell
	 * are drawn over earlier ones.
	 */
	private Vector placedPegs = new Vector();

	private int currentColor = 0;
	private boolean showGuess = false;
	private boolean checkFocused = false;
	private boolean quitFocused = false;

	/**
	 * Overwritten by randomizeSecret. It is zeroed there first so these starting values do not
	 * block a choice.
	 */
	private int[] secretCode = {1, 2, 3, 4, 5};

	/**
	 * One entry per column 0..4. 0 means empty, otherwise it holds a colour index.
	 */
	private int[] guess = {0, 0, 0, 0, 0};

	/**
	 * Written by the animation thread in advanceAnimation and read by paint on the UI thread.
	 */
	private volatile byte animationStep; //step of 'revealing' animation to display
	/* Number of color indexes including 0 ("none"), which depends on
	 * the difficulty level. */
	private int colorCount = 11;
	private int column = 0;
	public byte whitePegs = 0;
	public byte blackPegs = 0;
	/**
	 * Y of the next feedback row. It starts at 10 and grows by 15 per checked guess.
	 */
	private int rowY = 10;

	private int animationOffset = 0;
	private boolean feedbackShown = false;    /* Specifies whether the feedback
										  pegs should be drawn. */
	private Vector feedbackPegs = new Vector();
	private Logik game = null;  
	private boolean moveLocked = false;       /* Specifies whether the cursor is locked
												 because the buttons are focused. */

	private boolean gameOver = false;
	private boolean easyMode;
	/**
	 * Runs 1..8. Checking the 8th guess ends the game.
	 */
	private int round = 1;

	private Thread animationThread = null;

	public int score = 0;

	public GameScreen(Logik game, boolean easyMode)
	{
		//Store game object
		this.game = game;

		//Set the difficulty of the game
		this.easyMode = easyMode;

		//Set color count depending on game difficulty
		if(easyMode)
			colorCount = 9;
		else
			colorCount = 11;

		try
		{
			//Load pictures
			background = Image.createImage("/images/podlozka.png");
			Image cursorImage = Image.createImage("/images/oznaceni.png");

			checkButtonImage = Image.createImage("/images/btn-hadat.png");
			quitButtonImage = Image.createImage("/images/btn-konec.png");
			checkButtonActiveImage = Image.createImage("/images/btn-hadat-act.png");
			quitButtonActiveImage = Image.createImage("/images/btn-konec-act.png");

			//Load color pictures
			colorImages[0] = Image.createImage("/images/none.png");
			colorImages[1] = Image.createImage("/images/red.png");
			colorImages[2] = Image.createImage("/images/green.png");
			colorImages[3] = Image.createImage("/images/white.png");
			colorImages[4] = Image.createImage("/images/blue.png");
			colorImages[5] = Image.createImage("/images/orange.png");
			colorImages[6] = Image.createImage("/images/yellow.png");
			colorImages[7] = Image.createImage("/images/purple.png");
			colorImages[8] = Image.createImage("/images/pink.png");
			colorImages[9] = Image.createImage("/images/dark-blue.png");
			colorImages[10] = Image.createImage("/images/black.png");
						
			//Load more pictures
			blackPegHintImage = Image.createImage("/images/cerne-hodnoceni.png");
			whitePegHintImage = Image.createImage("/images/bile-hodnoceni.png");

			uncoveredColorsImage = Image.createImage("/images/uncovered-colors.png");

			// The cursor starts on column 0 at x 9. Each column step is 16 px and each row step 15
			// px.
			cursor = new BoundedSprite(cursorImage, 17, 17);	//Create cursor object
			cursor.setBounds(9, 0, 80, 120);					//Set cursor bounds
			cursor.setPosition(9, 4);							//Set cursor position

			setFullScreenMode(true);

			width = getWidth();
			height = getHeight();

			//Generate secret code
			randomizeSecret();
		}
		catch(IOException e)
		{
		}
	}

	/**
	 * Generates a random code to be guessed by the player.
	 */
	private void randomizeSecret()
	{
		Random rand = new Random();
		int r = 0;

		//Clear the initial code so that it does not restrict the choice
		for(int i = 0; i < secretCode.length; i++)
			secretCode[i] = 0;

		//Foreach color in the secret code
		for(int i = 0; i < secretCode.length; i++)
		{
			/* Generate a random number between 1 and colorCount - 1 - number 0
			*  should 'mean' no color. Secret code should have each color only
			*  one time. So we must regenerate the r while we chose the color
			*  that is already in secret code.
			*/
			do
			{
				// nextInt can be negative and % keeps the sign, so abs is taken before adding 1.
				// With colorCount 9, the remainder is -7..7, abs gives 0..7, and +1 gives 1..8.
				// The loop ends because 5 distinct values are needed from at least 8.
				r = Math.abs(rand.nextInt() % (colorCount-1)) + 1;
			}
			while(isInSecret(r));

			//Add the selected color to the secret code
			secretCode[i] = r;
		}
	}

	/**
	 * Determines whether a given color number is part of the secret code.
	 * @param color Code of the color.
	 */
	private boolean isInSecret(int color)
	{
		// Slots not yet filled hold 0, and r is never 0, so they never match.
		boolean found = false;

		//Foreach color in the secret code
		for(int i = 0; i < 5; i++)
		{
			if(secretCode[i] == color)
			{
				found = true;
				break;
			}
			else
				found = false;
		}

		//Whether the color is already taken
		return found;
	}

	/**
	 * Compares the player's guess to the secret code.
	 * Sets the scores for black and white pegs.
	 */
	private void scoreGuess()
	{
		// Reset for each guess, because FeedbackScreen and addFeedbackPegs read these counts
		// afterwards.
		blackPegs = 0;
		whitePegs = 0;

		/* Go through all the secret code colors and choose one. For each
		*  secret code color go through all the colors in the player's guess and
		*  decide whether they're equal and where they are placed. Depending
		*  on the location set the appropriate score.
		*/

		//Go through the whole code
		for(int i = 0; i < 5; i++)
		{
			// Empty guess slots (0) never score, because the secret holds no 0. Example: secret
			// {1,2,3,4,5} and guess {1,3,0,0,0} give 1 black and 1 white.
			for(int j = 0; j < 5; j++)
			{
				if(secretCode[i] == guess[j])
				{
					//The guess holds it at the same position -- it is a black peg
					if(secretCode[i] == guess[i])
						blackPegs++;
					else
						//Whitepeg
						whitePegs++;

					//Each secret color counts once, however often the guess repeats it
					break;
				}
			}
		}

		// Points are added before gameOver is set, so the winning round is counted.
		addPoints(blackPegs, whitePegs);

		if(blackPegs == 5)
			gameOver = true;
	}

	/**
	 * Adds points received for a single guess to the current score.
	 */
	private void addPoints(byte blackPegs, byte whitePegs)
	{
		/* Points for winning in the first to eighth round. */
		int[] solveBonus = {1000, 700, 500, 300, 250, 200, 150, 100};
		// Points per black and per white peg on a round that is not won. In hard mode, 2 black and
		// 1 white give 2*20 + 10 = 50. In easy mode they give 2*15 + 8 = 38.
		int blackPegPoints = 20;
		int whitePegPoints = 10;

		/* Set scores depending on the difficulty level */
		if(easyMode)
		{
			solveBonus[0] = 600;
			solveBonus[1] = 400;
			solveBonus[2] = 300;
			solveBonus[3] = 200;
			solveBonus[4] = 150;
			solveBonus[5] = 100;
			solveBonus[6] = 50;
			solveBonus[7] = 20;

			blackPegPoints = 15;
			whitePegPoints = 8;
		}
				
		//We won
		if(blackPegs == 5)
		{
			//Switches according to the round
			switch(round)
			{
				// The table is indexed by round - 1. Round 1 has nothing scored before it, so
				// assigning is the same as adding.
				case 1:
					//Score set according to round.
					score = solveBonus[0];
					break;

				case 2:
					score += solveBonus[1];
					break;

				case 3:
					score += solveBonus[2];
					break;

				case 4:
					score += solveBonus[3];
					break;

				case 5:
					score += solveBonus[4];
					break;

				case 6:
					score += solveBonus[5];
					break;

				case 7:
					score += solveBonus[6];
					break;

				case 8:
					score += solveBonus[7];
					break;
			}
			
		}

		//We didn't win
		else
		{
			//Foreach black peg
			for(int i = 0; i < blackPegs; i++)
			{
				//Add points
				score += blackPegPoints;
			}

			//Foreach white peg
			for(int i = 0; i < whitePegs; i++)
			{
				//Add points
				score += whitePegPoints;
			}
		}
	}

	/**
	 * Clears the current guess.
	 */
	private void clearGuess()
	{
		// column goes back to 0 to match the cursor, which the caller returns to x 9.
		for(int i = 0; i < guess.length; i++)
			guess[i] = 0;

		currentColor = 0;
		column = 0;
	}

	/**
	 * Generates the black/white peg markers for the computer's feedback.
	 */
	private void addFeedbackPegs()
	{
		// Markers are 6 px apart, blacks first, on the current rowY. With 2 black and 1 white,
		// they sit at x 94, 100 and 106.
		int x = 94; //X-coordinate of the first marker

		//Add black peg markers
		for(int i = 0; i < blackPegs; i++)
		{
			Marker marker = new Marker(blackPegHintImage, x, rowY);
						
			//Add the marker to feedback vector
			feedbackPegs.addElement(marker);

			//Move to the next horizontal position
			x += 6;
		}

		//Add white peg markers
		for(int i = 0; i < whitePegs; i++)
		{
			Marker marker = new Marker(whitePegHintImage, x, rowY);

			//Add the marker to feedback vector
			feedbackPegs.addElement(marker);

			//Move to the next horizontal position
			x += 6;
		}

		//Go to the next row
		rowY += 15;
	}

	/**
	 * Responds to key presses. Controls movement of the cursor and places
	 * a color peg.
	 * @param keyCode Identifies the key.
	 */
	public final void keyPressed(int keyCode)
	{
		//Maps values to game actions
		int action = getGameAction(keyCode);

		//Determines, whether the game is over
		if(gameOver)
			game.switchScreen(new NameForm(game, this));

		// Button focus is handled before cursor moves, so left and right switch between the
		// buttons while one of them is focused.
		if(action == Canvas.RIGHT && checkFocused)
		{
			checkFocused = false;
			quitFocused = true;
		}

		else if(action == Canvas.LEFT && quitFocused)
		{
			quitFocused = false;
			checkFocused = true;
		}

		//Move the cursor right
		else if(action == Canvas.RIGHT && !moveLocked)
		{
			//Move the cursor
			cursor.setPosition(cursor.getX() + 16, cursor.getY());

			//Do not show the guessed color on the board
			showGuess = false;

			//Do not let the cursor go out of bounds
			if(column < 4)
				column++;
		}

		//Move the cursor left
		else if(action == Canvas.LEFT && !moveLocked)
		{
			//Move the cursor
			cursor.setPosition(cursor.getX() - 16, cursor.getY()); 

			//Do not show the guessed color on the board
			showGuess = false;

			//Do not let cursor go out of bounds
			if(column > 0)
				column--;
		}

		else if(action == Canvas.FIRE)
		{
			// Quit builds a new MenuCanvas rather than returning to an earlier one.
			if(quitFocused)
			{
				game.switchScreen(new MenuCanvas(game));
			}

			// Order matters here. scoreGuess must read guess before clearGuess empties it.
			// addFeedbackPegs uses the new counts and the old rowY.
			if(checkFocused)
			{
				//Score the guess
				scoreGuess();

				checkFocused = false;

				// The switch only changes what is shown, so the state updates below still run
				// before the player comes back.
				game.switchScreen(new FeedbackScreen(game, this));

				//Move the cursor
				cursor.setPosition(9, cursor.getY()+15);

				//Clear the current guess
				clearGuess();

				addFeedbackPegs();

				feedbackShown = true;

				//Let the user move the cursor
				moveLocked = false;

				round++;

				// After the 8th check, the next key press goes to NameForm.
				if(round > 8)
					gameOver = true;
			}

			else
			{
				//Go to the next color
				currentColor++;

				// Cycles through 0..colorCount-1. Index 0 clears the cell and hides the guess. In
				// hard mode, 10 is followed by 0.
				if(currentColor >= colorCount)
				{
					//Color index too high, set to minimum
					currentColor = 0;
				}
				else
				{
					//There is a valid color to be chosen
					showGuess = true;
				}

				//Update the guessed color in guess array.
				guess[column] = currentColor; 
			}
		}

		else if(action == Canvas.DOWN)
		{
			// Focuses the check button alone and locks the cursor until UP is pressed.
			checkFocused = true;
			quitFocused = false;

			//Locks moving the cursor
			moveLocked = true;
		}

		else if(action == Canvas.UP && (checkFocused || quitFocused))
		{
			// Leaves the buttons and unlocks the cursor.
			moveLocked = false;
			checkFocused = false;
			quitFocused = false;
		}
		repaint();
	}

	/**
	 * Draws feedback (black/white peg markers) to the screen.
	 * @param graphix The Graphics object to draw with.
	 */
	private void drawFeedback(Graphics graphix)
	{
		Marker marker = null;
		int count = feedbackPegs.size();

		//Foreach marker in feedback vector
		for(int i = 0; i < count; i++)
		{
			marker = (Marker)feedbackPegs.elementAt(i);

			//Draw marker on display
			graphix.drawImage(marker.image, marker.x, marker.y, Graphics.LEFT|Graphics.TOP);
		}
	}

	/**
	 * Draws the secret code.
	 * @param graphix The Graphics object to use.
	 */
	private void drawSecretCode(Graphics graphix)
	{
		int x = 22;

		//Go through all the colors in the code
		for(int i = 0; i < 5; i++)
		{
			// The five slots sit 17 px apart on y 29, at x 22, 39, 56, 73 and 90.
			graphix.drawImage(colorImages[secretCode[i]], x, 29,
				Graphics.LEFT|Graphics.TOP);

			x += 17;
		}
	}

	/**
	 * Draws the animated 'curtain' part of the secret code.
	 * @param graphix The Graphics object to use.
	 * @param y Y-coordinate of the bar's bottom edge.
	 */
	private void drawRevealBar(Graphics graphix, int y)
	{
		graphix.drawImage(uncoveredColorsImage, 0, y, 
			Graphics.LEFT|Graphics.BOTTOM);
	}

	/**
	 * Draws all the components of the user interface on the display.
	 * Also takes care of the game over state (reveal animation and the secret code).
	 * @param graphix The Graphics object to be used.
	 */
	public final void paint(Graphics graphix)
	{
		//Erase the whole display
		graphix.setColor(0x000000);
		graphix.fillRect(0, 0, width, height);

		//Draw the background
		graphix.drawImage(background, 0, 0, Graphics.LEFT|Graphics.TOP);

		//Draw check button
		if(checkFocused)
			graphix.drawImage(checkButtonActiveImage, 0, 131, Graphics.LEFT|Graphics.TOP);
		else
			graphix.drawImage(checkButtonImage, 0, 131, Graphics.LEFT|Graphics.TOP);

		//Draw quit button
		if(quitFocused)
			graphix.drawImage(quitButtonActiveImage, 63, 131, Graphics.LEFT|Graphics.TOP);
		else
			graphix.drawImage(quitButtonImage, 63, 131, Graphics.LEFT|Graphics.TOP);

		//Draw current guess
		if(showGuess && !gameOver)
		{
			// The +1 offset places the peg inside the cursor frame.
			int x = cursor.getX() + 1;
			int y = cursor.getY() + 1;

			graphix.drawImage(colorImages[currentColor], x, y,
				Graphics.LEFT|Graphics.TOP);

			//Add peg to placedPegs vector
			Marker marker = new Marker(colorImages[currentColor],
				x, y);

			placedPegs.addElement(marker);
		}

		//Draw all placed pegs
		int count = placedPegs.size();
		for(int i = 0; i < count; i++)
		{
			Marker marker = (Marker)placedPegs.elementAt(i);

			//Draw the peg
			graphix.drawImage(marker.image, marker.x, marker.y, Graphics.LEFT|Graphics.TOP);
		}

		//Draw cursor
		cursor.paint(graphix);

		//Draw feedback pegs
		if(feedbackShown)
		{
			drawFeedback(graphix);
		}

		//End repaint method if game is not over
		if(!gameOver)
			return;

		//Handle winning and losing conditions

		if(animationThread == null)
		{
			// Started only once, on the first game-over paint. Later paints just show the current
			// step.
			animationStep = 0;
			animationThread = new Thread(this);
			animationThread.start();
		}

		//Draw shield using the current position as the lower-left
		//anchor.
		drawRevealBar(graphix, animationOffset);

		//We've reached the preset maximum step
		if(animationStep == 9)
		{
			// The code is drawn only after the last step, so it stays hidden while the bar is
			// still moving.
			drawSecretCode(graphix);
		}
	}

	/**
	 * Implements the run() method of Runnable to perform the reveal
	 * animation at the end of the game. Repeats the animation until the step
	 * reaches 9, then the secret code is shown.
	 */
	public final void run()
	{
		//Batch animation
		while(animationStep < 9)
		{
			//Update animation variables
			advanceAnimation();

			//Repaint the screen
			repaint();

			// Nine steps at 100 ms each take about 0.9 s.
			try
			{
				//Slow down the loop
				Thread.sleep(100);
			}

			catch(InterruptedException ie)
			{
			}
		}	//end while
	}	//end method run

	/**
	 * Updates the variables used in the reveal animation
	 */
	private void advanceAnimation()
	{
		//Move the animation
		animationOffset += 6;
		// Only this thread changes animationStep. The loop in run stops at 9.
		animationStep++;
	}
}
