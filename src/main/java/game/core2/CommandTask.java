/*
 * Submits the text in the shared input dialog's box, together with the stored item id and mode,
 * then closes the dialog.
 */
package game.core2;

public final class CommandTask implements Task {
   private final int itemId;
   private final byte mode;

   CommandTask(int itemId, byte mode) {
      this.itemId = itemId;
      this.mode = mode;
   }

   @Override
   public void execute() {
      Requests.getInstance().submitInput(itemId, mode, Screen.inputDialog.box.text);
      Screen.closeDialog();
   }
}
