/*
 * Runs a three-step prompt, and each step creates the task for the next one as the dialog's OK
 * callback. Step 1 shows the saved name or a default, step 2 stores a non-empty trimmed name and
 * asks for the interval, and step 3 applies the interval and refreshes.
 */
package app.game;

public final class ChatNameTask implements Task {

	private final byte step;
	private String inputValue;

	public ChatNameTask(final byte step) {
		this.step = step;
	}

	public final void execute() {

		switch (this.step) {

			case 1: {
				inputValue = Util.readSetting(ChatSettings.nameKey);
				if (inputValue == null || inputValue.length() == 0) {
					inputValue = EncodedStrings.stringPairsI[0][5];
				}

				Ui.inputDialog.showWithCallback(
						EncodedStrings.stringPairsI[0][2],
						new ChatNameTask((byte) 2),
						0);
				Ui.inputDialog.panel.setText(inputValue);
				break;
			}
			case 2: {
				inputValue = Ui.inputDialog.panel.text.trim();

				// An empty name ends the chain here, so the interval prompt is never shown.
				if (inputValue.length() > 0) {
					Util.writeSetting(ChatSettings.nameKey, inputValue);
					Ui.inputDialog.showWithCallback(
							EncodedStrings.stringPairsI[0][8],
							new ChatNameTask((byte) 3),
							1);
					Ui.inputDialog.panel.setText(Integer.toString(ChatSettings.interval));
				}
				break;
			}
			case 3: {
				int value;
				try {
					value = Integer.parseInt(Ui.inputDialog.panel.text);
				} catch (NumberFormatException ex) {
					// Non-numeric input falls back to an interval of 5.
					value = 5;
				}
				ChatSettings.setInterval(value);
				Ui.showAlert(EncodedStrings.stringPairsI[0][9]);
				new RefreshTask().execute();
				break;
			}
		}
	}
}
