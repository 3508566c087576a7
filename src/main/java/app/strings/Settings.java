package app.strings;

/**
 * How dialogs lay out their commands: a custom bar on touch screens.
 */
public final class Settings {

    public static boolean touchUi;
}
