package app.game;

public final class TargetTask implements Task {

    private final ActionInfo source;

    TargetTask(final ActionInfo source) {
        this.source = source;
    }

    public final void execute() {
        // With no target, -1 is sent as the target id.
        if (GameWorld.target != null) {
            RequestSender.getInstance().sendAction(this.source.actionId, GameWorld.target.id);
        } else {
            RequestSender.getInstance().sendAction(this.source.actionId, -1);
        }
    }
}
