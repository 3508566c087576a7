/*
 * A recipe's id and name, with arrays of item ids and amounts.
 */
package unnamed;

public final class Recipe {

    public int id;
    public String name;
    public int[] itemIds;
    public int[] amounts;
}
