/*
 * Plain recipe record: id, name, and parallel ingredient and amount arrays.
 */
package app.strings;

public final class Recipe {

    public int id;
    public String name;
    public int[] ingredients;
    public int[] amounts;
}
