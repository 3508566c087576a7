/*
 * Keeps the view position on one shared instance, while the margin is a static value set
 * separately from the position.
 */
package app.strings;

public final class Camera {

    private static Camera instance;
    public static int margin;
    public int x;
    public int y;

    public static Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }

    /**
     * Replaces the position outright; no clamping is done.
     */
    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static void setMargin(int margin) {
        Camera.margin = margin;
    }
}
