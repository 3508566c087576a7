/*
 * Moves the owner map screen to its pending target cell if it has one, marks the map dirty and
 * moved, and sets the level. It then leaves only a Continue command, bound to a MoveConfirmTask
 * that carries the same level and name.
 */
package game.core2;

import game.core2.main.GameMidlet;

public final class MoveTask implements Task {
  final MapScreen owner;
  private final int level;
  private final String name;

  MoveTask(MapScreen owner, int level, String name) {
    this.owner = owner;
    this.level = level;
    this.name = name;
  }

  @Override
  public void execute() {
    MapScreen.prepare(owner);
    if (MapScreen.getTargetColumn(owner) != -1) {
      MapScreen.setColumn(owner, MapScreen.getTargetColumn(owner));
      MapScreen.setRow(owner, MapScreen.getTargetRow(owner));
      // Target cells are 24 units apart, so column 3 puts the player at x 72 before the camera
      // applies Scene.scale.
      GameMidlet.player.posX = MapScreen.getTargetColumn(owner)
          * 24;
      GameMidlet.player.posY = MapScreen.getTargetRow(owner)
          * 24;
      Camera.getInstance().centerOn(GameMidlet.player.posX
              * Scene.scale,
          GameMidlet.player.posY * Scene.scale);
    }
    MapScreen.dirty = true;
    MapScreen.moved = true;
    MapScreen.setLevel(owner, level);
    owner.centerCommand = new Command(
        Texts.continueLabel,
        new MoveConfirmTask(this, level, name));
    owner.leftCommand = null;
    owner.rightCommand = null;
  }
}
