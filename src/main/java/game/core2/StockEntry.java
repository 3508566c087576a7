/*
 * Holds an item id, fixed at construction, and a count that callers may change in place.
 */
package game.core2;

public final class StockEntry {

    public final int id;
    public int count;

    public StockEntry(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
