/*
 * Task that sets the loading screen's progress to 100, then runs the stored follow-up action.
 */
package unnamed;

public final class ChainedTask implements Task
{
    private final Action next;

    ChainedTask(Action next)
    {
        this.next = next;
    }

    @Override
    public final void execute()
    {
        LoadingScreen.getInstance().setProgress(100);
        next.perform();
    }
}
