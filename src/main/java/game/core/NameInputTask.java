/*
 * Runs a three-step prompt chain in which each step creates the next. Mode 1 asks for a name,
 * prefilled with the saved or default one. Mode 2 saves a non-empty trimmed name and asks for a
 * number, and an empty name ends the chain. Mode 3 stores the number, falling back to 5, then
 * continues. Box text is set after each show call because showing clears it.
 */
package game.core;

public final class NameInputTask implements Task {
	private final byte mode;
	private String input;

	public NameInputTask(final byte mode) {
		this.mode = mode;
	}

	public final void execute() {
		switch (mode) {
		case 1:
			input = Util.loadString(Settings.nameKey);
			if (input == null || input.length() == 0) {
				input = StringTables.pairsS[0][5];
			}
			Ui.messageDialog.showWithCallback(StringTables.pairsS[0][2],
					new NameInputTask((byte) 2), 0);
			Ui.messageDialog.box.setText(input);
			break;
		case 2:
			input = Ui.messageDialog.box.text.trim();
			if (input.length() > 0) {
				Util.saveString(Settings.nameKey, input);
				Ui.messageDialog.showWithCallback(StringTables.pairsS[0][8],
						new NameInputTask((byte) 3), 1);
				Ui.messageDialog.box.setText(Integer.toString(Settings.number));
				return;
			}
			break;
		case 3:
			int number = 5;
			try {
				number = Integer.parseInt(Ui.messageDialog.box.text);
			} catch (NumberFormatException e) {
			}
			Settings.setNumber(number);
			Ui.showMessage(StringTables.pairsS[0][9]);
			new ContinueTask().execute();
			break;
		default:
			break;
		}
	}
}
