package game.core;

public final class SoftKey {

    public final String label;
    private final int command;
    private final Task task;
    // where set, the screen that takes the number instead of the screen that holds the key
    public BaseScreen screen;

    public SoftKey(String label, int command) {
        this.label = label;
        this.command = command;
        this.task = null;
    }

    public SoftKey(String label, Task task) {
        this.label = label;
        this.command = -1;
        this.task = task;
    }

    public void fire(BaseScreen holder) {
        if (task != null) {
            task.execute();
        } else {
            (screen != null ? screen : holder).handleKey(command, 0);
        }
    }
}
