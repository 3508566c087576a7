/*
 * Holds a recipe's id, name, ingredient ids and amounts, with no behaviour.
 */
package app.text;

public final class Recipe {

    public int id;
    public String name;
    public int[] ingredientIds;
    public int[] amounts;
}
