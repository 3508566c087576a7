/*
 * One row of a result list: an actor, two byte values, an amount and an item id.
 */
package app.text;

public final class ResultEntry {

    final Actor actor;
    final byte first;
    final byte second;
    final int amount;
    final short itemId;

    public ResultEntry(Actor actor, byte first, byte second, int amount, short itemId) {
        this.actor = actor;
        this.first = first;
        this.second = second;
        this.amount = amount;
        this.itemId = itemId;
    }

    public String toString() {
        // For example, an actor named Hero with 3, 5, 120 and item 7 renders as "Hero 3/5 120 +7".
        return actor.name + " " + first + "/" + second + " " + amount + " +" + itemId;
    }
}
