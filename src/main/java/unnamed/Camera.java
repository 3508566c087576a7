/*
 * Holds one shared camera whose x and y are set together by centerOn, plus a static range that is
 * shared apart from any instance.
 */
package unnamed;

public final class Camera {

    private static Camera instance;
    /**
     * Static, so setRange applies whichever Camera instance is asked.
     */
    public static int range;
    public int x;
    public int y;

    public static Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }

    public void centerOn(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static void setRange(int range) {
        Camera.range = range;
    }
}
