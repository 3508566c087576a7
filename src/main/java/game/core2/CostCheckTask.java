/*
 * Checks that the player holds enough of every ingredient in a recipe. Only if all of them pass
 * does it ask crafting to make the recipe and close the list dialog. The first ingredient that
 * falls short shows a not-enough message with its name and ends the check.
 */
package game.core2;

public final class CostCheckTask implements Task {
   private final Recipe recipe;

   CostCheckTask(Recipe recipe) {
      this.recipe = recipe;
   }

   @Override
   public void execute() {
      for (int i = 0; i < this.recipe.itemIds.length; i++) {
         StockEntry stock;
         String name = "";
         // Ids below 100 are looked up as items, and ids below 50 among them are basic types named
         // directly. Ids of 100 and up are equipment.
         if (this.recipe.itemIds[i] < 100) {
            stock = Inventory.findItem(this.recipe.itemIds[i]);
            if (this.recipe.itemIds[i] < 50) {
               name = ItemTypes.getBasic(this.recipe.itemIds[i]).name;
            } else {
               // Special kinds other than 1 or 2 leave the name empty.
               if (ItemTypes.getSpecial(this.recipe.itemIds[i]).kind == 1) {
                  name = Texts.kindOnePrefix
                        + " " + ItemTypes.getSpecial(this.recipe.itemIds[i]).amount;
               } else if (ItemTypes.getSpecial(this.recipe.itemIds[i]).kind == 2) {
                  name = Texts.kindTwoPrefix
                        + " " + ItemTypes.getSpecial(this.recipe.itemIds[i]).amount;
               }
            }
         } else {
            stock = Inventory.findEquipment(this.recipe.itemIds[i]);
            name = Inventory.getEquipment(this.recipe.itemIds[i]).name;
         }
         // A missing stock entry counts as holding none.
         if (stock == null || stock.count < this.recipe.amounts[i]) {
            Screen.showMessage(Texts.notEnoughPrefix
                  + name);
            return;
         }
      }
      Crafting.getInstance().craft(this.recipe.recipeId);
      ListDialog.getInstance().close();
   }
}
