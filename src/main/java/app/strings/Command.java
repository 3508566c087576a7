package app.strings;

/**
 * A soft-key command: with a task it runs the task, with a number its screen's onCommand.
 */
public final class Command {

    public final String label;
    private final int command;
    private final Task task;
    public Screen screen;

    public Command(String label, int command) {
        this.label = label;
        this.command = command;
        this.task = null;
    }

    public Command(String label, Task task) {
        this.label = label;
        this.command = -1;
        this.task = task;
    }

    public void fire(Screen holder) {
        if (task != null) {
            task.execute();
        } else {
            (screen != null ? screen : holder).onCommand(command, 0);
        }
    }
}
