package app.game;

/**
 * The quick menu: the name chain on the right soft key, auto actions in the middle, Close on the
 * left.
 */
public final class SettingsTask extends PopupBase implements Task {

    public void execute() {
        rows = new String[] {Texts.quickMenuText};
        cancelCommand = new MenuCommand(Texts.closeLabel, 120);
        okCommand = new MenuCommand(Texts.nameLabel, new ChatNameTask((byte) 1));
        selectCommand = new MenuCommand(Texts.autoLabel, new PollThread());
        Ui.activeDialog = this;
    }
}
