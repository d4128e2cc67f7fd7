/*
 * Plays games on the real MIDlet through Phone, pressing game-action keys and reading the board's
 * private fields by reflection. Each test opens a new game at a chosen level. Tests that need the
 * hidden code read secretCode and build guesses from it. The helpers enter and check carry a guess
 * from typing it in to returning from the evaluation screen.
 */
package logik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class GameTest {

    private GameCanvas game;

    private int[] secret() throws Exception {
        return (int[]) Phone.field(game, "secretCode");
    }

    private int[] row() throws Exception {
        return (int[]) Phone.field(game, "guessCode");
    }

    private Sprite cursor() throws Exception {
        return (Sprite) Phone.field(game, "cursor");
    }

    /** Fills the row slot by slot: fire until the slot holds the colour, then right. */
    private void enter(int[] colours) throws Exception {
        for (int i = 0; i < 5; i++) {
            // The loop ends because FIRE cycles one counter through every value of the level and
            // back to 0, so any colour of the level turns up; for 0 the loop may not run at all.
            while (row()[i] != colours[i]) {
                Phone.press(Canvas.FIRE);
            }
            Phone.press(Canvas.RIGHT);
        }
    }

    /** Down to Guess, fire, then any key on the evaluation screen back to the board. */
    private void check() throws Exception {
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(EvaluationCanvas.class);
        Phone.press(Canvas.LEFT);
        Phone.waitFor(GameCanvas.class);
    }

    private void assertPins(int black, int white) {
        assertEquals("black", black, game.getBlackPins());
        assertEquals("white", white, game.getWhitePins());
    }

    @Test
    public void fireCyclesOneColourCounterOverTheSlotsAndColoursStayOnTheBoard() throws Exception {
        // On the easy level, FIRE on the first slot paints colour 1 there, drawn from
        // colorImages[1] at (12, 15). The wait is needed because the board's own thread places the
        // image.
        game = Phone.newGame(false);
        Phone.press(Canvas.FIRE);
        final Image red = ((Image[]) Phone.field(game, "colorImages"))[1];
        Phone.await("red painted in the first slot", () -> {
            Vector placed = (Vector) Phone.field(game, "placedColors");
            for (int i = 0; i < placed.size(); i++) {
                PlacedImage image = (PlacedImage) placed.elementAt(i);
                if (image.getImage() == red && image.getX() == 12 && image.getY() == 15) {
                    return true;
                }
            }
            return false;
        });
        // The counter is shared, not kept per slot: after RIGHT, two FIREs take it from 1 to 3 in
        // slot 1, five more take it to 8, and the next wraps it to 0, so easy has eight colours
        // plus empty.
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.FIRE);
        Phone.press(Canvas.FIRE);
        assertArrayEquals(new int[] {1, 3, 0, 0, 0}, row());
        for (int i = 0; i < 5; i++) {
            Phone.press(Canvas.FIRE);
        }
        assertArrayEquals(new int[] {1, 8, 0, 0, 0}, row());
        Phone.press(Canvas.FIRE);
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, row());
    }

    @Test
    public void theCursorStaysOnTheRow() throws Exception {
        game = Phone.newGame(false);
        // Slots sit 28 pixels apart from x 10, so the fifth is at 10 + 4 * 28 = 122. LEFT on the
        // first slot and RIGHT past the fifth leave the cursor where it is.
        Phone.press(Canvas.LEFT);
        assertEquals(10, cursor().getX());
        for (int i = 0; i < 6; i++) {
            Phone.press(Canvas.RIGHT);
        }
        assertEquals(122, cursor().getX());
        Phone.press(Canvas.FIRE);
        assertArrayEquals(new int[] {0, 0, 0, 0, 1}, row());
    }

    @Test
    public void guessCountsPinsShowsThemAndStartsTheNextRow() throws Exception {
        // On the hard level, slots 0 and 1 match in place and slot 2 holds the colour that belongs
        // in slot 3, giving 2 black and 1 white. Empty slots count nothing. At 20 per black and 10
        // per white that scores 40 + 10 = 50.
        game = Phone.newGame(true);
        int[] s = secret();
        enter(new int[] {s[0], s[1], s[3], 0, 0});
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        final EvaluationCanvas evaluation = (EvaluationCanvas) Phone.waitFor(EvaluationCanvas.class);
        assertPins(2, 1);
        assertEquals(50, game.getScore());
        Phone.await("three pins brought in", () -> Integer.valueOf(3).equals(Phone.field(evaluation, "step")));
        Phone.press(Canvas.FIRE);
        Phone.waitFor(GameCanvas.class);
        // Back on the board, the three pins stay as history pegs, the row is cleared, the cursor
        // drops to the next row, and the colour counter starts again from 0.
        assertEquals(3, ((Vector) Phone.field(game, "historyPegs")).size());
        assertArrayEquals(new int[5], row());
        assertEquals(38, cursor().getY());
        Phone.press(Canvas.FIRE);
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, row());
    }

    @Test
    public void pinsCountPlacesAndColoursButNeverEmptySlots() throws Exception {
        game = Phone.newGame(true);
        int[] s = secret();
        enter(new int[] {s[1], s[2], s[3], s[4], s[0]});
        check();
        assertPins(0, 5);
        enter(new int[] {s[0], 0, 0, 0, 0});
        check();
        assertPins(1, 0);
        // Colour s1 in slot 1 is a black pin, and the same colour in slot 0 earns no white, since
        // the secret's single s1 is already matched.
        enter(new int[] {s[1], s[1], 0, 0, 0});
        check();
        assertPins(1, 0);
        // Collects the first five colours from 1 upward that the secret lacks. On hard, 10 colours
        // minus 5 distinct secret colours leave exactly five, so the loop ends.
        int[] absent = new int[5];
        for (int colour = 1, i = 0; i < 5; colour++) {
            boolean inSecret = false;
            for (int j = 0; j < 5; j++) {
                inSecret |= s[j] == colour;
            }
            if (!inSecret) {
                absent[i++] = colour;
            }
        }
        enter(absent);
        check();
        assertPins(0, 0);
    }

    @Test
    public void pointsDependOnTheLevelAndTheAttempt() throws Exception {
        // Easy pays 8 per white. Solving at the second attempt adds 500 plus 15 per black, on top
        // of the 40 already earned. On hard, two empty checks add nothing, and solving at the
        // third attempt pays 600 plus 20 per black.
        game = Phone.newGame(false);
        int[] s = secret();
        enter(new int[] {s[1], s[2], s[3], s[4], s[0]});
        check();
        assertEquals(5 * 8, game.getScore());
        enter(s);
        check();
        assertEquals(5 * 8 + 500 + 5 * 15, game.getScore());

        game = Phone.newGame(true);
        check();
        check();
        enter(secret());
        check();
        assertEquals(600 + 5 * 20, game.getScore());
    }

    @Test
    public void solvingRevealsTheSecretAndSavesTheNamedScore() throws Exception {
        // Solving hard at the first attempt scores 1000 + 5 * 20 = 1100, which is then saved under
        // the typed name.
        game = Phone.newGame(true);
        enter(secret());
        check();
        // revealStep counts up on the board's thread while the cover over the secret slides; FIRE
        // waits until it reaches 20.
        Phone.await("the cover slid down", () -> Byte.valueOf((byte) 20).equals(Phone.field(game, "revealStep")));
        Phone.press(Canvas.FIRE);
        EndGameForm form = (EndGameForm) Phone.waitFor(EndGameForm.class);
        ((TextField) Phone.field(form, "nameField")).setString("winner");
        form.commandAction((Command) Phone.field(form, "okCommand"), form);
        Phone.waitFor(GameOverCanvas.class);
        assertEquals("winner 1100;", ScoreStoreTest.list());
        Phone.press(Canvas.FIRE);
        Phone.waitFor(MenuCanvas.class);
    }

    @Test
    public void theNinthCheckEndsTheGameWithTheCursorOnTheBoard() throws Exception {
        // Empty rows never solve, so eight checks leave the game running and the ninth ends it.
        // The evaluation still shows, but back on the board the cursor rests at y 213 and FIRE
        // opens the end form.
        game = Phone.newGame(false);
        for (int i = 0; i < 8; i++) {
            check();
        }
        assertEquals(Boolean.FALSE, Phone.field(game, "solved"));
        check();
        assertEquals(213, cursor().getY());
        Phone.press(Canvas.FIRE);
        Phone.waitFor(EndGameForm.class);
    }

    @Test
    public void theBottomMenuMovesBetweenGuessAndExitAndExitOpensANewMenu() throws Exception {
        // DOWN selects Guess, RIGHT moves to Exit and LEFT moves back. UP returns to the row with
        // the cursor unchanged, so one RIGHT lands on the second slot at x 38.
        game = Phone.newGame(false);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.LEFT);
        assertEquals(Boolean.TRUE, Phone.field(game, "checkSelected"));
        Phone.press(Canvas.UP);
        Phone.press(Canvas.RIGHT);
        assertEquals(38, cursor().getX());
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.DOWN);
        assertEquals(Boolean.FALSE, Phone.field(game, "quitSelected"));
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(MenuCanvas.class);
    }

    @Test
    public void aQuickSecondCheckStopsTheFirstPinAnimation() throws Exception {
        // The canvas read below is the one from the first check. After a quick FIRE, the second
        // check shows an empty row with no pins, so its step must still be 0 after 1.5 s, unless
        // the first animation kept running.
        game = Phone.newGame(true);
        int[] s = secret();
        enter(new int[] {s[1], s[2], s[3], s[4], s[0]});
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        final EvaluationCanvas evaluation = (EvaluationCanvas) Phone.waitFor(EvaluationCanvas.class);
        Phone.await("the first animation", () -> Phone.field(evaluation, "animThread") != null);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(GameCanvas.class);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        Phone.waitFor(EvaluationCanvas.class);
        Thread.sleep(1500);
        assertEquals("steps of an empty row", Integer.valueOf(0), Phone.field(evaluation, "step"));
    }
}
