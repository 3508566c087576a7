package unnamed;

/** The quick menu: Name (the name chain), Auto (auto actions) and Close. */
public final class ShortcutTask extends Dialog implements Task {

    public void execute() {
        rows = new String[] {Texts.quickMenuText};
        leftCommand = new Command(Texts.closeLabel, 120);
        rightCommand = new Command(Texts.nameLabel, new NameEntryTask((byte) 1));
        centerCommand = new Command(Texts.autoLabel, new PollTask());
        Gui.activeDialog = this;
    }
}
