/*
 * A single unit of work, run through execute.
 */
package app.strings;

public interface Task {

    void execute();
}
