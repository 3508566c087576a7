/*
 * Keeps the player name and a number, loaded from the store when the class initializes; setNumber
 * saves as it sets.
 */
package game.core;

public final class Settings {

    public static final String nameKey = "name";
    private static final String numberKey = "number";
    /**
     * It is null when nothing is stored, which GameWorld shows as "-".
     */
    public static String name;
    public static int number;

    static {
        initStatics();
    }

    public static void setNumber(int value) {
        number = value;
        Util.saveString(numberKey, Integer.toString(value));
    }

    // reads both settings back from the store; an unsaved number is 5
    public static void initStatics() {
        name = Util.loadString(nameKey);
        try {
            // A stored value that is not a whole number also falls back to 5.
            number = Integer.parseInt(Util.loadString(numberKey));
        } catch (NumberFormatException e) {
            number = 5;
        }
    }
}
