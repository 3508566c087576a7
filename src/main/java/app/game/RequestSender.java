package app.game;

import java.io.IOException;

/**
 * Sends typed text with an item, and actions aimed at a target.
 */
public final class RequestSender {

    static final int INPUT = 22;
    static final int ACTION = 23;
    private static RequestSender instance;

    public static RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    public final void sendInput(final int itemId, final byte mode, final String text) {
        final Message message = new Message(INPUT);
        try {
            message.writer.writeInt(itemId);
            message.writer.writeByte(mode);
            message.writer.writeUTF(text);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }

    public final void sendAction(final int actionId, final int targetId) {
        final Message message = new Message(ACTION);
        try {
            message.writer.writeInt(actionId);
            message.writer.writeInt(targetId);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }
}
