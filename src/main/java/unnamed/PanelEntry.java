package unnamed;

public final class PanelEntry {

    final Avatar owner;
    final byte uType;
    final byte uTab;
    final int item;
    final short count;

    public PanelEntry(Avatar owner, byte uType, byte uTab, int item, short count) {
        this.owner = owner;
        this.uType = uType;
        this.uTab = uTab;
        this.item = item;
        this.count = count;
    }

    public String toString() {
        return owner.name + " " + uType + "/" + uTab + " " + item + " +" + count;
    }
}
