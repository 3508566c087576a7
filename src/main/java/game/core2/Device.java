package game.core2;

/**
 * How dialogs lay out their commands: a skin of their own on touch screens.
 */
public final class Device {

    public static boolean touchUi;
}
