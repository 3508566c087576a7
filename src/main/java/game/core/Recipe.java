/*
 * Plain recipe data: an id, a name, and int arrays of resource ids and amounts.
 */
package game.core;

public final class Recipe {

    public int id;
    public String name;
    public int[] resourceIds;
    public int[] amounts;
}
