/*
 * Builds a move message: command 27, the slot as an int, and the selected tile as two shorts. It
 * sends the message, records the label as the world's location and steps back one screen.
 */
package app.game;

import java.io.IOException;

/**
 * Sends the move's slot and tile, and shows the game screen.
 */
public final class PageTask implements Task {

    static final int MOVE = 27;
    private final MoveTask move;
    private final int slot;
    private final String label;

    PageTask(MoveTask move, int slot, String label) {
        this.move = move;
        this.slot = slot;
        this.label = label;
    }

    public void execute() {
        Message message = new Message(MOVE);
        try {
            message.writer.writeInt(slot);
            // Without a selection off the player's tile, each coordinate is sent as -1.
            message.writer.writeShort(MapScreen.getSelectedX(move.owner));
            message.writer.writeShort(MapScreen.getSelectedY(move.owner));
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
        GameWorld.getInstance().location = label;
        ViewStack.getInstance().back();
    }
}
