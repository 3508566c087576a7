/*
 * Checks that the inventory holds every amount a recipe asks for, and crafts the recipe only if
 * every check passes. Each item id decides both where its stock is read and how its name is built
 * for the shortage message. The first short item shows a message and stops the task, so nothing is
 * crafted and the info panel stays open.
 */
package unnamed;

public final class CostCheckTask implements Task
{
    private final Recipe cost;

    CostCheckTask(Recipe cost)
    {
        this.cost = cost;
    }

    @Override
    public final void execute()
    {
        for (int i = 0; i < cost.itemIds.length; ++i)
        {
            String str = "";
            Stock amount;

            // Ids below 100 are read from material stock. Ids below 50 use the material's name.
            // Ids 50 to 99 use a special entry, shown as the type 1 or type 2 label followed by
            // its level. A special of any other type leaves the name empty.
            if (cost.itemIds[i] < 100)
            {
                amount = Inventory.getMaterialStock(cost.itemIds[i]);

                if (cost.itemIds[i] < 50)
                    str = MaterialTable.getMaterial(cost.itemIds[i]).name;
                else if (MaterialTable.getSpecial(cost.itemIds[i]).type == 1)
                    str = Texts.typeOneLabel + " " + MaterialTable.getSpecial(cost.itemIds[i]).level;
                else if (MaterialTable.getSpecial(cost.itemIds[i]).type == 2)
                    str = Texts.typeTwoLabel + " " + MaterialTable.getSpecial(cost.itemIds[i]).level;
            }
            else
            {
                amount = Inventory.getResourceStock(cost.itemIds[i]);
                str = Inventory.getResource(cost.itemIds[i]).name;
            }

            // A missing stock entry counts as not enough. Amounts are matched to itemIds by index,
            // so amounts must be at least as long as itemIds.
            if (amount == null || amount.count < cost.amounts[i])
            {
                Gui.showMessage(Texts.notEnoughPrefix + str);
                return;
            }
        }

        Workshop.getInstance().craft(cost.id);
        InfoPanel.getInstance().close();
    }
}
