/*
 * A unit in the world: a sprite with a name, kind, facing, health, level, coins and extra values,
 * plus attached parts. toString gives the name and id that the list screens show.
 */
package app.strings;

import java.util.Vector;

public final class Unit extends Sprite {

    public String name = "";
    public byte kind;
    public byte facing;
    /**
     * Starts at 100; as a byte it holds at most 127.
     */
    public byte health = 100;
    public short level;
    public short modelId;
    public short modifierValue;
    public int coins;
    /**
     * Three extra values; World.refresh shows index 2 as gems.
     */
    public final int[] values = new int[3];
    public final Vector parts = new Vector();

    public void setName(String name) {
        this.name = name;
    }

    public void addPart(Part part) {
        parts.addElement(part);
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String toString() {
        return name + " #" + id;
    }
}
