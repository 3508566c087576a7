/*
 * Keeps the chat name and interval in memory and in the string store, and loads both once when the
 * class initializes.
 */
package app.text;

public final class Settings {

    public static final String nameKey = "chatName";
    private static final String intervalKey = "chatInterval";
    public static String name;
    public static int interval;

    static {
        initStatics();
    }

    public static void setInterval(int value) {
        interval = value;
        Util.saveString(intervalKey, Integer.toString(value));
    }

    // reads both settings back from the store; an unsaved interval is 5
    public static void initStatics() {
        name = Util.loadString(nameKey);
        try {
            // A missing value makes parseInt throw, as does a non-numeric one, and either case
            // falls back to 5.
            interval = Integer.parseInt(Util.loadString(intervalKey));
        } catch (NumberFormatException ex) {
            interval = 5;
        }
    }
}
