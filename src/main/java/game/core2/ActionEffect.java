/*
 * Each effect links one avatar to an action. It holds the action's value, flags and counters, and
 * up to four points that copy the owner's position at the moment prepare() is called. release()
 * clears the effect so it can be used again.
 */
package game.core2;

/**
 * One avatar's part in an action, with the points its path runs through.
 */
public final class ActionEffect {

    public Avatar owner;
    public int value;
    public boolean finished, remote, special;
    public int action, stage, counter, variant;
    // 87 prepares one point per effect
    public final Point[] points = new Point[4];
    public int pointCount;

    public static final class Point {
        public int x, y;
    }

    public void attach(Avatar owner) {
        this.owner = owner;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void prepare() {
        // Needs an owner already attached; only four points fit, so a fifth call before release()
        // throws ArrayIndexOutOfBoundsException.
        Point point = points[pointCount++] = new Point();
        point.x = owner.posX;
        point.y = owner.posY;
    }

    /**
     * The owner, the remote flag and the point objects are kept; resetting pointCount is enough
     * for later calls to overwrite the points.
     */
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

    /**
     * Only the first point is shown; an owner "Ann #3" with value 5, action 2 and finished set
     * gives "Ann #3 5 a2 done".
     */
    public String toString() {
        return (owner == null ? "-" : owner.toString()) + " " + value + " a" + action + (finished ? " done" : "") + (special ? " *" : "") + (remote ? " r" : "")
                + (pointCount > 0 ? " @" + points[0].x + "," + points[0].y : "");
    }
}
