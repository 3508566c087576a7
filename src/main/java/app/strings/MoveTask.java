/*
 * Carries out a map move. It applies the owner's selection and, when a target exists, places the
 * player there and moves the camera. It then marks the map for redraw, records the destination,
 * and leaves a travel command as the owner's only command.
 */
package app.strings;

import app.strings.main.GameMidlet;

public final class MoveTask implements Task {
    final WorldMap owner;
    private final int targetIndex;
    private final String placeName;

    MoveTask(WorldMap owner, int targetIndex, String placeName) {
        this.owner = owner;
        this.targetIndex = targetIndex;
        this.placeName = placeName;
    }

    public final void execute() {
        WorldMap.applySelection(owner);
        // A target X of -1 skips moving the player, but the destination and commands are still
        // set.
        if (WorldMap.getTargetX(owner) != -1) {
            WorldMap.setPlayerX(owner, WorldMap.getTargetX(owner));
            WorldMap.setPlayerY(owner, WorldMap.getTargetY(owner));
            // Map cells are 24 pixels, so target cell 3 gives a position of 72.
            GameMidlet.player.posX = WorldMap.getTargetX(owner) * 24;
            GameMidlet.player.posY = WorldMap.getTargetY(owner) * 24;
            Camera.getInstance().moveTo(GameMidlet.player.posX * Screen.scale, GameMidlet.player.posY * Screen.scale);
        }
        WorldMap.dirty = true;
        WorldMap.refreshNeeded = true;
        WorldMap.setDestination(owner, targetIndex);
        // This task is passed into the TravelTask, and the left and middle commands are cleared.
        owner.rightCommand = new Command(Labels.travelLabel, new TravelTask(this, targetIndex, placeName));
        owner.leftCommand = null;
        owner.middleCommand = null;
    }
}
