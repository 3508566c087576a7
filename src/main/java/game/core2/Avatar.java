/*
 * A map object that holds an avatar's name, kind, rank, health percentage, icon, frame and event
 * numbers, money, three stats and a list of part references.
 */
package game.core2;

import java.util.Vector;

public final class Avatar extends MapObject {

    public String name = "";
    // the state that World.setAvatarState gives it; 2 and 13 take part in actions
    public byte kind, rank;
    /**
     * A new avatar starts at full health.
     */
    public byte hpPercent = 100;
    public short iconId, frameId, eventPoints;
    public int money;
    public final int[] stats = new int[3];
    public final Vector parts = new Vector();

    public void setName(String name) {
        this.name = name;
    }

    public void addPart(PartRef part) {
        parts.addElement(part);
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Shows the name and then the id, for example "Ann #3".
     */
    public String toString() {
        return name + " #" + id;
    }
}
