/*
 * Asks for the player's name once the game ends. The name field is limited to 8 characters of any
 * kind and starts empty. OK opens a new GameOverCanvas built from the finished GameCanvas and the
 * typed name, which may still be empty.
 */
package logik;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Acts as its own command listener, so the OK command registered in the constructor is handled by
 * commandAction.
 */
public final class EndGameForm extends Form implements CommandListener {

    private TextField nameField;
    private Command okCommand = new Command("OK", Command.OK, 0);
    private Logik midlet;
    private GameCanvas game;

    public EndGameForm(Logik application, GameCanvas game){
        super("End of the game");
        this.midlet = application;
        this.game = game;
        // The label is shown above the field. The field holds at most 8 characters, accepts any
        // text and starts empty.
        nameField = new TextField("Enter your name: ", "", 8, TextField.ANY);
        append(nameField);
        addCommand(okCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable){
        // Only the OK command reacts; any other command is ignored.
        if(command == okCommand){
            this.midlet.switchScreen(new GameOverCanvas(this.midlet, this.game, nameField.getString()));
        }
    }
}
