/*
 * Base class for receivers of a text string; each subclass defines onText.
 */
package unnamed;

public abstract class HandlerBase {

    public abstract void onText(String text);
}
