/*
 * Checks each ingredient of a recipe against inventory in order and, at the first one missing or
 * short, shows the missing text with its label and stops; only when all pass does it craft the
 * recipe and dismiss the result dialog.
 */
package app.text;

public final class RequirementCheck implements Action {
private final Recipe requirements;

RequirementCheck(Recipe requirements) {
this.requirements = requirements;
}

public final void execute() {
        int index = 0;



        while (index < this.requirements.ingredientIds.length) {
            final String label;
            final InventoryEntry requirement;
            // Ids below 100 are materials found with findMaterial: below 50 they are labelled by
            // catalog name, 50 to 99 by gem type label and level, or empty for other gem types;
            // ids of 100 and up are items.
            if (this.requirements.ingredientIds[index] < 100) {
                requirement = Inventory.findMaterial(this.requirements.ingredientIds[index]);
                if (this.requirements.ingredientIds[index] < 50) {
                    label = Catalog.getMaterial(this.requirements.ingredientIds[index]).name;
                }
                else if (Catalog.getGem(this.requirements.ingredientIds[index]).type == 1) {
                    label = String.valueOf(new StringBuffer(String.valueOf(Lang.firstTypeLabel)).append(" ").append(Catalog.getGem(this.requirements.ingredientIds[index]).level));
                }
                else if (Catalog.getGem(this.requirements.ingredientIds[index]).type == 2) {
                    label = String.valueOf(new StringBuffer(String.valueOf(Lang.secondTypeLabel)).append(" ").append(Catalog.getGem(this.requirements.ingredientIds[index]).level));
                }
                else {
                    label = "";
                }
            }
            else {
                requirement = Inventory.findItem(this.requirements.ingredientIds[index]);
                label = Inventory.getItemInfo(this.requirements.ingredientIds[index]).name;
            }
            // A null entry counts as missing; amounts must line up index by index with
            // ingredientIds.
            if (requirement == null || requirement.count < this.requirements.amounts[index]) {
                Gui.showMessage(String.valueOf(new StringBuffer(String.valueOf(Lang.missingText)).append(label)));
                return;
            }
            ++index;
        }
        Workshop.getInstance().craft(this.requirements.id);
        ResultDialog.getInstance().dismiss();
}
}
