/*
 * Checks every ingredient of the recipe against the inventory. It crafts the recipe and closes the
 * info dialog only when all of them are present in the required amounts.
 */
package app.strings;

public final class RequirementCheck implements Task {
    private final Recipe requirements;

    RequirementCheck(Recipe requirements) {
        this.requirements = requirements;
    }

    public final void execute() {
        for (int i = 0; i < requirements.ingredients.length; i++) {
            Stack res;
            String resourceName = "";

            // Ids below 100 are materials and the rest are items. Below 50 the name comes from the
            // catalog entry. From 50 to 99 the name is a kind label plus the stat amount, and
            // stays empty when the stat type is neither 1 nor 2.
            if (requirements.ingredients[i] < 100) {
                res = Inventory.findMaterial(requirements.ingredients[i]);
                if (requirements.ingredients[i] < 50) {
                    resourceName = Catalog.getEntry(requirements.ingredients[i]).name;
                } else if (Catalog.getStat(requirements.ingredients[i]).type == 1) {
                    resourceName = Labels.firstKindLabel + " " + Catalog.getStat(requirements.ingredients[i]).amount;
                } else if (Catalog.getStat(requirements.ingredients[i]).type == 2) {
                    resourceName = Labels.secondKindLabel + " " + Catalog.getStat(requirements.ingredients[i]).amount;
                }
            } else {
                res = Inventory.findItem(requirements.ingredients[i]);
                resourceName = Inventory.getItemInfo(requirements.ingredients[i]).name;
            }

            // The first shortfall stops the check: needing 3 while holding 2 shows the lacking
            // message and nothing is crafted.
            if (res == null || res.count < requirements.amounts[i]) {
                Ui.showMessage(Labels.lackingLabel + resourceName);
                return;
            }
        }
        Crafting.getInstance().craft(requirements.id);
        InfoDialog.getInstance().close();
    }
}
