package game.core;

public final class BackgroundPoller implements Task, Runnable {

	public static volatile boolean stopped;
	private static volatile Thread thread;
	private static int[] eventIds;

	static {
		Static.regClass(48);
		initStatics();
	}

	/**
	 * Each call flips the flag and starts a new thread. The loop below runs only while the flag is
	 * false, in the newest thread.
	 */
	public final void execute() {
		stopped = !stopped;
		(thread = new Thread(this)).start();
	}

	public final void run() {
		while (!stopped && thread == Thread.currentThread()) {
			// At most one event fires per pass, because a match moves the index past the end.
			// Passes are 1.5 seconds apart.
			for (int eventIdIndex = 0; eventIdIndex < eventIds.length; eventIdIndex++) {
				if (Util.random(16) == eventIds[eventIdIndex]) {
					UnitController.getInstance().trigger(
							eventIds[eventIdIndex],
							Util.random(19));
					eventIdIndex = eventIds.length;
				}
			}
			try {
				Thread.sleep(1500L);
			} catch (InterruptedException e) {
			}
		}
	}

	public static void initStatics() {
		// Starts true, so a thread started by execute runs its loop.
		stopped = true;
		eventIds = new int[] { 5, 7, 8, 15, 14, 3, 1, 2, 13 };
	}

	public static void clears() {
		stopped = false;
		eventIds = null;
	}
}
