package app.text;

/**
 * The quick menu: the name chain on the right soft key, auto actions in the middle, Close on the
 * left.
 */
public final class QuickMenuAction extends Dialog implements Action {

    public void execute() {
        rows = new String[] {Lang.quickMenuText};
        leftCommand = new SoftKey(Lang.closeLabel, 120);
        rightCommand = new SoftKey(Lang.nameLabel, new NameInputAction((byte) 1));
        middleCommand = new SoftKey(Lang.autoLabel, new IdleTicker());
        Gui.activeDialog = this;
    }
}
