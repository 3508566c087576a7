package app.text;

public final class ActionSubmit implements Action {
private final int slotId;
private final byte actionType;

ActionSubmit(int slotId, byte actionType) {
this.slotId = slotId;
this.actionType = actionType;
}

/**
 * Sends the input box text as it is when the action runs, then closes the menu.
 */
public final void execute() {
        ActionService.getInstance().sendInput(this.slotId, this.actionType, Gui.inputDialog.box.text);
Gui.closeMenu();
}
}
