package game.core;

/**
 * What the device offers: on a touch screen dialogs draw and fire their soft keys themselves.
 */
public final class Device {

    public static boolean touchScreen;
}
