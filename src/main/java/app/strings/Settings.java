/*
 * A single global flag for the touch UI, false by default.
 */
package app.strings;

public final class Settings {

    public static boolean touchUi;
}
