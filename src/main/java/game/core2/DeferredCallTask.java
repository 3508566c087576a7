package game.core2;

/**
 * Task that hands the wrapped item's id to the world.
 */
public final class DeferredCallTask implements Task {
  private final ItemInfo item;

   DeferredCallTask(ItemInfo item) {
    this.item = item;
  }

  /**
   * item is read when the task runs, not when it is built.
   */
  public void execute() {
    World.useItem(item.itemId);
  }
}
