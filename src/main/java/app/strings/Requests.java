/*
 * Builds two outgoing packets and sends them through the shared Connection. One is an action
 * carrying an id, a mode and a text; the other pairs an id with a unit id.
 */
package app.strings;

import java.io.IOException;

public final class Requests {

    static final int ACTION = 22;
    static final int TARGET = 23;
    private static Requests instance;

    /**
     * Creates the single instance on first use and returns it after that.
     */
    public static Requests getInstance() {
        if (instance == null) {
            instance = new Requests();
        }
        return instance;
    }

    public void sendAction(int actionId, byte mode, String text) {
        Packet p = new Packet(ACTION);
        try {
            p.writer.writeInt(actionId);
            p.writer.writeByte(mode);
            p.writer.writeUTF(text);
        } catch (IOException ex) {
        }
        // The packet is sent even if a write failed, because the IOException above is dropped.
        // Fields go out in the order int, byte, UTF.
        Connection.getInstance().send(p);
    }

    public void sendTarget(int id, int unitId) {
        Packet p = new Packet(TARGET);
        try {
            p.writer.writeInt(id);
            p.writer.writeInt(unitId);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(p);
    }
}
