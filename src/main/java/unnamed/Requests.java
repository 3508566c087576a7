/*
 * Builds and sends two request packets through the shared session. A submit carries an item id, a
 * mode byte and a text, in that order. A target request carries two ids. A write error on the
 * in-memory packet is swallowed, so the packet is still sent with whatever was written before the
 * error.
 */
package unnamed;

import java.io.IOException;

public final class Requests {

    static final int SUBMIT = 22;
    static final int TARGET = 23;
    private static Requests instance;

    public static Requests getInstance() {
        if (instance == null) {
            instance = new Requests();
        }
        return instance;
    }

    public void submit(int itemId, byte mode, String text) {
        Packet packet = new Packet(SUBMIT);
        try {
            packet.output.writeInt(itemId);
            packet.output.writeByte(mode);
            packet.output.writeUTF(text);
        } catch (IOException ex) {
        }
        Session.getInstance().send(packet);
    }

    public void requestTarget(int id, int targetId) {
        Packet packet = new Packet(TARGET);
        try {
            packet.output.writeInt(id);
            packet.output.writeInt(targetId);
        } catch (IOException ex) {
        }
        Session.getInstance().send(packet);
    }
}
