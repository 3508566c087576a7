package app.text;

public final class IdleTicker implements Action, Runnable {
    public static volatile boolean stopped;
    private static volatile Thread thread;
    private static int[] ids;
    static {
Static.regClass(48);
        initStatics();
    }

    /**
     * Each call flips the flag and starts another thread. A thread keeps looping only while
     * stopped is false and no newer thread has started.
     */
    public final void execute() {
        stopped = !stopped;
        (thread = new Thread(this)).start();
    }

    public final void run() {
        while (!stopped && thread == Thread.currentThread()) {
            for (int idx = 0; idx < 9; ++idx) {
                if (Util.random(16) == IdleTicker.ids[idx]) {
                    Requests.getInstance().sendIdle(IdleTicker.ids[idx], Util.random(19));
                    // Setting idx to 9 ends the scan, so each pass sends at most one idle request,
                    // then sleeps 1.5 seconds.
                    idx = 9;
                }
            }
            try {
                Thread.sleep(1500L);
            }
            catch (InterruptedException ex) {}
        }
    }

    public static void initStatics() {
        IdleTicker.stopped = true;
        IdleTicker.ids = new int[] { 5, 7, 8, 15, 14, 3, 1, 2, 13 };
    }

    public static void clears() {
        IdleTicker.stopped = false;
        IdleTicker.ids = null;
    }
}
