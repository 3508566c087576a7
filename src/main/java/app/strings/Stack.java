/*
 * An item id paired with a count that can change.
 */
package app.strings;

public final class Stack {

    public final int id;
    public int count;

    public Stack(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
