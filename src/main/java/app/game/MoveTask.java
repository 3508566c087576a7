/*
 * Applies the map screen's pending selection. If a cell is selected, it moves the screen position,
 * the player and the camera there, then flags a redraw, stores the slot and leaves a single
 * confirm command that leads to a PageTask.
 */
package app.game;

import game.main.GameMidlet;

public final class MoveTask implements Task {

    final MapScreen owner;
    private final int slot;
    private final String label;

    MoveTask(final MapScreen owner, final int slot, final String label) {
        this.owner = owner;
        this.slot = slot;
        this.label = label;
    }

    public final void execute() {
        MapScreen.applySelection(this.owner);
        if (MapScreen.getSelectedX(this.owner) != -1) {
            MapScreen.setCurrentX(this.owner, MapScreen.getSelectedX(this.owner));
            MapScreen.setCurrentY(this.owner, MapScreen.getSelectedY(this.owner));
            // Cells are 24 units, and the camera also multiplies by the scale: cell (3,2) puts the
            // player at (72,48), and at scale 2 the camera goes to (144,96).
            GameMidlet.player.posX = MapScreen.getSelectedX(this.owner) * 24;
            GameMidlet.player.posY = MapScreen.getSelectedY(this.owner) * 24;
            Camera.getInstance().moveTo(GameMidlet.player.posX * BaseScreen.scale, GameMidlet.player.posY * BaseScreen.scale);
        }
        MapScreen.positionChanged = true;
        MapScreen.needsRedraw = true;
        MapScreen.setSlot(this.owner, this.slot);
        this.owner.okCommand = new MenuCommand(Texts.confirmLabel, new PageTask(this, this.slot, this.label));
        // Clearing cancel and select leaves confirm as the only command on the map screen.
        this.owner.cancelCommand = null;
        this.owner.selectCommand = null;
    }
}
