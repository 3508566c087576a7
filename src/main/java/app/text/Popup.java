package app.text;

/**
 * What runs once loading is complete.
 */
public interface Popup {

    void execute();
}
