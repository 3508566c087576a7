/*
 * Loads the chat name and index once, when the class loads, and saves the index each time it is
 * set.
 */
package app.strings;

/**
 * The chat name and index that the name chain saves.
 */
public final class Profile {

    public static final String nameKey = "chatName";
    private static final String indexKey = "chatIndex";
    public static String name;
    public static int index;

    static {
        initStatics();
    }

    /**
     * The index is stored as its decimal string, which initStatics parses back.
     */
    public static void setIndex(int value) {
        index = value;
        Utils.saveString(indexKey, Integer.toString(value));
    }

    public static void initStatics() {
        name = Utils.loadString(nameKey);
        try {
            index = Integer.parseInt(Utils.loadString(indexKey));
        } catch (NumberFormatException ex) {
            // Any saved value Integer.parseInt rejects, null included, falls back to index 5.
            index = 5;
        }
    }
}
