/*
 * Subclasses receive a piece of text through handleText.
 */
package app.strings;

public abstract class BaseHandler {

    public abstract void handleText(String s);
}
