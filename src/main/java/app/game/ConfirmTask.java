/*
 * Sends the input dialog's current text with the stored item id and mode, then closes the popup.
 */
package app.game;

public final class ConfirmTask implements Task {

    private final int itemId;
    private final byte mode;

    ConfirmTask(final int itemId, final byte mode) {
        this.itemId = itemId;
        this.mode = mode;
    }

    public final void execute() {
        RequestSender.getInstance().sendInput(this.itemId, mode, Ui.inputDialog.panel.text);
        Ui.closePopup();
    }
}
