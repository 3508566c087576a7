package app.text;

public final class RemoveItemAction implements Action {
private final Item item;

RemoveItemAction(Item item) {
this.item = item;
}

/**
 * The id is read from the item when the action runs, not when it was created.
 */
public final void execute() {
        World.removeItem(this.item.id);
}
}
