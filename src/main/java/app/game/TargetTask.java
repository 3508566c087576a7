/*
 * Sends the stored action id against the world's current target, or -1 when there is none. The
 * target is read when the task runs.
 */
package app.game;

public final class TargetTask implements Task {

    private final ActionInfo action;

    TargetTask(final ActionInfo action) {
        this.action = action;
    }

    public final void execute() {
        if (GameWorld.target != null) {
            RequestSender.getInstance().sendAction(this.action.actionId, GameWorld.target.id);
        } else {
            RequestSender.getInstance().sendAction(this.action.actionId, -1);
        }
    }
}
