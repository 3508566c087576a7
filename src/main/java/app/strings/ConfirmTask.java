/*
 * Sends an empty CONFIRM packet, then closes the open dialog.
 */
package app.strings;

public final class ConfirmTask implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Connection.getInstance().send(new Packet(CONFIRM));
        Ui.closeDialog();
    }
}
