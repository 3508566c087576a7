/*
 * Sends an empty request of type 24, then closes the open dialog.
 */
package app.text;

public final class ConfirmAction implements Action {

    static final int CONFIRM = 24;

    public void execute() {
        Network.getInstance().send(new Message(CONFIRM));
        Gui.closeDialog();
    }
}
