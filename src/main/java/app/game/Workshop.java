package app.game;

import java.io.IOException;
import java.util.Vector;

/**
 * The crafting screen: the recipes of the data file, with what each takes and what the player
 * holds of it.
 */
public final class Workshop extends PlayerCanvasBase {

    static final int CRAFT = 31;
    private static Workshop instance;
    private final Vector recipes = new Vector();

    private Workshop() {
        title = Texts.workshopTitle;
        cancelCommand = new MenuCommand(Texts.backLabel, BACK);
        selectCommand = new MenuCommand(Texts.craftLabel, 1);
        final Vector rows = Util.readData("recipe");
        for (int i = 0; i < rows.size(); ++i) {
            final String[] row = (String[]) rows.elementAt(i);
            final Recipe recipe = new Recipe();
            recipe.recipeId = Integer.parseInt(row[0]);
            recipe.name = row[1];
            recipe.itemIds = new int[row.length - 2];
            recipe.amounts = new int[row.length - 2];
            for (int k = 2; k < row.length; ++k) {
                final String[] pair = Util.split(row[k], ':');
                recipe.itemIds[k - 2] = Integer.parseInt(pair[0]);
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

    public final void craft(final int recipeId) {
        final Message message = new Message(CRAFT);
        try {
            message.writer.writeInt(recipeId);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }

    public final void update() {
        final Vector list = new Vector();
        for (int i = 0; i < recipes.size(); ++i) {
            final Recipe recipe = (Recipe) recipes.elementAt(i);
            final StringBuffer row = new StringBuffer(recipe.name);
            for (int k = 0; k < recipe.itemIds.length; ++k) {
                final Stock stock = Inventory.findItem(recipe.itemIds[k]);
                row.append(' ').append(Inventory.getItemInfo(recipe.itemIds[k]).name).append(' ')
                        .append(stock == null ? 0 : stock.count).append('/').append(recipe.amounts[k]);
            }
            list.addElement(row.toString());
        }
        setRows(list, new Vector());
        super.update();
    }

    public final void onCommand(final int n, final int n2) {
        if (n == 1 && cursor < recipes.size()) {
            new ValidateCostTask((Recipe) recipes.elementAt(cursor)).execute();
        } else {
            super.onCommand(n, n2);
        }
    }
}
