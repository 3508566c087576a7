package app.strings;

/**
 * Confirms the server's prompt and closes it.
 */
public final class ConfirmTask implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Connection.getInstance().send(new Packet(CONFIRM));
        Ui.refresh();
    }
}
