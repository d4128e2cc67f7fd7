/*
 * Drives the main menu with keys. Its selection wraps, FIRE opens the chosen item, and the rules
 * and scores screens return to the very menu object that opened them.
 */
package logik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.Test;

public class MenuTest {

    @Test
    public void upAndDownWrapOverTheItemsAndFireOpensOne() throws Exception {
        MenuCanvas menu = Phone.menu();
        // UP from the first item wraps to item 4, and DOWN from there wraps to item 1; FIRE on
        // item 1 opens the level choice.
        Phone.press(Canvas.UP);
        assertEquals(Byte.valueOf((byte) 4), Phone.field(menu, "selectedItem"));
        Phone.press(Canvas.DOWN);
        assertEquals(Byte.valueOf((byte) 1), Phone.field(menu, "selectedItem"));
        Phone.press(Canvas.FIRE);
        Phone.waitFor(DifficultyScreen.class);
    }

    @Test
    public void rulesShowControlsAndRulesAndMenuReturnsToTheSameMenu() throws Exception {
        MenuCanvas menu = Phone.menu();
        // Item 3 is the rules form. Its menu command is invoked directly and must bring back the
        // same menu object, not a new one.
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        RulesForm rules = (RulesForm) Phone.waitFor(RulesForm.class);
        assertTrue(rules.get(0).getLabel().startsWith("Controls"));
        assertTrue(rules.get(1).getLabel().startsWith("Rules"));
        rules.commandAction((Command) Phone.field(rules, "menuCommand"), rules);
        Phone.await("the same menu", () -> Phone.current() == menu);
    }

    @Test
    public void scoresListTheSavedScoresHighestFirstAndAnyKeyReturns() throws Exception {
        MenuCanvas menu = Phone.menu();
        // Saved before item 2 opens; its canvas reads the scores on another thread, hence the
        // wait, and lists the higher one first.
        ScoreStoreTest.save("low", 10);
        ScoreStoreTest.save("high", 90);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        HighScoreCanvas scores = (HighScoreCanvas) Phone.waitFor(HighScoreCanvas.class);
        Phone.await("the scores read", () -> Phone.field(scores, "scores") != null);
        assertEquals("high 90;low 10;", ScoreStoreTest.text((Vector) Phone.field(scores, "scores")));
        Phone.press(Canvas.LEFT);
        Phone.await("the same menu", () -> Phone.current() == menu);
    }
}
