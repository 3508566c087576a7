/*
 * Sends the player's own requests over the Session: a poll of two bytes under code 20, and a unit
 * selection under code 21 that also sets GameState.target locally.
 */
package unnamed;

import java.io.IOException;

public final class CommandSender {

    static final int POLL = 20;
    static final int SELECT = 21;
    private static CommandSender instance;

    public static CommandSender getInstance() {
        if (instance == null) {
            instance = new CommandSender();
        }
        return instance;
    }

    /**
     * writeByte keeps only the low eight bits, so a value of 300 goes out as 44.
     */
    public void sendPoll(int code, int value) {
        Packet packet = new Packet(POLL);
        try {
            packet.output.writeByte(code);
            packet.output.writeByte(value);
        } catch (IOException ex) {
        }
        Session.getInstance().send(packet);
    }

    // targets the player with this id, in the registry or the cache; show goes to the server
    public void selectUnit(int id, boolean show) {
        // The registry is asked first; the loop then scans the cache only while no target is found
        // and stops at the first matching id.
        GameState.target = PlayerRegistry.find(id);
        for (int i = 0; GameState.target == null && i < PlayerCache.players.size(); ++i) {
            if (((Avatar) PlayerCache.players.elementAt(i)).id == id) {
                GameState.target = (Avatar) PlayerCache.players.elementAt(i);
            }
        }
        // The packet is sent even when no player matched and the target became null.
        Packet packet = new Packet(SELECT);
        try {
            // The id is a four-byte int and show is one byte.
            packet.output.writeInt(id);
            packet.output.writeBoolean(show);
        } catch (IOException ex) {
        }
        Session.getInstance().send(packet);
    }
}
