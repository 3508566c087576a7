/*
 * Immutable row for the info panel; toString gives, for example, "name 1/2 500 +3". owner must not
 * be null.
 */
package unnamed;

public final class PanelEntry {

    final Avatar owner;
    final byte first;
    final byte second;
    final int item;
    final short count;

    public PanelEntry(Avatar owner, byte first, byte second, int item, short count) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.item = item;
        this.count = count;
    }

    public String toString() {
        return owner.name + " " + first + "/" + second + " " + item + " +" + count;
    }
}
