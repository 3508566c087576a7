/*
 * Enters placement mode for one slot on a placement screen. After the screen is prepared, a
 * pending tile position, if any, moves the player and the camera there. The shared placing and
 * dirty flags are then set, and the screen's commands are replaced by a single confirm command
 * that carries this task, the slot and the label.
 */
package unnamed;

import main.GameMidlet;

public final class PlaceUnitTask implements Task
{
	final PlacementScreen owner;
	private final int slot;
	private final String label;

	PlaceUnitTask(PlacementScreen owner, int slot, String label)
	{
		this.owner = owner;
		this.slot = slot;
		this.label = label;
	}

	public final void execute()
	{
		PlacementScreen.prepare(owner);

		// -1 marks no pending position. Tiles are 24 world units, so tile (3, 5) puts the player
		// at (72, 120), and the camera centers on that point multiplied by Screen.scale.
		if (PlacementScreen.getPendingX(owner) != -1)
		{
			PlacementScreen.setTileX(owner, PlacementScreen.getPendingX(owner));
			PlacementScreen.setTileY(owner, PlacementScreen.getPendingY(owner));

			((Sprite) GameMidlet.player).posX = PlacementScreen.getPendingX(owner) * 24;
			GameMidlet.player.posY = PlacementScreen.getPendingY(owner) * 24;
			
			Camera.getInstance().centerOn(((Sprite) GameMidlet.player).posX * Screen.scale, GameMidlet.player.posY * Screen.scale);
		}

		PlacementScreen.placing = true;
		PlacementScreen.dirty = true;

		PlacementScreen.selectSlot(owner, slot);
		((Screen) owner).rightCommand = new Command(Texts.confirmLabel, new PlaceConfirmTask(this, slot, label));
		((Screen) owner).leftCommand = null;
		((Screen) owner).centerCommand = null;
	}
}
