package game.core2;

/**
 * The name and column count that the name chain saves.
 */
public final class Settings {

    public static final String nameKey = "name";
    private static final String columnsKey = "columns";
    public static String name;
    public static int columns;

    static {
        initStatics();
    }

    public static void setColumns(int value) {
        columns = value;
        Util.saveString(columnsKey, Integer.toString(value));
    }

    // reads both settings back from the store; an unsaved column count is 5
    public static void initStatics() {
        name = Util.loadString(nameKey);
        try {
            columns = Integer.parseInt(Util.loadString(columnsKey));
        } catch (NumberFormatException ex) {
            columns = 5;
        }
    }
}
