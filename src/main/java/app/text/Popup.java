/*
 * Implemented by screens that act once their loading completes.
 */
package app.text;

public interface Popup {

    void execute();
}
