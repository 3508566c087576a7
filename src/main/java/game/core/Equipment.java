/*
 * Holder of one short id that is fixed when the object is built.
 */
package game.core;

public final class Equipment {

    public final short id;

    public Equipment(short id) {
        this.id = id;
    }
}
