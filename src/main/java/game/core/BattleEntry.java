/*
 * Battle log line, built once in the constructor; hero "Orc" with type 2, count 1, amount 40 and
 * extra 5 gives "Orc 2/1 40 +5".
 */
package game.core;

public final class BattleEntry {

    private final String text;

    public BattleEntry(Hero hero, byte type, byte count, int amount, short extra) {
        text = hero.name + " " + type + "/" + count + " " + amount + " +" + extra;
    }

    public String toString() {
        return text;
    }
}
