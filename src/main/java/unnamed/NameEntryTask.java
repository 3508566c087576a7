/*
 * Runs a chain of three confirm dialogs, where each step's OK creates the task for the next step.
 * Step 1 asks for a name, prefilled from storage or a default. Step 2 saves a non-empty trimmed
 * name and asks for a PIN, prefilled with the current one. Step 3 stores the PIN and reloads. The
 * steps pass each answer forward only through the message box panel's text.
 */
package unnamed;

public final class NameEntryTask implements Task
{
    private final byte step;
    private String input;

    public NameEntryTask(byte step)
    {
        this.step = step;
    }

    @Override
    public final void execute()
    {
        switch (step)
        {
            case 1:
                input = Util.load(Settings.nameKey);
                // An absent or empty stored name falls back to a default entry from the string
                // table.
                if (input == null || input.length() == 0)
                    input = StringTables.nonaryGroups[0][5];

                Gui.messageBox.showConfirm(StringTables.nonaryGroups[0][2],
                        new NameEntryTask((byte) (2)),
                        0);
                // Set after showConfirm because setupBox replaces the panel with an empty one.
                Gui.messageBox.panel.setText(input);
                break;
            case 2:
                input = Gui.messageBox.panel.text.trim();
                // An empty name ends the chain without saving and without opening the PIN prompt.
                if (input.length() > 0)
                {
                    Util.save(Settings.nameKey, input);
                    Gui.messageBox.showConfirm(StringTables.nonaryGroups[0][8],
                            new NameEntryTask((byte) 3),
                            1);
                    Gui.messageBox.panel.setText(Integer.toString(Settings.pin));
                }
                break;
            case 3:
				int pin;
                {
                    try
                    {
                        // Text that is not an integer, including empty text, falls back to a PIN
                        // of 5.
                        pin = Integer.parseInt(Gui.messageBox.panel.text);
                    }
                    catch (NumberFormatException e)
                    {
                        pin = 5;
                    }
                }
                Settings.setPin(pin);
				
                Gui.showMessage(StringTables.nonaryGroups[0][9]);
                new ReloadTask().execute();
                break;
        }
    }
}
