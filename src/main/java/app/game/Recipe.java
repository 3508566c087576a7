package app.game;

/**
 * What a crafted item takes: amounts[i] of itemIds[i].
 */
public final class Recipe {

    public int recipeId;
    public String name;
    public int[] itemIds;
    public int[] amounts;
}
