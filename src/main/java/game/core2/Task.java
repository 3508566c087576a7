/*
 * Work run through execute(), as ServerPromptTask, ToggleTask and TextBox do.
 */
package game.core2;

public interface Task {

    void execute();
}
