/*
 * Uses the held ability on World.target's id, or on id -1 when no target is selected.
 */
package app.text;

public final class TargetAction implements Action {
private final Ability ability;

TargetAction(Ability ability) {
this.ability = ability;
}

public final void execute() {
        if (World.target != null) {
            ActionService.getInstance().useAbility(this.ability.id, World.target.id);
        }
        else {
            ActionService.getInstance().useAbility(this.ability.id, -1);
        }
    }
}
