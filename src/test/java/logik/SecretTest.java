/*
 * Checks the hidden code and the level choice. Each secret holds five different colours within its
 * level's range, secrets vary between games, and the difficulty screen's selection wraps between
 * two levels.
 */
package logik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SecretTest {

    @Test
    public void eachGameHidesFiveDifferentColoursOfItsLevel() throws Exception {
        Set<String> secrets = new HashSet<String>();
        for (int game = 0; game < 8; game++) {
            boolean hard = game % 2 == 1;
            int[] secret = (int[]) Phone.field(Phone.newGame(hard), "secretCode");
            assertEquals(5, secret.length);
            // Indexed by colour, so 11 entries cover 0 to 10, the hard range; a colour seen twice
            // fails the test.
            boolean[] seen = new boolean[11];
            for (int i = 0; i < secret.length; i++) {
                assertTrue(Arrays.toString(secret), secret[i] >= 1 && secret[i] <= (hard ? 10 : 8));
                assertFalse(Arrays.toString(secret), seen[secret[i]]);
                seen[secret[i]] = true;
            }
            secrets.add(Arrays.toString(secret));
        }
        // Eight games must not all hide the same code.
        assertTrue(secrets.size() > 1);
    }

    @Test
    public void upAndDownWrapBetweenTheLevels() throws Exception {
        Phone.menu();
        Phone.press(Canvas.FIRE);
        Phone.waitFor(DifficultyScreen.class);
        // UP from the default easy level wraps to hard, whose colorCount of 11 is ten colours plus
        // the empty value. Two DOWNs return to easy, with 9.
        Phone.press(Canvas.UP);
        Phone.press(Canvas.FIRE);
        assertEquals(Integer.valueOf(11), Phone.field(Phone.waitFor(GameCanvas.class), "colorCount"));

        Phone.menu();
        Phone.press(Canvas.FIRE);
        Phone.waitFor(DifficultyScreen.class);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertEquals(Integer.valueOf(9), Phone.field(Phone.waitFor(GameCanvas.class), "colorCount"));
    }
}
