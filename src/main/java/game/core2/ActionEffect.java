package game.core2;

/**
 * One avatar's part in an action, with the points its path runs through.
 */
public final class ActionEffect {

    public Avatar owner;
    public int value;
    public boolean finished;
    public boolean remote;
    public boolean special;
    public int action;
    public int stage;
    public int counter;
    public int variant;
    public Point[] points = new Point[0];
    public int pointCount;

    public static final class Point {
        public int x;
        public int y;
    }

    public void attach(Avatar owner) {
        this.owner = owner;
    }

    public void setAction(int action) {
        this.action = action;
    }

    // adds a point at the owner's place
    public void prepare() {
        if (pointCount == points.length) {
            Point[] grown = new Point[pointCount + 4];
            System.arraycopy(points, 0, grown, 0, pointCount);
            points = grown;
        }
        Point point = new Point();
        point.x = owner.posX;
        point.y = owner.posY;
        points[pointCount++] = point;
    }

    public void release() {
        value = 0;
        finished = false;
        special = false;
        action = 0;
        stage = 0;
        counter = 0;
        variant = 0;
        pointCount = 0;
    }

    public String toString() {
        return (owner == null ? "-" : owner.toString()) + " " + value + " a" + action + (finished ? " done" : "") + (special ? " *" : "")
                + (remote ? " r" : "") + (pointCount > 0 ? " @" + points[pointCount - 1].x + "," + points[pointCount - 1].y : "");
    }
}
