package app.game;

/**
 * Confirms the server's notice and closes it.
 */
public final class NoticeTask implements Task {

    static final int CONFIRM = 24;

    public void execute() {
        Connection.getInstance().send(new Message(CONFIRM));
        Ui.closePopup();
    }
}
