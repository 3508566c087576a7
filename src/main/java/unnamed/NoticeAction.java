package unnamed;

/**
 * Confirms the server's notice and closes it.
 */
public final class NoticeAction implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Session.getInstance().send(new Packet(CONFIRM));
        Gui.refresh();
    }
}
