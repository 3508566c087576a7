/*
 * Wraps a single short id that is fixed at construction.
 */
package unnamed;

public final class UnitInfo {

    public final short id;

    public UnitInfo(short id) {
        this.id = id;
    }
}
