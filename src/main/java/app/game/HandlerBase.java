package app.game;

/**
 * The base of the packet handlers.
 */
public abstract class HandlerBase {

    public abstract void onText(String text);
}
