package app.game;

/**
 * The point of the world that the view is centred on, and its sideways offset.
 */
public final class Camera {

    private static Camera instance;
    public static int offset;
    public int x;
    public int y;

    public static Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }

    public final void moveTo(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public static void setOffset(final int offset) {
        Camera.offset = offset;
    }
}
