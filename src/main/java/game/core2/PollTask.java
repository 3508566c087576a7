package game.core2;

/**
 * Each execute flips stopped and starts another thread; the loop runs only while stopped is false,
 * in the newest thread.
 */
public final class PollTask implements Task, Runnable {
  public static volatile boolean stopped;
  private static volatile Thread thread;
  private static int[] codes;

  static {
    Static.regClass(48);
    initStatics();
  }

  @Override
  public void execute() {
    stopped = !stopped;
    (thread = new Thread(this)).start();
  }

  @Override
  public void run() {
    // loops until the flag is set again or a newer thread starts
    while (!stopped && thread == Thread.currentThread()) {
      // Each pass stops at the first code matching a random draw, then sleeps 1.5 s.
      for (int i = 0; i < 9; i++) {
        if (Util.random(16) == codes[i]) {
          Social.getInstance().sendAction(codes[i],
              Util.random(19));
          i = 9;
        }
      }
      try {
        Thread.sleep(1500L);
      } catch (InterruptedException ignored) {
      }
    }
  }

  public static void initStatics() {
    stopped = true;
    codes = new int[] { 5, 7, 8, 15, 14, 3, 1, 2, 13 };
  }

  public static void clears() {
    stopped = false;
    codes = null;
  }

}
