package app.text;

public final class TargetAction implements Action {
private final Ability target;

TargetAction(Ability target) {
this.target = target;
}

public final void execute() {
        if (World.target != null) {
            ActionService.getInstance().useAbility(this.target.id, World.target.id);
        }
        else {
            // Sends -1 as the target id when nothing is targeted.
            ActionService.getInstance().useAbility(this.target.id, -1);
        }
    }
}
