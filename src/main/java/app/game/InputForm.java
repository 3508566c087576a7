package app.game;

/**
 * How dialogs lay out their commands: a custom frame on touch screens.
 */
public final class InputForm {

    public static boolean customFrame;
}
