/*
 * Loads recipes once from the "recipe" data, lists each with held and needed counts, and sends
 * craft requests by recipe id. Construction parses all rows; update reads the inventory on each
 * call; the craft key goes through RequirementCheck before anything is sent.
 */
package app.strings;

import java.io.IOException;
import java.util.Vector;

/**
 * The crafting screen: each recipe with what it takes and what the player holds.
 */
public final class Crafting extends ActiveScreen {

    static final int CRAFT = 31;
    private static Crafting instance;
    private final Vector recipes = new Vector();

    private Crafting() {
        title = Labels.craftingTitle;
        leftCommand = new Command(Labels.backLabel, BACK);
        middleCommand = new Command(Labels.craftLabel, 1);
        Vector rows = Utils.readData("recipe");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            Recipe recipe = new Recipe();
            recipe.id = Integer.parseInt(row[0]);
            recipe.name = row[1];
            // Ingredients follow as separate id and amount fields, so a row of 6 fields gives
            // 6/2-1 = 2 ingredients; an odd trailing field is dropped by the integer division.
            recipe.ingredients = new int[row.length / 2 - 1];
            recipe.amounts = new int[row.length / 2 - 1];
            for (int k = 0; k < recipe.amounts.length; ++k) {
                // Ingredient k sits at fields 2+2k and 3+2k: k=0 reads fields 2 and 3, k=1 reads
                // fields 4 and 5.
                recipe.ingredients[k] = Integer.parseInt(row[2 + 2 * k]);
                recipe.amounts[k] = Integer.parseInt(row[3 + 2 * k]);
            }
            recipes.addElement(recipe);
        }
    }

    public static Crafting getInstance() {
        if (instance == null) {
            instance = new Crafting();
        }
        return instance;
    }

    /**
     * Sends a CRAFT packet holding the recipe id as an int.
     */
    public void craft(int id) {
        Packet p = new Packet(CRAFT);
        try {
            p.writer.writeInt(id);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(p);
    }

    /**
     * Called again to refresh counts; an ingredient never held shows 0, as in "Sword Iron 0/2".
     */
    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < recipes.size(); ++i) {
            Recipe recipe = (Recipe) recipes.elementAt(i);
            String row = recipe.name;
            for (int k = 0; k < recipe.ingredients.length; ++k) {
                Stack stack = Inventory.findItem(recipe.ingredients[k]);
                row += " " + Inventory.getItemInfo(recipe.ingredients[k]).name + " " + (stack == null ? 0 : stack.count) + "/" + recipe.amounts[k];
            }
            list.addElement(row);
        }
        setRows(list, new Vector());
        super.update();
    }

    /**
     * Only command 1 with the cursor on a recipe starts a craft check; everything else, BACK
     * included, goes to the base screen.
     */
    public void onCommand(int n, int n2) {
        if (n == 1 && cursor < recipes.size()) {
            new RequirementCheck((Recipe) recipes.elementAt(cursor)).execute();
        } else {
            super.onCommand(n, n2);
        }
    }
}
