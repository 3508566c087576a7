/*
 * Snapshots the current scene, asks Requests to select this actor, then restores the scene from
 * the snapshot taken before the request.
 */
package app.text;

public final class SelectCharacterAction implements Action {
private final Actor player;

SelectCharacterAction(Actor player) {
this.player = player;
}

public final void execute() {
        SceneState state = SceneManager.getInstance().snapshot(SceneManager.getInstance().current);
        Requests.getInstance().selectActor(this.player.id, false);
        SceneManager.getInstance().restore(state);
}
}
