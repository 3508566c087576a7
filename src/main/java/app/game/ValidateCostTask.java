package app.game;

public final class ValidateCostTask implements Task {

    private final Recipe request;

    ValidateCostTask(final Recipe request) {
        this.request = request;
    }

    public final void execute() {
        // itemIds and amounts are parallel arrays. The first ingredient that is missing or short
        // shows an alert and stops, so craft() runs only if every ingredient passes.
        for (int i = 0; i < this.request.itemIds.length; ++i) {
            String name;
            Stock stock;
            // Ids below 50 are plain materials and ids 50 to 99 are gems labelled by kind and
            // level. Ids of 100 and up are inventory items.
            if (this.request.itemIds[i] < 100) {
                stock = Inventory.findMaterial(this.request.itemIds[i]);
                if (this.request.itemIds[i] < 50) {
                    name = Materials.getMaterial(this.request.itemIds[i]).name;
                } else if (Materials.getGem(this.request.itemIds[i]).kind == 1) {
                    name = Texts.firstKindLabel + " " + Materials.getGem(this.request.itemIds[i]).level;
                } else if (Materials.getGem(this.request.itemIds[i]).kind == 2) {
                    name = Texts.secondKindLabel + " " + Materials.getGem(this.request.itemIds[i]).level;
                } else {
                    // A gem of any other kind gets an empty name in the alert.
                    name = "";
                }
            } else {
                stock = Inventory.findItem(this.request.itemIds[i]);
                name = Inventory.getItemInfo(this.request.itemIds[i]).name;
            }
            if (stock == null || stock.count < this.request.amounts[i]) {
                Ui.showAlert(Texts.missingPrefix + name);
                return;
            }
        }
        Workshop.getInstance().craft(this.request.recipeId);
        ResultScreen.getInstance().refresh();
    }
}
