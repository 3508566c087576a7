/*
 * Selects the unit by id, capturing the current screen state before and restoring it after, so the
 * screen does not change.
 */
package game.core;

public final class SelectUnitTask implements Task {
	private final Hero unit;

	SelectUnitTask(final Hero unit) {
		this.unit = unit;
	}

	public final void execute() {
		final Snapshot temp = ScreenState.getInstance().capture(
				ScreenState.getInstance().current);
		UnitController.getInstance().select(((Entity) unit).id, false);
		ScreenState.getInstance().restore(temp);
	}
}
