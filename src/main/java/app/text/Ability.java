/*
 * Pairs an ability id with the name that toString shows in lists.
 */
package app.text;

public final class Ability {

    public final int id;
    public final String name;

    public Ability(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
