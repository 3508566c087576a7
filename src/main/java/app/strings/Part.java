/*
 * Holds a short id that is fixed at construction.
 */
package app.strings;

public final class Part {

    public final short id;

    public Part(short id) {
        this.id = id;
    }
}
