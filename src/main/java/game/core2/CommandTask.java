package game.core2;

public final class CommandTask implements Task {
   private final int unitId;
   private final byte mode;

   CommandTask(int unitId, byte mode) {
      this.unitId = unitId;
      this.mode = mode;
   }

   @Override
   public void execute() {
      // Input text is read at execution time, before the dialog closes.
      Requests.getInstance().submitInput(unitId, mode, Screen.inputDialog.box.text);
      Screen.closeDialog();
   }
}
