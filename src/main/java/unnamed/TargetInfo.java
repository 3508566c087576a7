/*
 * An id paired with a display name. toString returns the name, so lists that hold these objects
 * show the name.
 */
package unnamed;

public final class TargetInfo {

    public final int id;
    public final String name;

    public TargetInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
