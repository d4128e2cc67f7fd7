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
        Phone.menu();
        Set<String> secrets = new HashSet<String>();
        for (int game = 0; game < 8; game++) {
            boolean hard = game % 2 == 1;
            Phone.press(Canvas.FIRE);
            Phone.waitFor(DifficultyScreen.class);
            if (hard) {
                Phone.press(Canvas.DOWN);
            }
            Phone.press(Canvas.FIRE);
            int[] secret = (int[]) Phone.field(Phone.waitFor(GameCanvas.class), "secretCode");
            boolean[] seen = new boolean[11];
            for (int i = 0; i < secret.length; i++) {
                assertTrue(Arrays.toString(secret), secret[i] >= 1 && secret[i] <= (hard ? 10 : 8));
                assertFalse(Arrays.toString(secret), seen[secret[i]]);
                seen[secret[i]] = true;
            }
            assertEquals(5, secret.length);
            secrets.add(Arrays.toString(secret));
            Phone.press(Canvas.DOWN);
            Phone.press(Canvas.RIGHT);
            Phone.press(Canvas.FIRE);
            Phone.waitFor(MenuCanvas.class);
        }
        assertTrue(secrets.size() > 1);
    }
}
