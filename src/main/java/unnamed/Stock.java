/*
 * An item id, fixed at construction, paired with a count that can change.
 */
package unnamed;

public final class Stock {

    public final int id;
    public int count;

    public Stock(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
