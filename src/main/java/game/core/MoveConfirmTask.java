/*
 * Sends the confirmed move as command 27, records its name as the world's location, then returns
 * to the previous screen.
 */
package game.core;

import java.io.IOException;

public final class MoveConfirmTask implements Task {

    static final int MOVE = 27;
    private final MoveTask move;
    private final int slot;
    private final String name;

    MoveConfirmTask(MoveTask move, int slot, String name) {
        this.move = move;
        this.slot = slot;
        this.name = name;
    }

    public void execute() {
        Packet packet = new Packet(MOVE);
        try {
            // Payload: slot as an int, then tile x and y as shorts; a tile of -1 (the cursor on
            // the start tile) goes as -1.
            packet.output.writeInt(slot);
            packet.output.writeShort(MapScreen.getTileX(move.map));
            packet.output.writeShort(MapScreen.getTileY(move.map));
        } catch (IOException e) {
        }
        Connection.getInstance().send(packet);
        GameWorld.getInstance().location = name;
        // Pops the screen that was open when the move was confirmed.
        ScreenState.getInstance().back();
    }
}
