/*
 * Runs a three-step prompt chain, each step queuing the next as the OK task. Step 1 pre-fills the
 * saved name, or a default text when none is saved. Step 2 saves the trimmed name and asks for a
 * number, pre-filled with Profile.index. A blank name saves nothing and opens no further prompt.
 * Step 3 stores the number and runs StartTask.
 */
package app.strings;

public final class NameInputTask implements Task {
    private final byte step;
    private String inputText;

    public NameInputTask(byte step) {
        this.step = step;
    }

    public final void execute() {
        switch (step) {
            case 1:
                inputText = Utils.loadString(Profile.nameKey);
                if (inputText == null || inputText.length() == 0) {
                    inputText = Texts.pages[0][5];
                }

                Ui.inputBox.showConfirm(Texts.pages[0][2], new NameInputTask((byte) 2), 0);
                // Text is set after showConfirm because showing builds a new TextBox with empty
                // text.
                Ui.inputBox.box.setText(inputText);
                break;
            case 2:
                inputText = Ui.inputBox.box.text.trim();
                if (inputText.length() > 0) {
                    Utils.saveString(Profile.nameKey, inputText);
                    Ui.inputBox.showConfirm(Texts.pages[0][8], new NameInputTask((byte) 3), 1);
                    Ui.inputBox.box.setText(Integer.toString(Profile.index));
                }
                break;
            case 3:
                int classIndex;
                try {
                    classIndex = Integer.parseInt(Ui.inputBox.box.text);
                } catch (NumberFormatException e) {
                    // Any entry that is not a number, including an empty one, becomes 5.
                    classIndex = 5;
                }
                Profile.setIndex(classIndex);

                Ui.showMessage(Texts.pages[0][9]);
                new StartTask().execute();
                break;
        }
    }
}
