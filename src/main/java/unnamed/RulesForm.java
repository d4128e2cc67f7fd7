package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import logik.Logik;

/**
 * A form to display the rules of Mastermind. Simply shows two big StringItems
 * with all the information.
 */
public final class RulesForm extends Form implements CommandListener
{
	//Variables declaration
	private StringItem rulesItem;
	private StringItem controlsItem;
	/**
	 * commandAction matches this command by identity. It is the only command on the form.
	 */
	private Command menuCommand = new Command("Menu", Command.OK, 0);
	private Logik game;
	/**
	 * The existing menu instance is returned to rather than a new one.
	 */
	private MenuCanvas menu;
	private StringBuffer rulesText;
	private StringBuffer controlsText;

	/**
	 * Builds the form with the controls and the rules of the game.
	 * @param game Object representing the current game.
	 * @param menu The menu to return to.
	 */
	public RulesForm(Logik game, MenuCanvas menu)
	{
		super("Pravidla hry");

		this.game = game;
		this.menu = menu;

		// GameScreen reads game actions, so these digit keys work only where the device maps them
		// to LEFT, RIGHT, DOWN and FIRE.
		controlsText = new StringBuffer(
			"Klávesy 4 a 6 (nebo kurzorové klávesy doleva a doprava): pohyb mezi jednotlivými políčky.\n" +
			"Klávesa 8 (nebo kurzorová klávesa dolů): přesun do dolní nabídky, kde hráč může klávesou pro výběr (nebo klávesou 5) zvolit volbu hádat.\n" +
			"Klávesa 5 (nebo klávesa pro výběr): změna barvy (nebo potvrzení výběru).\n ");

		controlsItem = new StringItem("Ovládání hry:\n", controlsText.toString());

		append(controlsItem);

		// The 10 or 8 colours described here match colorCount 11 or 9 in GameScreen, less index 0.
		rulesText = new StringBuffer(
			"Počítač vygeneruje libovolnou kombinaci 5 barev" +
			" z možných 10, nebo 8 (podle zvolené obtížnosti hry)." +
			" Cílem hry je uhádnout tuto kombinaci, přičemž každá barva" +
			" se smí vyskytovat v kombinaci pouze jednou. Prázdné pole" +
			" není povoleno. Poté co hráč zkusí nějakou kombinaci barev," +
			" tlačítkem hádat počítač ohodnotí hráčovu kombinaci " +
			"černobílými puntíky. Počet puntíků znamená, kolik" +
			" hráčových barev se shoduje s barvami počítače. Přičemž černý puntík " +
			"znamená, že hráčova barva i umístění odpovídá barvě vygenerované počítačem." +
			" Bílý puntík znamená, že hráčova barva odpovídá barvě vygenerované počítačem.");

		rulesItem = new StringItem("Pravidla hry:\n", rulesText.toString());

		append(rulesItem);

		addCommand(menuCommand);
		// Without this listener the Menu command would do nothing.
		setCommandListener(this);
	}

	/**
	 * Handles command actions invoked by the underlying GUI.
	 * @param cmd Command that has been invoked.
	 */
	public final void commandAction(Command cmd, Displayable scr)
	{
		if(cmd == menuCommand)
			game.switchScreen(menu);
	}
}
