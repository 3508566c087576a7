/*
 * Submits the item id and mode together with the message box panel's current text, then closes the
 * dialog. The panel must still hold the user's input when this runs.
 */
package unnamed;

public final class SubmitTask implements Task
{
    private final int itemId;
    private final byte mode;

    SubmitTask(int itemId, byte mode)
    {
        this.itemId = itemId;
        this.mode = mode;
    }

    @Override
    public final void execute()
    {
        Requests.getInstance().submit(itemId, mode, Gui.messageBox.panel.text);
        Gui.closeDialog();
    }
}
