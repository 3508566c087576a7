package game.core2;

import java.io.IOException;

/**
 * The player's own requests: an action by code, and picking another player as the target.
 */
public final class Social {

    static final int ACTION = 20;
    static final int SELECT = 21;
    private static Social instance;

    public static Social getInstance() {
        if (instance == null) {
            instance = new Social();
        }
        return instance;
    }

    public void sendAction(int code, int value) {
        Packet packet = new Packet(ACTION);
        try {
            packet.writer.writeByte(code);
            packet.writer.writeByte(value);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
    }

    // targets the player with this id, in the world or nearby
    public void select(int id, boolean show) {
        World.target = AvatarRegistry.findById(id);
        for (int i = 0; World.target == null && i < NearbyList.members.size(); ++i) {
            if (((Avatar) NearbyList.members.elementAt(i)).id == id) {
                World.target = (Avatar) NearbyList.members.elementAt(i);
            }
        }
        Packet packet = new Packet(SELECT);
        try {
            packet.writer.writeInt(id);
            packet.writer.writeBoolean(show);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
    }
}
