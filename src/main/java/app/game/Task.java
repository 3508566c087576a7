package app.game;

/**
 * Something that runs when a command fires or a step of the game calls it.
 */
public interface Task {

    void execute();
}
