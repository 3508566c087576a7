/*
 * Base type for handlers that receive a piece of text through onText.
 */
package app.text;

public abstract class BaseHandler {

    public abstract void onText(String text);
}
