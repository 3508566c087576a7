/*
 * Sends a move packet with the slot and the pending tile of the placement's screen. It then
 * records the label as the main screen's location and leaves the current screen.
 */
package unnamed;

import java.io.IOException;

public final class PlaceConfirmTask implements Task {

    static final int MOVE = 27;
    private final PlaceUnitTask placement;
    private final int slot;
    private final String label;

    PlaceConfirmTask(PlaceUnitTask placement, int slot, String label) {
        this.placement = placement;
        this.slot = slot;
        this.label = label;
    }

    public void execute() {
        Packet packet = new Packet(MOVE);
        try {
            packet.output.writeInt(slot);
            // The values come from the last PlacementScreen.prepare and are -1 each when the
            // cursor was on the player's tile.
            packet.output.writeShort(PlacementScreen.getPendingX(placement.owner));
            packet.output.writeShort(PlacementScreen.getPendingY(placement.owner));
        } catch (IOException ex) {
        }
        Session.getInstance().send(packet);
        GameState.getInstance().location = label;
        ViewManager.getInstance().back();
    }
}
