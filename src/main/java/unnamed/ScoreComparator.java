/*
 * Orders score records, each a UTF name followed by an int, so higher scores come first and equal
 * scores fall back to name order; an enumeration sorted with it lists the best score first.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;

public final class ScoreComparator implements RecordComparator {

	public final int compare(byte[] rec1, byte[] rec2) {
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
					rec1));
			DataInputStream dis2 = new DataInputStream(
					new ByteArrayInputStream(rec2));
			String name1 = dis.readUTF();
			int score1 = dis.readInt();
			String name2 = dis2.readUTF();
			int score2 = dis2.readInt();
			if (score1 != score2) {
				return (score1 > score2) ? RecordComparator.PRECEDES
						: RecordComparator.FOLLOWS;
			} else {
				// Ties use String.compareTo, so for two 100-point entries "Ann" precedes "Bob".
				int c = name1.compareTo(name2);
				return (c == 0) ? RecordComparator.EQUIVALENT
						: (c >= 0) ? RecordComparator.FOLLOWS
								: RecordComparator.PRECEDES;
			}
		} catch (IOException e) {
			// An unreadable record sorts as equal.
			return RecordComparator.EQUIVALENT;
		}
	}
}
