package app.strings;

/**
 * What runs once loading is complete.
 */
public interface Action {

    void execute();
}
