/*
 * One action with no arguments, which callers run through execute().
 */
package game.core;

public interface Task {

    void execute();
}
