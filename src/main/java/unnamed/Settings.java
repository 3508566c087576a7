/*
 * Holds the name and PIN in static fields. They are loaded from the record stores when the class
 * is initialized and again on each initStatics call, and setPin updates both the field and the
 * store.
 */
package unnamed;

/** The name and PIN that the name chain saves. */
public final class Settings {

    public static final String nameKey = "name";
    private static final String pinKey = "pin";
    public static String name;
    public static int pin;

    static {
        initStatics();
    }

    public static void setPin(int value) {
        pin = value;
        Util.save(pinKey, Integer.toString(value));
    }

    public static void initStatics() {
        name = Util.load(nameKey);
        try {
            pin = Integer.parseInt(Util.load(pinKey));
        } catch (NumberFormatException ex) {
            // A stored PIN that is missing or not a number falls back to 5.
            pin = 5;
        }
    }
}
