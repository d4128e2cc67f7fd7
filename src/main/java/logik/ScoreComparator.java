/*
 * Orders score records that each hold a UTF name followed by an int score, highest score first.
 * Equal scores fall back to name order by String.compareTo. For example, (Ann, 50) against (Bob,
 * 70) returns FOLLOWS, so Bob comes first. If either record cannot be read, the pair is reported
 * as equivalent.
 */
package logik;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;

final class ScoreComparator implements RecordComparator {
    
    public final int compare(byte[] rec1, byte[] rec2) {
        
        try{
            //-- pomocne streamy ke zpracovani bytovych poli od ScoreStore
            DataInputStream data1 = new DataInputStream(new ByteArrayInputStream(rec1));
            DataInputStream data2 = new DataInputStream(new ByteArrayInputStream(rec2));

            //-- zisk hodnot (jmeno a skore) v obou polich
            String name1 = data1.readUTF();
            int score1 = data1.readInt();
            String name2 = data2.readUTF();
            int score2 = data2.readInt();

            //-- razeni podle skore sestupne, pri shodnem skore podle jmena
            if(score1 != score2){
                if(score1 > score2){
                    return RecordComparator.PRECEDES;
                }else{
                    return RecordComparator.FOLLOWS;
                }
            }else{
                // Ties use String.compareTo, which orders by character code and is case-sensitive.
                int compareName = name1.compareTo(name2);
                if(compareName == 0){
                    return RecordComparator.EQUIVALENT;
                }else if(compareName < 0){
                    return RecordComparator.PRECEDES;
                }else{
                    return RecordComparator.FOLLOWS;
                }
            }
        }catch(IOException ioe){
        }
        // Reached only when reading a record throws.
        return RecordComparator.EQUIVALENT;
    }

    /**
     * The ScoreStore argument is not kept.
     */
    ScoreComparator(ScoreStore scoreStore) {
    }
    
}
