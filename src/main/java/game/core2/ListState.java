package game.core2;

public final class ListState {

    final int index;
    final Scene scene;

    ListState(int index, Scene scene) {
        this.index = index;
        this.scene = scene;
    }
}
