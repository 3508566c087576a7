/*
 * Declares one abstract callback that receives a piece of text.
 */
package game.core2;

public abstract class HandlerBase {

    public abstract void onText(String s);
}
