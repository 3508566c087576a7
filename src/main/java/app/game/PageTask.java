package app.game;

import java.io.IOException;

/**
 * Sends the move's slot and tile, and shows the game screen.
 */
public final class PageTask implements Task {

    static final int MOVE = 27;
    private final MoveTask move;
    private final int pageIndex;
    private final String label;

    PageTask(MoveTask move, int pageIndex, String label) {
        this.move = move;
        this.pageIndex = pageIndex;
        this.label = label;
    }

    public void execute() {
        Message message = new Message(MOVE);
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
