package app.game;

/**
 * The quick menu: the name chain on the right soft key, auto actions in the middle.
 */
public final class SettingsTask implements Task {

    public void execute() {
        Ui.inputForm.show(Texts.quickMenuText, 120, 0);
        Ui.inputForm.okCommand = new MenuCommand(Texts.nameLabel, new ChatNameTask((byte) 1));
        Ui.inputForm.selectCommand = new MenuCommand(Texts.autoLabel, new PollThread());
    }
}
