package game.core2;

/**
 * The point of the world that the view is centred on, and its sideways offset.
 */
public final class Camera {

    private static Camera instance;
    public static int offset;
    public int x, y;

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

    public static void setOffset(int offset) {
        Camera.offset = offset;
    }
}
