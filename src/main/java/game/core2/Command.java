package game.core2;

/**
 * A soft-key command: it runs its task, else hands its number to its scene's onKey.
 */
public final class Command {

    public final String label;
    private final int command;
    private final Task task;
    // where set, the scene that takes the number instead of the scene that holds the command
    public Scene scene;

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

    public void fire(Scene holder) {
        if (task != null) {
            task.execute();
        } else {
            (scene != null ? scene : holder).onKey(command, 0);
        }
    }
}
