package logik;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

public class ScoreStoreTest {

    /** Saves one score the way GameOverCanvas does. */
    private static void save(String name, int score) {
        ScoreStore store = new ScoreStore();
        store.open();
        store.saveScore(new ScoreEntry(name, score));
        store.close();
    }

    /** The kept scores, as the scores screen reads them. */
    private static String list() {
        ScoreStore store = new ScoreStore();
        store.open();
        Vector scores = store.loadScores();
        store.close();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < scores.size(); i++) {
            ScoreEntry entry = (ScoreEntry) scores.elementAt(i);
            text.append(entry.getName()).append(' ').append(entry.getScore()).append(';');
        }
        return text.toString();
    }

    @Test
    public void aSixthScoreReplacesTheLowestOnlyWhenHigher() throws Exception {
        Phone.start();
        save("ann", 940);
        save("bob", 540);
        save("cid", 300);
        save("dan", 100);
        save("eve", 0);
        assertEquals("ann 940;bob 540;cid 300;dan 100;eve 0;", list());
        save("fay", 700);
        assertEquals("ann 940;fay 700;bob 540;cid 300;dan 100;", list());
        save("gus", 100);
        save("hal", 50);
        assertEquals("ann 940;fay 700;bob 540;cid 300;dan 100;", list());
    }
}
