/*
 * Sends the option id as the target, together with the selected world unit's id, or -1 when
 * nothing is selected.
 */
package app.strings;

public final class TargetTask implements Task {
    private final Option target;

    TargetTask(Option target) {
        this.target = target;
    }

    public final void execute() {
        if (World.selected != null) {
            Requests.getInstance().sendTarget(target.id, World.selected.id);
        } else {
            Requests.getInstance().sendTarget(target.id, -1);
        }
    }
}
