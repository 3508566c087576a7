/*
 * Switches a town screen into placement for one slot. After loading, a cursor X other than -1 is
 * saved with its Y and the player moves there at 24 units per cell, so cursor 3,5 gives 72,120,
 * with the camera centred on that times Screen.scale. The right key then confirms via
 * PlacementConfirmAction; left and middle keys are cleared.
 */
package app.text;

import app.text.main.GameMidlet;

public final class TownPlacementAction implements Action {
final TownScreen owner;
private final int slot;
private final String prompt;

TownPlacementAction(final TownScreen owner, final int slot, final String prompt) {
this.owner = owner;
this.slot = slot;
this.prompt = prompt;
}

public final void execute() {
        TownScreen.load(this.owner);
if (TownScreen.getCursorX(this.owner) != -1) {
TownScreen.setSavedX(this.owner, TownScreen.getCursorX(this.owner));
TownScreen.setSavedY(this.owner, TownScreen.getCursorY(this.owner));
GameMidlet.player.posX = TownScreen.getCursorX(this.owner) * 24;
GameMidlet.player.posY = TownScreen.getCursorY(this.owner) * 24;
Camera.getInstance().centerOn(GameMidlet.player.posX * Screen.scale, GameMidlet.player.posY * Screen.scale);
}
TownScreen.placing = true;
TownScreen.changed = true;
TownScreen.setSlot(this.owner, this.slot);
this.owner.rightCommand = new SoftKey(Lang.confirmLabel, new PlacementConfirmAction(this, this.slot, this.prompt));
this.owner.leftCommand = null;
this.owner.middleCommand = null;
}
}
