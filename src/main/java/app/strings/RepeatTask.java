package app.strings;

/**
 * The quick menu: the name chain, auto actions, Close.
 */
public final class RepeatTask extends Dialog implements Task {

    public void execute() {
        rows = new String[] {Labels.quickMenuText};
        leftCommand = new Command(Labels.closeLabel, 120);
        rightCommand = new Command(Labels.nameLabel, new NameInputTask((byte) 1));
        middleCommand = new Command(Labels.autoLabel, new PollingTask());
        Ui.activeDialog = this;
    }
}
