package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import logik.Logik;

/**
 * When the game is over, asks the player for a name. After that, switches
 * to the high score screen.
 */
public final class NameForm extends Form implements CommandListener
{
	//Variables declaration
	private TextField nameField;
	/**
	 * commandAction matches this command by identity.
	 */
	private Command okCommand = new Command("OK", Command.OK, 0);
	private Logik game;
	private GameScreen gameScreen;

	public NameForm(Logik game, GameScreen gameScreen)
	{
		super("Konec hry");

		this.game = game;
		this.gameScreen = gameScreen;

		// The name is limited to 8 characters with any input allowed. An empty string can be
		// submitted.
		nameField = new TextField("Zadej jméno hráče: ", "", 8,
			TextField.ANY);

		append(nameField);
		addCommand(okCommand);
		setCommandListener(this);
	}

	/**
	 * Responds to commands from this form.
	 * @param cmd Command that has been invoked.
	 */
	public final void commandAction(Command cmd, Displayable scr)
	{
		// Passes the same GameScreen on, so its final score goes with the entered name.
		if(cmd == okCommand)
			game.switchScreen(new ScoreCanvas(game, gameScreen, nameField.getString()));
	}

}
