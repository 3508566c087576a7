/*
 * A singleton that builds and sends two kinds of packet. Command 22 carries an item id (int), a
 * mode byte and a UTF string. Command 23 carries a skill id and a target id, both ints. Each
 * method writes into the packet's in-memory buffer and then hands the packet to the connection.
 */
package game.core2;

import java.io.IOException;

/**
 * Sends typed text with an item, and skills aimed at a target.
 */
public final class Requests {

    static final int INPUT = 22;
    static final int SKILL = 23;
    private static Requests instance;

    public static Requests getInstance() {
        if (instance == null) {
            instance = new Requests();
        }
        return instance;
    }

    public void submitInput(int itemId, byte mode, String text) {
        Packet packet = new Packet(INPUT);
        try {
            packet.writer.writeInt(itemId);
            packet.writer.writeByte(mode);
            packet.writer.writeUTF(text);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
    }

    public void useSkill(int skillId, int targetId) {
        Packet packet = new Packet(SKILL);
        try {
            packet.writer.writeInt(skillId);
            packet.writer.writeInt(targetId);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
    }
}
