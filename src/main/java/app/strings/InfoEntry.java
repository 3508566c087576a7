/*
 * Fixes the display text once at construction, for example "Orc 2/1 40 +5".
 */
package app.strings;

public final class InfoEntry {

    private final String text;

    public InfoEntry(Unit unit, byte type, byte priority, int infoId, short value) {
        text = unit.name + " " + type + "/" + priority + " " + infoId + " +" + value;
    }

    public String toString() {
        return text;
    }
}
