/*
 * Pairs a fixed item id with an amount that callers may change.
 */
package game.core;

public final class StockEntry {

    public final int id;
    public int amount;

    public StockEntry(int id, int amount) {
        this.id = id;
        this.amount = amount;
    }
}
