package unnamed;

/** A soft-key command: it runs its task, or hands its number to its screen's handleCommand. */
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
            (screen != null ? screen : holder).handleCommand(command, 0);
        }
    }
}
