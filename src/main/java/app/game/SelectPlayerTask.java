/*
 * Selects the actor through PlayerActions without changing the view: the current view state is
 * saved before selecting and restored right after.
 */
package app.game;

public final class SelectPlayerTask implements Task {

    private final Actor player;

    SelectPlayerTask(final Actor player) {
        this.player = player;
    }

    public final void execute() {
        final ViewState state = ViewStack.getInstance().save(ViewStack.getInstance().current);
        PlayerActions.getInstance().select(this.player.id, false);
        ViewStack.getInstance().restore(state);
    }
}
