package game.core;

// the quick menu: Name (the name chain), Auto (auto actions on or off), Close
public final class HoldKeyTask extends DialogBase implements Task {

    public void execute() {
        rows = new String[] {Texts.quickMenuText};
        leftKey = new SoftKey(Texts.close, 120);
        rightKey = new SoftKey(Texts.nameLabel, new NameInputTask((byte) 1));
        middleKey = new SoftKey(Texts.autoLabel, new BackgroundPoller());
        Ui.activeDialog = this;
    }
}
