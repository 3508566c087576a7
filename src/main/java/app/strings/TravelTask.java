/*
 * Sends a move packet for the chosen destination. It then records the place name as the world's
 * location and steps back one screen.
 */
package app.strings;

import java.io.IOException;

/**
 * Sends the move's slot and tile, and shows the world.
 */
public final class TravelTask implements Task {

    /**
     * Packet kind for a move.
     */
    static final int MOVE = 27;
    private final MoveTask move;
    private final int targetIndex;
    private final String placeName;

    TravelTask(MoveTask move, int targetIndex, String placeName) {
        this.move = move;
        this.targetIndex = targetIndex;
        this.placeName = placeName;
    }

    public void execute() {
        Packet p = new Packet(MOVE);
        try {
            p.writer.writeInt(targetIndex);
            p.writer.writeShort(WorldMap.getTargetX(move.owner));
            p.writer.writeShort(WorldMap.getTargetY(move.owner));
        } catch (IOException ex) {
        }
        // Sent even if a write failed, because the IOException is dropped. The packet holds the
        // target index as an int, then the target tile from WorldMap as two shorts.
        Connection.getInstance().send(p);
        // Set before going back, so the world screen's next refresh shows the new place.
        World.getInstance().location = placeName;
        TabView.getInstance().back();
    }
}
