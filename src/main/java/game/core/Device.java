/*
 * Holds one static flag, touchScreen, that other code sets and reads.
 */
package game.core;

public final class Device {

    public static boolean touchScreen;
}
