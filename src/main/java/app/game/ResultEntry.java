/*
 * A result row for an actor, with two bytes, an amount and an extra value.
 */
package app.game;

public final class ResultEntry {

    final Actor actor;
    final byte first;
    final byte second;
    final int amount;
    final short extra;

    public ResultEntry(Actor actor, byte first, byte second, int amount, short extra) {
        this.actor = actor;
        this.first = first;
        this.second = second;
        this.amount = amount;
        this.extra = extra;
    }

    /**
     * With first 2, second 5, amount 300 and extra 4, this reads as the actor's name followed by
     * "2/5 300 +4".
     */
    public String toString() {
        return actor.name + " " + first + "/" + second + " " + amount + " +" + extra;
    }
}
