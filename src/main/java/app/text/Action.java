/*
 * A single operation run by calling execute, with no arguments and no result.
 */
package app.text;

public interface Action {

    void execute();
}
