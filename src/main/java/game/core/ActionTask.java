/*
 * Opens a game item in the world by its id when executed.
 */
package game.core;

public final class ActionTask implements Task {
	private final GameItem target;

	ActionTask(final GameItem target) {
		this.target = target;
	}

	public final void execute() {
		GameWorld.openItem(target.id);
	}
}
