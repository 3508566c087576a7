/*
 * Sends a bare confirm packet, then closes whatever dialog is open.
 */
package unnamed;

public final class NoticeAction implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Session.getInstance().send(new Packet(CONFIRM));
        Gui.closeDialog();
    }
}
