/*
 * Crafting screen of the app.text copy, built once on first use. Its constructor reads the
 * "recipe" rows of the data file into Recipe objects. update lists each recipe with, per
 * ingredient, the held count against the count needed. Command 1, the one given to the middle soft
 * key, runs a RequirementCheck on the recipe under the cursor, and craft sends a CRAFT message
 * with a recipe id over the Network.
 */
package app.text;

import java.io.IOException;
import java.util.Vector;

public final class Workshop extends SceneBase {

    static final int CRAFT = 31;
    private static Workshop instance;
    private final Vector recipes = new Vector();

    private Workshop() {
        title = Lang.workshopTitle;
        leftCommand = new SoftKey(Lang.backLabel, BACK);
        middleCommand = new SoftKey(Lang.craftLabel, 1);
        Vector rows = Util.readData("recipe");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            Recipe recipe = new Recipe();
            // A row after its kind is id, name, then id:amount pairs; "4 Rope 2:3 5:1" gives id 4,
            // name Rope, ingredients {2,5} and amounts {3,1}, lined up by index k-2.
            recipe.id = Integer.parseInt(row[0]);
            recipe.name = row[1];
            recipe.ingredientIds = new int[row.length - 2];
            recipe.amounts = new int[row.length - 2];
            for (int k = 2; k < row.length; ++k) {
                String[] pair = Util.split(row[k], ':');
                recipe.ingredientIds[k - 2] = Integer.parseInt(pair[0]);
                recipe.amounts[k - 2] = Integer.parseInt(pair[1]);
            }
            recipes.addElement(recipe);
        }
    }

    public static Workshop getInstance() {
        if (instance == null) {
            instance = new Workshop();
        }
        return instance;
    }

    public void craft(int id) {
        Message message = new Message(CRAFT);
        try {
            message.writer.writeInt(id);
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < recipes.size(); ++i) {
            Recipe recipe = (Recipe) recipes.elementAt(i);
            StringBuffer row = new StringBuffer(recipe.name);
            for (int k = 0; k < recipe.ingredientIds.length; ++k) {
                // An ingredient with no inventory entry counts as 0 held, so a recipe Rope needing
                // 3 of an unheld item named Fiber reads "Rope Fiber 0/3".
                InventoryEntry entry = Inventory.findItem(recipe.ingredientIds[k]);
                row.append(' ').append(Inventory.getItemInfo(recipe.ingredientIds[k]).name).append(' ')
                        .append(entry == null ? 0 : entry.count).append('/').append(recipe.amounts[k]);
            }
            list.addElement(row.toString());
        }
        // The recipes form the whole cursor list; there are no info rows.
        setRows(list, new Vector());
        super.update();
    }

    public void keyAction(int n, int n2) {
        // Acts only while the cursor is on a recipe row; anything else goes to the base handling.
        if (n == 1 && cursor < recipes.size()) {
            new RequirementCheck((Recipe) recipes.elementAt(cursor)).execute();
        } else {
            super.keyAction(n, n2);
        }
    }
}
