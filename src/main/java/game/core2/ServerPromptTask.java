package game.core2;

/**
 * Confirms the server's prompt and closes it.
 */
public final class ServerPromptTask implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Connection.getInstance().send(new Packet(CONFIRM));
        Screen.closeDialog();
    }
}
