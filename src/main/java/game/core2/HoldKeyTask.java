package game.core2;

/**
 * The quick menu: the name chain in the center, auto actions on the right, Close on the left.
 */
public final class HoldKeyTask extends DialogBase implements Task {

    public void execute() {
        rows = new String[] {Texts.quickMenuText};
        leftCommand = new Command(Texts.closeLabel, 120);
        centerCommand = new Command(Texts.nameLabel, new NameInputTask((byte) 1));
        rightCommand = new Command(Texts.autoLabel, new PollTask());
        Screen.activeDialog = this;
    }
}
