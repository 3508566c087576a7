package game.core2;

/**
 * Checks stock for every ingredient before crafting. The first shortage shows a message and aborts
 * without crafting.
 */
public final class CostCheckTask implements Task {
   private final Recipe spec;

   CostCheckTask(Recipe spec) {
      this.spec = spec;
   }

   @Override
   public void execute() {
      for (int i = 0; i < this.spec.itemIds.length; i++) {
         StockEntry locked;
         String tooltip = "";
         // Ids under 100 are items (under 50 basic, otherwise special); 100 and above are
         // equipment.
         if (this.spec.itemIds[i] < 100) {
            locked = Inventory.findItem(this.spec.itemIds[i]);
            if (this.spec.itemIds[i] < 50) {
               tooltip = ItemTypes.getBasic(this.spec.itemIds[i]).name;
            } else {
               // Special kinds other than 1 or 2 leave the tooltip empty.
               if (ItemTypes.getSpecial(this.spec.itemIds[i]).kind == 1) {
                  tooltip = Texts.kindOnePrefix
                        + " " + ItemTypes.getSpecial(this.spec.itemIds[i]).amount;
               } else if (ItemTypes.getSpecial(this.spec.itemIds[i]).kind == 2) {
                  tooltip = Texts.kindTwoPrefix
                        + " " + ItemTypes.getSpecial(this.spec.itemIds[i]).amount;
               }
            }
         } else {
            locked = Inventory.findEquipment(this.spec.itemIds[i]);
            tooltip = Inventory.getEquipment(this.spec.itemIds[i]).name;
         }
         // amounts must be at least as long as itemIds.
         if (locked == null || locked.count < this.spec.amounts[i]) {
            Screen.showMessage(Texts.notEnoughPrefix
                  + tooltip);
            return;
         }
      }
      Crafting.getInstance().craft(this.spec.recipeId);
      ListDialog.getInstance().close();
   }
}
