/*
 * A unit of work that commands and dialogs run through execute.
 */
package app.game;

public interface Task {

    void execute();
}
