package app.strings;

public final class PollingTask implements Task, Runnable
{
	public static volatile boolean stopped;
	private static volatile Thread thread;
	private static int[] codes;

	public final void execute()
	{
		// Each call flips stopped and starts a thread. The loop runs only while stopped is false, in
		// the newest thread, so the first call starts polling and the next stops it.
		stopped = !stopped;
		(thread = new Thread(this)).start();
	}

	public final void run()
	{
	 	while(!stopped && thread == Thread.currentThread())
		{
			for (int i = 0; i < 9; i++)
			{
				if (Utils.random(16) == codes[i])
				{
					Commands.getInstance().send(codes[i], Utils.random(19));
					// Setting i to 9 ends the scan after one send per pass.
					i = 9;
				}
			}
			try
			{
				// One pass every 1.5 seconds.
				Thread.sleep(1500L);
			}
			catch (InterruptedException e) 
			{
			}
		}
	}

	public static void initStatics()
	{
		stopped = true;
		codes = new int[]{5, 7, 8, 15, 14, 3, 1, 2, 13};
	}

	public static void clears()
	{
		stopped = false;
		codes = null;
	}

	static
	{
		Static.regClass(48);
		initStatics();
	}
}
