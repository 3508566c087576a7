/*
 * Sends the unit id, the action code and the message dialog's box text, then closes the dialog.
 */
package game.core;

public final class SendActionTask implements Task {
	private final int unitId;
	private final byte actionCode;

	SendActionTask(final int unitId, final byte code) {
		this.unitId = unitId;
		this.actionCode = code;
	}

	public final void execute() {
		ActionSender.getInstance().sendAction(unitId,
				actionCode, Ui.messageDialog.box.text);
		Ui.closeDialog();
	}
}
