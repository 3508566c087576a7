/*
 * Pairs a fixed id with a name; the name is also its string form.
 */
package game.core;

public final class Target {

    public final int id;
    public final String name;

    public Target(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
