/*
 * Crafting screen, built once on first use. Its constructor reads the "recipe" rows of the data
 * file into Recipe objects. update lists each recipe with, per resource, the amount held against
 * the amount needed. Command 1, the one given to the middle soft key, runs a ResourceCheckTask on
 * the recipe under the cursor, and craft sends a CRAFT packet with a recipe id over the
 * Connection.
 */
package game.core;

import java.io.IOException;
import java.util.Vector;

public final class Crafting extends ScreenBase {

    static final int CRAFT = 31;
    private static Crafting instance;
    private final Vector recipes = new Vector();

    private Crafting() {
        title = Texts.craftingTitle;
        leftKey = new SoftKey(Texts.backLabel, BACK);
        middleKey = new SoftKey(Texts.craftLabel, 1);
        Vector rows = Util.readData("recipe");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            Recipe recipe = new Recipe();
            // A row after its kind is id, name, then id:amount pairs; "4 Rope 2:3 5:1" gives id 4,
            // name Rope, resources {2,5} and amounts {3,1}, lined up by index k-2.
            recipe.id = Integer.parseInt(row[0]);
            recipe.name = row[1];
            recipe.resourceIds = new int[row.length - 2];
            recipe.amounts = new int[row.length - 2];
            for (int k = 2; k < row.length; ++k) {
                String[] pair = Util.split(row[k], ':');
                recipe.resourceIds[k - 2] = Integer.parseInt(pair[0]);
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
            packet.output.writeInt(recipeId);
        } catch (IOException e) {
        }
        Connection.getInstance().send(packet);
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < recipes.size(); ++i) {
            Recipe recipe = (Recipe) recipes.elementAt(i);
            StringBuffer row = new StringBuffer(recipe.name);
            for (int k = 0; k < recipe.resourceIds.length; ++k) {
                // A resource with no stock entry counts as 0 held, so a recipe Rope needing 3 of
                // an unheld item named Fiber reads "Rope Fiber 0/3".
                StockEntry stock = Inventory.findItem(recipe.resourceIds[k]);
                row.append(' ').append(Inventory.getItemType(recipe.resourceIds[k]).name).append(' ')
                        .append(stock == null ? 0 : stock.amount).append('/').append(recipe.amounts[k]);
            }
            list.addElement(row.toString());
        }
        // The recipes form the whole cursor list; there are no info rows.
        setRows(list, new Vector());
        super.update();
    }

    public void handleKey(int keyCode, int params) {
        if (keyCode == 1) {
            // The check task gets the recipe at the cursor's index in the list built by update.
            new ResourceCheckTask((Recipe) recipes.elementAt(cursor)).execute();
        } else {
            super.handleKey(keyCode, params);
        }
    }
}
