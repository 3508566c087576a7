package game.core;

/**
 * What runs once loading is complete.
 */
public interface PendingTask {

    void execute();
}
