/*
 * Checks each required resource against the inventory in order. It crafts the recipe and closes
 * the list dialog only when all are met. The first shortfall shows a not-enough message and stops.
 */
package game.core;

public final class ResourceCheckTask implements Task {
	private final Recipe requirements;

	ResourceCheckTask(final Recipe requirements) {
		this.requirements = requirements;
	}

	public final void execute() {
		for (int resourceIndex = 0; resourceIndex < requirements.resourceIds.length; resourceIndex++) {
			String errorMessage = "";
			final StockEntry resource;
			// Ids below 50 are basic resources, 50 to 99 are special ones labelled by their
			// upgrade or build level, and 100 and up are items. A special kind other than 1 or 2
			// gets an empty label. An item 120 needing 3 with 2 held shows its name.
			if (requirements.resourceIds[resourceIndex] < 100) {
				resource = Inventory.findResource(requirements.resourceIds[resourceIndex]);
				if (requirements.resourceIds[resourceIndex] < 50) {
					errorMessage = ResourceTypes
							.getBasic(requirements.resourceIds[resourceIndex]).name;
				} else {
					if (ResourceTypes.getSpecial(
							requirements.resourceIds[resourceIndex]).kind == 1) {
						errorMessage = Texts.upgradeLabel + " "
								+ ResourceTypes.getSpecial(requirements.resourceIds[resourceIndex]).level;
					} else {
						if (ResourceTypes.getSpecial(
								requirements.resourceIds[resourceIndex]).kind == 2) {
							errorMessage = Texts.buildLabel + " "
									+ ResourceTypes.getSpecial(requirements.resourceIds[resourceIndex]).level;
						}
					}
				}
			} else {
				resource = Inventory.findItem(requirements.resourceIds[resourceIndex]);
				errorMessage = Inventory.getItemType(requirements.resourceIds[resourceIndex]).name;
			}
			if (resource == null
					|| resource.amount < requirements.amounts[resourceIndex]) {
				Ui.showMessage(Texts.notEnough + errorMessage);
				return;
			}
		}
		Crafting.getInstance().craft(requirements.id);
		ListDialog.getInstance().close();
	}
}
