package unnamed;

/**
 * How dialogs lay out their commands: on touch screens they draw their own bar.
 */
public final class Device {

    public static boolean touchScreen;
}
