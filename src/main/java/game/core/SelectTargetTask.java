/*
 * Sends the target id with the selected unit's id, or with -1 when no unit is selected.
 */
package game.core;

public final class SelectTargetTask implements Task {
	private final Target target;

	SelectTargetTask(final Target target) {
		this.target = target;
	}

	public final void execute() {
		if (GameWorld.selectedUnit != null) {
			ActionSender.getInstance().sendTarget(target.id,
					((Entity) GameWorld.selectedUnit).id);
		} else {
			ActionSender.getInstance().sendTarget(
					target.id, -1);
		}
	}
}
