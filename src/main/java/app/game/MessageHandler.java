package app.game;

/**
 * Takes each message that the connection reads from the server.
 */
public interface MessageHandler {

    void handlePacket(Message message);
}
