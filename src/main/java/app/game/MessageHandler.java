/*
 * Implementers take a Message in handlePacket, with its command and payload reader.
 */
package app.game;

public interface MessageHandler {

    void handlePacket(Message message);
}
