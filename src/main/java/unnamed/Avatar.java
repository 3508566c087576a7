/*
 * A Sprite for one player: name, state kind, layer, health percent from 100, group and status
 * numbers, value slots and a list of units. toString gives "name #id", for example "x #7".
 */
package unnamed;

import java.util.Vector;

public final class Avatar extends Sprite {

    public String name = "";
    // the state that GameState.setPlayerKind gives it; 2 and 13 take part in formations
    public byte kind;
    public byte layer;
    /**
     * Starts at 100, a full percentage.
     */
    public byte healthPercent = 100;
    public short guildId;
    public short status;
    public short optionValue;
    public int value;
    public final int[] values = new int[3];
    /**
     * addUnit appends here; duplicates are kept.
     */
    public final Vector units = new Vector();

    public void setName(String name) {
        this.name = name;
    }

    public void addUnit(UnitInfo unit) {
        units.addElement(unit);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String toString() {
        return name + " #" + id;
    }
}
