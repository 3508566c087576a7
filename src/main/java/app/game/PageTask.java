package app.game;

import java.io.IOException;

/**
 * Confirms a move on the map: the slot and the selected tile go to the server, and the game
 * screen shows where the player went.
 */
public final class PageTask implements Task {

    static final int MOVE = 27;
    private final MoveTask move;
    private final int pageIndex;
    private final String label;

    PageTask(final MoveTask move, final int pageIndex, final String label) {
        this.move = move;
        this.pageIndex = pageIndex;
        this.label = label;
    }

    public final void execute() {
        final Message message = new Message(MOVE);
        try {
            message.writer.writeInt(pageIndex);
            message.writer.writeShort(MapScreen.getSelectedX(move.owner));
            message.writer.writeShort(MapScreen.getSelectedY(move.owner));
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
        GameWorld.getInstance().location = label;
        ViewStack.getInstance().back();
    }
}
