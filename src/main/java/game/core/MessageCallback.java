/*
 * Sends the confirm command 24 with no payload, then closes the dialog.
 */
package game.core;

public final class MessageCallback implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Connection.getInstance().send(new Packet(CONFIRM));
        Ui.closeDialog();
    }
}
