package game.core2;

public final class ShutdownTask implements Task {
  private final Feature target;

  ShutdownTask(Feature target) {
    this.target = target;
  }

  public void execute() {
    // Sets the loading progress to 100 before running the target.
    Scheduler.getInstance().setProgress(100);
    target.execute();
  }
}
