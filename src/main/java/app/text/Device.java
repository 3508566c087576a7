/*
 * Holds one shared flag that tells whether touch input is enabled.
 */
package app.text;

public final class Device {

    public static boolean touchEnabled;
}
