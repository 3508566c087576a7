/*
 * Runs a three-step chain in which each step reopens the shared input dialog with a task for the
 * next step. Step 1 fills in the saved name, or a default when none is saved. Step 2 saves a
 * non-empty trimmed name and asks for a column count. Step 3 applies the count and refreshes.
 */
package game.core2;

public final class NameInputTask implements Task {
   private final byte step;
   private String input;

   public NameInputTask(byte step) {
      this.step = step;
   }

   @Override
   public void execute() {
      switch (step) {
         case 1: {
            input = Util.loadString(Settings.nameKey);
            if (input == null || input.length() == 0) {
               input = EncodedStrings.tableS[0][5];
            }
         Screen.inputDialog.showConfirm(
            EncodedStrings.tableS[0][2],
            new NameInputTask((byte) 2), 0
         );
            Screen.inputDialog.box.setText(input);
            break;
         }
         case 2: {
            input = Screen.inputDialog.box.text.trim();
            // An empty name ends the chain without saving anything.
            if (input.length() <= 0) break;
            Util.saveString(Settings.nameKey, input);
            Screen.inputDialog.showConfirm(
               EncodedStrings.tableS[0][8],
               new NameInputTask((byte) 3), 1
            );
            Screen.inputDialog.box.setText(Integer.toString(Settings.columns));
            break;
         }
         case 3: {
            int cols;
            try {
               cols = Integer.parseInt(Screen.inputDialog.box.text);
            } catch (NumberFormatException ex) {
               // Input that is not a number falls back to 5 columns.
               cols = 5;
            }
            Settings.setColumns(cols);
            Screen.showMessage(EncodedStrings.tableS[0][9]);
            new RefreshTask().execute();
         }
      }
   }
}
