/*
 * Builds a command 27 packet holding the level as an int and the owner screen's target column and
 * row as shorts. It sends the packet, stores the given name as the world's location, and goes back
 * one screen.
 */
package game.core2;

import java.io.IOException;

/**
 * Sends the move's level and tile, and shows the game screen.
 */
public final class MoveConfirmTask implements Task {

    static final int MOVE = 27;
    private final MoveTask move;
    private final int level;
    private final String name;

    MoveConfirmTask(MoveTask move, int level, String name) {
        this.move = move;
        this.level = level;
        this.name = name;
    }

    public void execute() {
        Packet packet = new Packet(MOVE);
        try {
            packet.writer.writeInt(level);
            // These read -1 when prepare last found the cursor on the player's own tile.
            packet.writer.writeShort(MapScreen.getTargetColumn(move.owner));
            packet.writer.writeShort(MapScreen.getTargetRow(move.owner));
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
        // The location is set before going back, so the screen returned to can show the new name.
        World.getInstance().location = name;
        FriendList.getInstance().back();
    }
}
