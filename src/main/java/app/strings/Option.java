/*
 * An id with a name; toString returns the name so lists show it.
 */
package app.strings;

public final class Option {

    public final int id;
    public final String name;

    public Option(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
