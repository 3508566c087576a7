package app.game;

/**
 * The chat name and interval that the name chain saves.
 */
public final class ChatSettings {

    public static final String nameKey = "chatName";
    private static final String intervalKey = "chatInterval";
    public static String name;
    public static int interval;

    static {
        initStatics();
    }

    public static void setInterval(int value) {
        interval = value;
        Util.writeSetting(intervalKey, Integer.toString(value));
    }

    // reads both settings back from the store; an unsaved interval is 5
    public static void initStatics() {
        name = Util.readSetting(nameKey);
        try {
            interval = Integer.parseInt(Util.readSetting(intervalKey));
        } catch (NumberFormatException ex) {
            interval = 5;
        }
    }
}
