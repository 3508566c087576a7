package unnamed;

public final class PollTask implements Task, Runnable
{

	public static volatile boolean stopped;
	private static volatile Thread thread;
	private static int[] pollIds;

	public PollTask()
	{
		super();
	}

	@Override
	public final void execute()
	{
		// Flips the flag and starts a new thread. Polling runs only while stopped is false, in
		// the newest of the threads that each call starts.
		stopped = !stopped;
		(thread = new Thread(this)).start();
	}

	@Override
	public final void run()
	{
		while (!stopped && thread == Thread.currentThread())
		{
			// At most one poll per round; setting n to 9 ends the scan.
			for (int n = 0; n < 9; ++n)
			{
				if (Util.random(16) == pollIds[n])
				{
					CommandSender.getInstance().sendPoll(pollIds[n], Util.random(19));
					n = 9;
				}
			}

			try
			{
				Thread.sleep(1500L);
			}
			catch (InterruptedException ex)
			{
			}
		}
	}

	static
	{
		Static.regClass(48);
		initStatics();
	}

	public static void initStatics()
	{
		stopped = true;
		pollIds = new int[]
		{
			5, 7, 8, 15, 14, 3, 1, 2, 13
		};
	}

	public static void clears()
	{
		stopped = false;
		pollIds = null;
	}
}
