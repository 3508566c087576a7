/*
 * Builds and sends two player requests over the shared Connection. INPUT carries an item id, a
 * one-byte code and a text; TARGET carries a target id and a unit id.
 */
package game.core;

import java.io.IOException;

public final class ActionSender {

    static final int INPUT = 22;
    static final int TARGET = 23;
    private static ActionSender instance;

    public static ActionSender getInstance() {
        if (instance == null) {
            instance = new ActionSender();
        }
        return instance;
    }

    public void sendAction(int itemId, byte code, String text) {
        Packet packet = new Packet(INPUT);
        try {
            packet.output.writeInt(itemId);
            packet.output.writeByte(code);
            // writeUTF puts the text's two-byte length first, then the text in modified UTF-8.
            packet.output.writeUTF(text);
        } catch (IOException e) {
        }
        // Connection.send drops the packet when no socket is open.
        Connection.getInstance().send(packet);
    }

    public void sendTarget(int targetId, int unitId) {
        Packet packet = new Packet(TARGET);
        try {
            packet.output.writeInt(targetId);
            packet.output.writeInt(unitId);
        } catch (IOException e) {
        }
        Connection.getInstance().send(packet);
    }
}
