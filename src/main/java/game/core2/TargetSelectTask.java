/*
 * Uses the slot's skill on the world's current target, or with target id -1 when no target is
 * selected.
 */
package game.core2;

public final class TargetSelectTask implements Task {
  private final SkillSlot source;

  TargetSelectTask(SkillSlot source) {
    this.source = source;
  }

  @Override
  public void execute() {
    if (World.target != null) {
      Requests.getInstance().useSkill(source.skillId, World.target.id);
    } else {
      Requests.getInstance().useSkill(source.skillId, -1);
    }
  }
}
