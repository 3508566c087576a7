/*
 * An action run later by execute; OnlineScreen uses it to open the main screen.
 */
package game.core;

public interface PendingTask {

    void execute();
}
