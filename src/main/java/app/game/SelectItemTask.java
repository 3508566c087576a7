/*
 * When executed, uses the wrapped item by passing its id to GameWorld.useItem.
 */
package app.game;

public final class SelectItemTask implements Task {

    private final Item item;

    SelectItemTask(final Item item) {
        this.item = item;
    }

    public final void execute() {
        GameWorld.useItem(this.item.id);
    }
}
