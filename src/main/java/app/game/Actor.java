/*
 * A sprite that carries the name, team, health, level, score, coin and wallet values that the
 * world screen lists, plus its parts; toString gives the name and the id.
 */
package app.game;

import java.util.Vector;

public final class Actor extends Sprite {

    public String name = "";
    // the state that GameWorld.setActorState gives it; 2 and 13 take part in activities
    public byte actorType;
    public byte team;
    public byte health = 100;
    public short level;
    public short score;
    public short bonusValue;
    public int coins;
    /**
     * The world screen shows wallet[2] as gems.
     */
    public final int[] wallet = new int[3];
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
