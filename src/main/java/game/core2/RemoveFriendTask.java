package game.core2;

public final class RemoveFriendTask implements Task {
  private final Avatar entity;

  RemoveFriendTask(Avatar entity) {
    this.entity = entity;
  }

  @Override
  public void execute() {
    // Selection is saved first so the list restores the same position after the target is sent.
    ListState state = FriendList.getInstance().saveState(
        FriendList.getInstance().selectedIndex);
    Social.getInstance().select(entity.id,
        false);
    FriendList.getInstance().restoreState(state);
  }
}
