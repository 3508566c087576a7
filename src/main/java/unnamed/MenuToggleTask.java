/*
 * Shows a floating on or off notice for the menu at screen centre; it stays still for 20 ticks.
 */
package unnamed;

public final class MenuToggleTask implements Task {

    private final boolean open;

    MenuToggleTask(boolean open) {
        this.open = open;
    }

    public void execute() {
        Gui.addFloatingText(open ? Texts.menuOnText : Texts.menuOffText, Gui.centerX, Gui.centerY, 0, -1);
    }
}
