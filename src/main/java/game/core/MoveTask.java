/*
 * Moves the player to the map's selected tile if there is one, marks the map for redraw, then
 * makes the right soft key a move confirmation and clears the other keys.
 */
package game.core;

import game.core.main.GameMidlet;

public final class MoveTask implements Task {
	final MapScreen map;
	private final int slot;
	private final String name;

	MoveTask(final MapScreen map, final int slot, final String name) {
		this.map = map;
		this.slot = slot;
		this.name = name;
	}

	public final void execute() {
		MapScreen.resetSelection(map);
		if (MapScreen.getTileX(map) != -1) {
			MapScreen.setStartX(map,
					MapScreen.getTileX(map));
			MapScreen.setStartY(map, MapScreen.getTileY(map));
			((Actor) GameMidlet.player).posX = MapScreen.getTileX(map) * 24;
			GameMidlet.player.posY = MapScreen.getTileY(map) * 24;
			Camera.getInstance().moveTo(((Actor) GameMidlet.player).posX
					* BaseScreen.scale, GameMidlet.player.posY
					* BaseScreen.scale);
		}
		MapScreen.redraw = true;
		MapScreen.moved = true;
		MapScreen.setSlot(map, slot);
		((BaseScreen) map).rightKey = new SoftKey(
				Texts.moveLabel, new MoveConfirmTask(this, slot, name));
		((BaseScreen) map).leftKey = null;
		((BaseScreen) map).middleKey = null;
	}
}
