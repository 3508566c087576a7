package app.game;

public final class PollThread implements Task, Runnable {

	public static volatile boolean stopped;
	private static volatile Thread thread;
	private static int[] codes;

	static {
		Static.regClass(48);
		initStatics();
	}

	// each call flips the flag and starts a thread that loops while the flag is false and no newer
	// thread has started
	public final void execute() {
		// Stopped starts true, so the first call sets it to false and starts a looping thread. The
		// next call sets it back and stops that thread, while the thread it starts exits at once.
		PollThread.stopped = !PollThread.stopped;
		(thread = new Thread(this)).start();
	}

	public final void run() {
		while (!stopped && thread == Thread.currentThread()) {
			// At most one action per round: the first code matching a random draw is performed,
			// and setting i to 9 ends the scan.
			for (int i = 0; i < 9; ++i) {
				if (Util.random(16) == codes[i]) {
					PlayerActions.getInstance().perform(codes[i], Util.random(19));
					i = 9;
				}
			}
			try {
				Thread.sleep(1500L);
			} catch (InterruptedException ex) {
			}
		}
	}

	public static void initStatics() {
		stopped = true;
		// The random draw is compared against these nine codes.
		codes = new int[]{5, 7, 8, 15, 14, 3, 1, 2, 13};
	}

	public static void clears() {
		stopped = false;
		codes = null;
	}
}
