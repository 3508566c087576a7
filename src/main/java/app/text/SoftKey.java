package app.text;

/**
 * A soft-key command: one made with an action runs it, one made with a number hands the number
 * to its screen's keyAction.
 */
public final class SoftKey {

    public final String label;
    private final int command;
    private final Action action;
    // where set, the screen that takes the number instead of the screen that holds the command
    public Screen screen;

    public SoftKey(String label, int command) {
        this.label = label;
        this.command = command;
        this.action = null;
    }

    public SoftKey(String label, Action action) {
        this.label = label;
        this.command = -1;
        this.action = action;
    }

    public void fire(Screen holder) {
        if (action != null) {
            action.execute();
        } else {
            (screen != null ? screen : holder).keyAction(command, 0);
        }
    }
}
