/*
 * Holds one short id, fixed when the object is created.
 */
package game.core2;

public final class PartRef {

    public final short id;

    public PartRef(short id) {
        this.id = id;
    }
}
