package game.core2;

/**
 * What runs once loading is complete.
 */
public interface Feature {

    void execute();
}
