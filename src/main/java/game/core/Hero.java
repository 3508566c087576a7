/*
 * A unit with a name, stats, money, three resource counts and an equipment list; units are matched
 * by id.
 */
package game.core;

import java.util.Vector;

public final class Hero extends Actor {

    public String name = "";
    // set by GameWorld.setUnitState; heroes in 2 and 13 walk routes
    public byte state;
    public byte kind;
    /**
     * Health starts at 100.
     */
    public byte health = 100;
    public short power;
    public short speed;
    public short diceCount;
    public int money;
    public final int[] resources = new int[3];
    public final Vector equipment = new Vector();

    public void setName(String name) {
        this.name = name;
    }

    public void addEquipment(Equipment item) {
        equipment.addElement(item);
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String toString() {
        // Gives "name #id"; with the default empty name, id 7 shows as " #7".
        return name + " #" + id;
    }
}
