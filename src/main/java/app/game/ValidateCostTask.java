/*
 * Checks that the inventory holds each recipe ingredient in the required amount, then crafts the
 * recipe and refreshes the result screen. Ids below 50 are materials, ids from 50 to 99 are gems
 * named by kind and level, and ids from 100 up are items. The first shortfall shows an alert with
 * that ingredient's name and stops without crafting.
 */
package app.game;

public final class ValidateCostTask implements Task {

    private final Recipe recipe;

    ValidateCostTask(final Recipe recipe) {
        this.recipe = recipe;
    }

    public final void execute() {
        for (int i = 0; i < this.recipe.itemIds.length; ++i) {
            String name;
            Stock stock;
            if (this.recipe.itemIds[i] < 100) {
                stock = Inventory.findMaterial(this.recipe.itemIds[i]);
                if (this.recipe.itemIds[i] < 50) {
                    name = Materials.getMaterial(this.recipe.itemIds[i]).name;
                } else if (Materials.getGem(this.recipe.itemIds[i]).kind == 1) {
                    name = Texts.firstKindLabel + " " + Materials.getGem(this.recipe.itemIds[i]).level;
                } else if (Materials.getGem(this.recipe.itemIds[i]).kind == 2) {
                    name = Texts.secondKindLabel + " " + Materials.getGem(this.recipe.itemIds[i]).level;
                } else {
                    // A gem of any other kind gets an empty name, so its alert shows only the
                    // prefix.
                    name = "";
                }
            } else {
                stock = Inventory.findItem(this.recipe.itemIds[i]);
                name = Inventory.getItemInfo(this.recipe.itemIds[i]).name;
            }
            // A required amount of 3 fails when the stock holds 2 or when no stock entry exists.
            if (stock == null || stock.count < this.recipe.amounts[i]) {
                Ui.showAlert(Texts.missingPrefix + name);
                return;
            }
        }
        Workshop.getInstance().craft(this.recipe.recipeId);
        ResultScreen.getInstance().refresh();
    }
}
