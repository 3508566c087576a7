/*
 * A screen and the stack depth under it, as taken by snapshot.
 */
package app.text;

public final class SceneState {

    final Screen screen;
    final int depth;

    SceneState(Screen screen, int depth) {
        this.screen = screen;
        this.depth = depth;
    }
}
