/*
 * Keeps a top-five score table in the record store named "Scores". Callers must call open before
 * save or loadScores and close afterwards, as ScoreCanvas does; the store field is set only by
 * open. Each record is a UTF name then an int score, and both save and loadScores enumerate
 * records sorted by ScoreComparator, best first. Checked store and I/O errors are printed or
 * swallowed, not passed to the caller.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class ScoreStore {
	private RecordStore store;

	public final void open() {
		try {
			// The true flag creates the store when it does not yet exist.
			store = RecordStore.openRecordStore("Scores", true);
		} catch (RecordStoreFullException ex) {
			ex.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public final void close() {
		try {
			store.closeRecordStore();
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public final void save(ScoreEntry scoreEntry) {
		try {
			ScoreComparator comparator = new ScoreComparator();
			RecordEnumeration enumeration = store
					.enumerateRecords(null, comparator, false);
			int nrecs = enumeration.numRecords();

			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			DataOutputStream dout = new DataOutputStream(bout);
			dout.writeUTF(scoreEntry.name);
			dout.writeInt(scoreEntry.score);
			byte bytes[] = bout.toByteArray();
			int recordId = 0;

			// Under five records the new entry is simply added, whatever its score.
			if (nrecs < 5) {
				recordId = store.addRecord(bytes, 0, bytes.length);
			} else {
				// With five or more, previousRecordId on a fresh enumeration gives the last,
				// lowest-ranked record; it is overwritten only when the new score is strictly
				// higher, so a tie keeps the older entry.
				recordId = enumeration.previousRecordId();
				byte buff[] = store.getRecord(recordId);
				ByteArrayInputStream bis = new ByteArrayInputStream(buff);
				DataInputStream din = new DataInputStream(bis);
				din.readUTF();
				int score = din.readInt();
				if (score < scoreEntry.score) {
					store.setRecord(recordId, bytes, 0, bytes.length);
				}
			}
			enumeration.destroy();
		} catch (RecordStoreNotOpenException rsnoe) {
		} catch (RecordStoreFullException rsfe) {
		} catch (RecordStoreException rse) {
		} catch (IOException ioe) {
		}
	}

	public final Vector loadScores() {
		Vector scoreList = new Vector();
		try {
			ScoreComparator comparator = new ScoreComparator();
			RecordEnumeration recordEnum = store.enumerateRecords(null,
					comparator, false);
			while (recordEnum.hasNextElement()) {
				byte[] currentRecord = recordEnum.nextRecord();
				DataInputStream dis = new DataInputStream(
						new ByteArrayInputStream(currentRecord));
				ScoreEntry e = new ScoreEntry();
				e.name = dis.readUTF();
				e.score = dis.readInt();
				scoreList.addElement(e);
			}
			recordEnum.destroy();
		} catch (IOException ex) {
		} catch (InvalidRecordIDException ex) {
		} catch (RecordStoreNotOpenException ex) {
		} catch (RecordStoreException ex) {
		}

		// On a caught error the list holds the entries read so far, possibly none.
		return scoreList;
	}
}
