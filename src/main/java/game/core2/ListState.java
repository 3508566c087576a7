/*
 * Holds one index value, fixed when the object is created.
 */
package game.core2;

public final class ListState {

    final int index;

    ListState(int index) {
        this.index = index;
    }
}
