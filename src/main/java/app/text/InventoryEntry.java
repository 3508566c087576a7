/*
 * Pairs an item id with a count that Inventory.setEntry updates in place.
 */
package app.text;

public final class InventoryEntry {

    public final int id;
    public int count;

    public InventoryEntry(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
