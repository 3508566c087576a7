/*
 * Writes two kinds of request into Messages and sends each one on the shared connection.
 */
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

    /**
     * The payload is the item id as 4 bytes, then the mode byte, then the text as a 2-byte length
     * followed by modified UTF-8.
     */
    public void sendInput(int itemId, byte mode, String text) {
        Message message = new Message(INPUT);
        try {
            message.writer.writeInt(itemId);
            message.writer.writeByte(mode);
            message.writer.writeUTF(text);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }

    /**
     * The payload is exactly 8 bytes: the action id, then the target id, each a 4-byte int.
     */
    public void sendAction(int actionId, int targetId) {
        Message message = new Message(ACTION);
        try {
            message.writer.writeInt(actionId);
            message.writer.writeInt(targetId);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }
}
