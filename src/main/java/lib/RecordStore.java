package lib;

import javax.microedition.rms.RecordStoreException;

/**
 * Opens the MIDP record stores of the six copies, each under its own letter, so that no two
 * copies share a store.
 */
public final class RecordStore {

    private RecordStore() {
    }

    private static javax.microedition.rms.RecordStore open(final String letter, final String name, final boolean create)
            throws RecordStoreException {
        return javax.microedition.rms.RecordStore.openRecordStore(letter + name, create);
    }

    public static javax.microedition.rms.RecordStore apenRecordStore(final String name, final boolean create) throws RecordStoreException {
        return open("a", name, create);
    }

    public static javax.microedition.rms.RecordStore bpenRecordStore(final String name, final boolean create) throws RecordStoreException {
        return open("b", name, create);
    }

    public static javax.microedition.rms.RecordStore cpenRecordStore(final String name, final boolean create) throws RecordStoreException {
        return open("c", name, create);
    }

    public static javax.microedition.rms.RecordStore dpenRecordStore(final String name, final boolean create) throws RecordStoreException {
        return open("d", name, create);
    }

    public static javax.microedition.rms.RecordStore epenRecordStore(final String name, final boolean create) throws RecordStoreException {
        return open("e", name, create);
    }

    public static javax.microedition.rms.RecordStore fpenRecordStore(final String name, final boolean create) throws RecordStoreException {
        return open("f", name, create);
    }
}
