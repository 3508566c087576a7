/*
 * Base type for handlers of a text string; each subclass supplies onText.
 */
package game.core;

public abstract class BaseHandler {

    public abstract void onText(String string);
}
