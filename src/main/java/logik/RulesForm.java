package logik;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Fixed text screen with the controls and the rules. The Menu command returns to the menu instance
 * passed in, not a new one.
 */
public final class RulesForm extends Form implements CommandListener{

    private StringItem rulesItem;
    private StringItem controlsItem;

    /**
     * commandAction compares by reference, so this same instance must be the one added to the
     * form.
     */
    private Command menuCommand = new Command("Menu", Command.OK, 0);

    //- Reference na aplikacni tridu (pro prepinani obrazovek):
    private Logik midlet;

    //- Reference na obrazovku menu:
    private MenuCanvas menuScreen;

    /**
     * The buffers only build the text once; the items get fixed strings from toString.
     */
    private StringBuffer rulesText;
    private StringBuffer controlsText;


    /**
     * Controls are appended before rules, so they appear first in the form.
     */
    public RulesForm(Logik application, MenuCanvas menuScreen){
        super("Rules and Controls");
        //- Predani reference aplikacni tridy:
        this.midlet = application;
        //- Predani reference na obrazovku menu:
        this.menuScreen = menuScreen;

        //- Instanciace textoveho bufferu k vytisteni ovladani hry:
        this.controlsText = new StringBuffer("Keys 4 and 6 (or cursor keys left and right): Moving between several fields. \nKey 8 (or cursor key down): Move to bottom menu. There you can select option Guess by the Select (Fire) key (or by the key 5).\nKey 5 (or Select (Fire) key): color change (or confirmation select option (Guess or Exit))\n");
        //- Instanciace StringItem polozky formulare (kvuli formatovani zobrazovaneho textu):
        this.controlsItem = new StringItem("Controls:\n", controlsText.toString());
        //- Pridani polozky do formulare:
        this.append(controlsItem);

        //- Instanciace textoveho bufferu k vytisteni pravidel hry:
        rulesText = new StringBuffer("Computer will generate any 5 colors combination from 10 or 8 possible colors (It depends on select difficuly). The goal of the game is that you must guess this colors combination, whereas every color can occurs in combination only one. Unfilled field (without color) is not permit. If you have your any color combination, selecting by button Guess (In the bottom menu), computer will evaluate your color combination by the black and white pins. The number of the pins means, how many your colors are equivalent with computer colors. Whereas the black pin means, that your color and order of your color are equivalent with computer color. The white pin means, that your color is equivalent with computer color, but it is not the same order as the computer color.");
        //- Instanciace StringItem polozky formulare (kvuli formatovani zobrazovaneho textu):
        this.rulesItem = new StringItem("Rules of the game:\n", rulesText.toString());
        //- Pridani polozky do formulare:
        this.append(rulesItem);
        //- Pridani prikazu Menu:
        this.addCommand(menuCommand);
        //- Registrace objektu k obsluze akci nad prikazy:
        this.setCommandListener(this);
    }

    /**
     * Metoda k obsluze akci nad prikazy
     * @param command Prikaz nad kterym byla provedena akce
     * @param displayable Obrazovka ve ktere byl prikaz pro akci aktivni
     */
    public final void commandAction(Command command, Displayable displayable){
        // Any other command is ignored.
        if(command == menuCommand){ //- Prikaz Menu
            //- Navrat do menu:
            midlet.switchScreen(this.menuScreen);
        }
    }

}
