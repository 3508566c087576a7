package game.core;

/**
 * Confirms the server's notice and closes it.
 */
public final class MessageCallback implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Connection.getInstance().send(new Packet(CONFIRM));
        Ui.refresh();
    }
}
