/*
 * Sends a placement request (command 27) carrying the slot and the town cursor. It then sets the
 * world's location to the prompt and steps back from the current screen.
 */
package app.text;

import java.io.IOException;

public final class PlacementConfirmAction implements Action {

    static final int PLACE = 27;
    private final TownPlacementAction placement;
    private final int slot;
    private final String prompt;

    PlacementConfirmAction(TownPlacementAction placement, int slot, String prompt) {
        this.placement = placement;
        this.slot = slot;
        this.prompt = prompt;
    }

    public void execute() {
        Message message = new Message(PLACE);
        try {
            message.writer.writeInt(slot);
            // Both coordinates stay -1 unless TownScreen.load has set them from a moved marker.
            message.writer.writeShort(TownScreen.getCursorX(placement.owner));
            message.writer.writeShort(TownScreen.getCursorY(placement.owner));
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
        World.getInstance().location = prompt;
        SceneManager.getInstance().back();
    }
}
