/*
 * Holds a recipe's id, its name, and arrays of item ids and amounts.
 */
package game.core2;

public final class Recipe {

    public int recipeId;
    public String name;
    public int[] itemIds, amounts;
}
