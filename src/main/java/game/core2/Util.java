/*
 * Gathers shared helpers: random numbers, one-string storage per key in a record store, reading
 * rows of one kind from the bundled data file, and splitting at a single character. The storage
 * pair works as a key-value store, one record per store, and the data reader builds on split.
 */
package game.core2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class Util {

    /**
     * One generator shared by every caller of random(n).
     */
    private static final Random random = new Random();

    // this copy's letter before each record store's name, so that no two copies share a store
    static final String STORE_PREFIX = "e";

    /**
     * Returns a value from 0 to n - 1; nextInt throws IllegalArgumentException when n is zero or
     * negative.
     */
    public static int random(int n) {
        return random.nextInt(n);
    }

    public static String loadString(String key) {
        try {
            // Passing false means a key never saved throws RecordStoreNotFoundException, which the
            // catch below turns into null.
            RecordStore store = RecordStore.openRecordStore(STORE_PREFIX + key, false);
            // Only record 1 is read; an existing store with no records also gives null.
            String value = store.getNumRecords() > 0 ? new String(store.getRecord(1), "UTF-8") : null;
            store.closeRecordStore();
            return value;
        } catch (Exception ex) {
            return null;
        }
    }

    public static void saveString(String key, String value) {
        try {
            // Passing true creates the store on the first save of a key.
            RecordStore store = RecordStore.openRecordStore(STORE_PREFIX + key, true);
            byte[] data = value.getBytes("UTF-8");
            // The first save adds the record, which is record 1 in a new store; later saves
            // overwrite record 1, so loadString reads the latest value.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            // A failed save is printed, not thrown, so the caller cannot tell that the value was
            // not stored.
            ex.printStackTrace();
        }
    }

    // the rows of the data file that begin with kind, split at spaces, without the kind
    public static Vector readData(String kind) {
        Vector rows = new Vector();
        try {
            // When the resource is absent, getResourceAsStream returns null, the read throws, and
            // an empty vector is returned.
            InputStream in = Util.class.getResourceAsStream("/game/core2/data.txt");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes.write(b);
            }
            in.close();
            // The whole file is decoded at once; trimming each line below also strips a trailing
            // carriage return.
            String[] lines = split(new String(bytes.toByteArray(), "UTF-8"), '\n');
            for (int i = 0; i < lines.length; ++i) {
                // Fields are split at single spaces, so two spaces in a row give an empty field.
                String[] fields = split(lines[i].trim(), ' ');
                // With kind "action", the line "action 3 Heal" gives the row {"3", "Heal"}; a line
                // with only the kind gives an empty row.
                if (fields[0].equals(kind)) {
                    String[] row = new String[fields.length - 1];
                    System.arraycopy(fields, 1, row, 0, row.length);
                    rows.addElement(row);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rows;
    }

    /**
     * Never returns an empty array. For example, "a b" gives {"a", "b"}, "a  b" gives {"a", "",
     * "b"}, "" gives {""}, and a trailing separator adds an empty last part.
     */
    public static String[] split(String s, char separator) {
        Vector parts = new Vector();
        int start = 0;
        // After each part, the search resumes just past the separator it found.
        for (int end = s.indexOf(separator); end != -1; end = s.indexOf(separator, start)) {
            parts.addElement(s.substring(start, end));
            start = end + 1;
        }
        // The text after the last separator, or the whole string when there is none, is always
        // added.
        parts.addElement(s.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
