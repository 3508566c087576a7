package app.game;

/**
 * What runs once loading is complete.
 */
public interface RefreshTarget {

    void refresh();
}
