package app.strings;

public final class InfoEntry {

    final Unit unit;
    final byte type;
    final byte priority;
    final int infoId;
    final short value;

    public InfoEntry(Unit unit, byte type, byte priority, int infoId, short value) {
        this.unit = unit;
        this.type = type;
        this.priority = priority;
        this.infoId = infoId;
        this.value = value;
    }

    public String toString() {
        return unit.name + " " + type + "/" + priority + " " + infoId + " +" + value;
    }
}
