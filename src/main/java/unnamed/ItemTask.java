/*
 * Task that asks the game state to use the wrapped item's id.
 */
package unnamed;

public final class ItemTask implements Task
{
    private final Item i;

    ItemTask(Item i_)
    {
        i = i_;
    }

    @Override
    public final void execute()
    {
        GameState.useItem(i.itemId);
    }
}
