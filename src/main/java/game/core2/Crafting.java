/*
 * The crafting scene. It reads its recipes once from the data file's "recipe" rows, and on every
 * update lists each recipe with, for each ingredient, how many the player holds against how many
 * it needs. The Craft key starts a cost check for the recipe under the cursor. craft() sends a
 * recipe's id to the server as packet 31.
 */
package game.core2;

import java.io.IOException;
import java.util.Vector;

/**
 * The crafting screen: each recipe with what it takes and what the player holds.
 */
public final class Crafting extends SceneBase {

    static final int CRAFT = 31;
    private static Crafting instance;
    private final Vector recipes = new Vector();

    private Crafting() {
        title = Texts.craftingTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
        rightCommand = new Command(Texts.craftLabel, 1);
        Vector rows = Util.readData("recipe");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            Recipe recipe = new Recipe();
            // A row such as "4 Rope 12:3 15:1" gives id 4, name Rope, item ids {12, 15} and
            // amounts {3, 1}; every field after the name must be a number, a colon and a number.
            recipe.recipeId = Integer.parseInt(row[0]);
            recipe.name = row[1];
            recipe.itemIds = new int[row.length - 2];
            recipe.amounts = new int[row.length - 2];
            for (int k = 2; k < row.length; ++k) {
                String[] pair = Util.split(row[k], ':');
                recipe.itemIds[k - 2] = Integer.parseInt(pair[0]);
                recipe.amounts[k - 2] = Integer.parseInt(pair[1]);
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

    public void craft(int recipeId) {
        Packet packet = new Packet(CRAFT);
        try {
            packet.writer.writeInt(recipeId);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < recipes.size(); ++i) {
            Recipe recipe = (Recipe) recipes.elementAt(i);
            StringBuffer row = new StringBuffer(recipe.name);
            for (int k = 0; k < recipe.itemIds.length; ++k) {
                StockEntry stock = Inventory.findItem(recipe.itemIds[k]);
                // An ingredient the player has none of counts as 0, so the row reads for example
                // "Rope Fiber 0/3".
                row.append(' ').append(Inventory.getEquipment(recipe.itemIds[k]).name).append(' ')
                        .append(stock == null ? 0 : stock.count).append('/').append(recipe.amounts[k]);
            }
            list.addElement(row.toString());
        }
        // Only recipe rows are shown; the info list is left empty.
        setRows(list, new Vector());
        super.update();
    }

    public void onKey(int n, int n2) {
        // Key 1 acts only while the cursor is on a recipe; every other key goes to the base scene.
        if (n == 1 && cursor < recipes.size()) {
            new CostCheckTask((Recipe) recipes.elementAt(cursor)).execute();
        } else {
            super.onKey(n, n2);
        }
    }
}
