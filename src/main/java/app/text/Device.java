package app.text;

/**
 * How dialogs lay out their commands: their own soft bar on touch screens.
 */
public final class Device {

    public static boolean touchEnabled;
}
