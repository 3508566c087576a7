/*
 * Requests target data for the stored info's id, paired with the current target's id, or -1 when
 * there is no target.
 */
package unnamed;

public final class ShowTargetTask implements Task
{
	private final TargetInfo info;

	ShowTargetTask(TargetInfo info)
    {
		this.info = info;
	}

	@Override
    public final void execute()
    {
		if (GameState.target != null)
			Requests.getInstance()
					.requestTarget(info.id, GameState.target.id);
		else
			Requests.getInstance()
					.requestTarget(info.id, -1);
	}
}
