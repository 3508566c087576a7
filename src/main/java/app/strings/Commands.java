/*
 * Builds small outgoing packets: a two-byte code/value command and a unit selection.
 */
package app.strings;

import java.io.IOException;

public final class Commands {

    static final int SEND = 20;
    static final int SELECT = 21;
    private static Commands instance;

    public static Commands getInstance() {
        if (instance == null) {
            instance = new Commands();
        }
        return instance;
    }

    /**
     * Code and value are written as single bytes, so only their low 8 bits reach the server.
     */
    public void send(int code, int value) {
        Packet p = new Packet(SEND);
        try {
            p.writer.writeByte(code);
            p.writer.writeByte(value);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(p);
    }

    /**
     * Looks in Units first, then scans the cached units until one matches; the selection is sent
     * even when no unit is found and World.selected stays null.
     */
    public void selectUnit(int id, boolean show) {
        World.selected = Units.find(id);
        for (int i = 0; World.selected == null && i < UnitCache.units.size(); ++i) {
            if (((Unit) UnitCache.units.elementAt(i)).id == id) {
                World.selected = (Unit) UnitCache.units.elementAt(i);
            }
        }
        Packet p = new Packet(SELECT);
        try {
            p.writer.writeInt(id);
            p.writer.writeBoolean(show);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(p);
    }
}
