/*
 * A movable game object with a name, a kind, display values, three stats and a growing list of
 * body parts. toString gives the name and the id, as in "name #12".
 */
package app.text;

import java.util.Vector;

public final class Actor extends MovableObject {

    public String name = "";
    // the state that World.setActorState gives it; 2 and 13 take part in activities
    public byte kind;
    public byte direction;
    /**
     * Starts full at 100.
     */
    public byte hpPercent = 100;
    public short level;
    public short rank;
    public short eventValue;
    public int health;
    public final int[] stats = new int[3];
    public final Vector parts = new Vector();

    public void setName(String name) {
        this.name = name;
    }

    public void addPart(BodyPart part) {
        parts.addElement(part);
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public String toString() {
        return name + " #" + id;
    }
}
