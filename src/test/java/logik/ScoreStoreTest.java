/*
 * Exercises the store that keeps the best five named scores, highest first. Its helpers save one
 * entry and render the kept list as name-score text for comparison.
 */
package logik;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

public class ScoreStoreTest {

    /** Saves one score the way GameOverCanvas does. */
    static void save(String name, int score) {
        ScoreStore store = new ScoreStore();
        store.open();
        store.saveScore(new ScoreEntry(name, score));
        store.close();
    }

    /** The kept scores, as the scores screen reads them. */
    static String list() {
        ScoreStore store = new ScoreStore();
        store.open();
        Vector scores = store.loadScores();
        store.close();
        return text(scores);
    }

    static String text(Vector scores) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < scores.size(); i++) {
            ScoreEntry entry = (ScoreEntry) scores.elementAt(i);
            text.append(entry.getName()).append(' ').append(entry.getScore()).append(';');
        }
        return text.toString();
    }

    @Test
    public void aNewScoreReplacesTheLowestOnlyWhenHigher() throws Exception {
        Phone.start();
        save("dan", 100);
        save("eve", 0);
        save("ann", 940);
        save("cid", 100);
        save("bob", 540);
        assertEquals("ann 940;bob 540;cid 100;dan 100;eve 0;", list());
        // A sixth score above the lowest drops eve 0. gus 100 only ties the lowest and hal 50 is
        // below it, so neither gets in. ivy 200 then pushes out dan, the last of the two 100s.
        save("fay", 700);
        assertEquals("ann 940;fay 700;bob 540;cid 100;dan 100;", list());
        save("gus", 100);
        save("hal", 50);
        assertEquals("ann 940;fay 700;bob 540;cid 100;dan 100;", list());
        save("ivy", 200);
        assertEquals("ann 940;fay 700;bob 540;ivy 200;cid 100;", list());
    }
}
