package game.core;

public final class BattleEntry {

    final Hero hero;
    final byte type;
    final byte count;
    final int amount;
    final short extra;

    public BattleEntry(Hero hero, byte type, byte count, int amount, short extra) {
        this.hero = hero;
        this.type = type;
        this.count = count;
        this.amount = amount;
        this.extra = extra;
    }

    public String toString() {
        return hero.name + " " + type + "/" + count + " " + amount + " +" + extra;
    }
}
