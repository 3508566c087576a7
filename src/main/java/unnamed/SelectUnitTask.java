/*
 * Sends a select request for the unit's id, then restores the view state captured just before the
 * request.
 */
package unnamed;

public final class SelectUnitTask implements Task
{
    private final Avatar unit;

    SelectUnitTask(Avatar unit)
    {
        this.unit = unit;
    }

    @Override
    public final void execute()
    {
        final ViewState saved = ViewManager.getInstance().capture(ViewManager.getInstance().current);
        CommandSender.getInstance().selectUnit(unit.id, false);
        ViewManager.getInstance().restore(saved);
    }
}
