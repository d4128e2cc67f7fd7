/*
 * Keeps the high-score table in a record store named Scores, holding at most five entries. Each
 * entry is a UTF-encoded name followed by an int score. Callers must call open before saveScore or
 * loadScores and close afterwards, since both methods work on the store field that open sets. Both
 * read records through an enumeration ordered by ScoreComparator, so the load order and the choice
 * of which record to replace come from that comparator. Storage and decoding errors are caught and
 * dropped.
 */
package logik;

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

public final class ScoreStore
{
    /**
     * Set by open; stays null if opening fails.
     */
    private RecordStore store;


    public final void open()
    {
        try
        {
            // The true flag creates the store on first use, so an empty table is not an error.
            store = RecordStore.openRecordStore("Scores", true);
        }
        catch (RecordStoreFullException rsfe)
        {
            rsfe.printStackTrace();
        }
        catch (RecordStoreNotFoundException rsnfe)
        {
            rsnfe.printStackTrace();
        }
        catch (RecordStoreException rse)
        {
            rse.printStackTrace();
        }
    }


    public final void close()
    {
        try
        {
            store.closeRecordStore();
        }
        catch (RecordStoreNotOpenException rsnoe)
        {
            rsnoe.printStackTrace();
        }
        catch (RecordStoreException rse)
        {
            rse.printStackTrace();
        }
    }


    public final void saveScore(ScoreEntry scoreEntry)
    {
        byte[] entryData;
        int lowestScore;
        try 
        {
            ScoreComparator comparator = new ScoreComparator(this);
            // Records are ordered by ScoreComparator. Walked forward to its end, the enumeration
            // gives the last record in that order.
            RecordEnumeration enumeration = store.enumerateRecords(null, comparator, false);

            // Serialized in the same order loadScores reads it: name first, then score.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(baos);
            data.writeUTF(scoreEntry.getName());
            data.writeInt(scoreEntry.getScore());
            entryData = baos.toByteArray();
            
            // at most five scores are kept; beyond that an existing record is overwritten
            if (enumeration.numRecords() < 5) 
            {
                store.addRecord(entryData, 0, entryData.length);
            }
            else
            {
                int id = 0;
                while (enumeration.hasNextElement())
                {
                    id = enumeration.nextRecordId();
                }
                byte[] scoreData = store.getRecord(id);

                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(scoreData));
                dis.readUTF();
                lowestScore = dis.readInt();
                // Only a strictly greater score replaces the record. If that last record holds 40,
                // a new 55 overwrites it and a new 40 is discarded, so the count stays at five.
                if (lowestScore < scoreEntry.getScore())
                {
                    store.setRecord(id, entryData, 0, entryData.length);
                }
            }
            enumeration.destroy();
        }
        catch (RecordStoreNotOpenException rsnoe)
        {
        }
        catch (RecordStoreFullException rsfe)
        {
        }
        catch (RecordStoreException rse)
        {
        }
        catch (IOException ioe)
        {
        }
    }


    public final Vector loadScores()
    {
        // Returned as built so far: an empty store gives an empty Vector, and a failure partway
        // keeps the entries already read.
        Vector scores = new Vector();
        try
        {
            byte[] scoreData;
            ScoreComparator comparator = new ScoreComparator(this);
            RecordEnumeration enumeration = store.enumerateRecords(null, comparator, false);
            // Entries come out in the comparator's order, and the Vector keeps that order.
            while (enumeration.hasNextElement())
            {
                scoreData = enumeration.nextRecord();
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(scoreData));
                // Decoded with the same name-then-score layout that saveScore writes.
                ScoreEntry scoreEntry = new ScoreEntry();
                scoreEntry.setName(data.readUTF());
                scoreEntry.setScore(data.readInt());
                scores.addElement(scoreEntry);
            }
            enumeration.destroy();
        }
        catch (IOException ioe)
        {
        }
        catch (InvalidRecordIDException irie)
        {
        }
        catch (RecordStoreNotOpenException rsnpe)
        {
        }
        catch (RecordStoreException rse)
        {
        }
        return scores;
    }
}
