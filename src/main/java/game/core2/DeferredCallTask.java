package game.core2;

/**
 * Task that hands the wrapped item's id to the world.
 */
public final class DeferredCallTask implements Task {
  private final ItemInfo target;

   DeferredCallTask(ItemInfo target) {
    this.target = target;
  }

  /**
   * target is read when the task runs, not when it is built.
   */
  public void execute() {
    World.useItem(target.itemId);
  }
}
