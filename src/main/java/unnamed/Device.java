/*
 * Holds whether the canvas reports pointer events, as set by main.GameMidlet.
 */
package unnamed;

public final class Device {

    public static boolean touchScreen;
}
