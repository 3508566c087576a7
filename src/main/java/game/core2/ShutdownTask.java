package game.core2;

public final class ShutdownTask implements Task {
  private final Feature target;

  ShutdownTask(Feature target) {
    this.target = target;
  }

  public void execute() {
    // Pauses the scheduler for 100 before running the target.
    Scheduler.getInstance().pause(100);
    target.execute();
  }
}
