/*
 * Pairs a screen with a depth number, both fixed at construction.
 */
package game.core;

public final class Snapshot {

    final BaseScreen screen;
    final int depth;

    Snapshot(BaseScreen screen, int depth) {
        this.screen = screen;
        this.depth = depth;
    }
}
