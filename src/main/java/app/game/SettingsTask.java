package app.game;

/**
 * Opens the quick menu: the name chain on the right soft key, the auto-action toggle in the
 * middle, Close on the left.
 */
public final class SettingsTask implements Task {

    public final void execute() {
        Ui.inputForm.show(Texts.quickMenuText, 120, 0);
        Ui.inputForm.okCommand = new MenuCommand(Texts.nameLabel, new ChatNameTask((byte) 1));
        Ui.inputForm.selectCommand = new MenuCommand(Texts.autoLabel, new PollThread());
    }
}
