/*
 * Tracks one effect attached to an actor: its item, flags and counters, plus a trail of segments
 * that records the owner's position each time addSegment is called. stop sets the counters to zero
 * and clears done and caught, but keeps owner, remote and the segments array. toString gives the
 * one-line summary shown in the activity lists.
 */
package app.text;

public final class Effect {

    public Actor owner;
    public int itemId;
    public boolean done;
    public boolean remote;
    public boolean caught;
    public int state;
    public int speed;
    public int targetIndex;
    public int phase;
    public Segment[] segments = new Segment[0];
    public int segmentCount;

    public static final class Segment {
        public int x;
        public int y;
    }

    public void attachTo(Actor owner) {
        this.owner = owner;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void addSegment() {
        // Copies only the first segmentCount entries, so after stop sets the count to 0 the next
        // call starts again with a one-element array.
        Segment[] grown = new Segment[segmentCount + 1];
        System.arraycopy(segments, 0, grown, 0, segmentCount);
        segments = grown;
        Segment segment = new Segment();
        // attachTo must come first; with a null owner this line throws.
        segment.x = owner.posX;
        segment.y = owner.posY;
        segments[segmentCount++] = segment;
    }

    public void stop() {
        itemId = state = speed = targetIndex = phase = segmentCount = 0;
        done = caught = false;
    }

    public String toString() {
        // Example: owner "n #3", item 40, state 2, done set and one segment at 5,6 give "n #3 40
        // s2 on @5,6".
        return (owner == null ? "-" : owner.toString()) + " " + itemId + " s" + state + (done ? " on" : "") + (caught ? " *" : "")
                + (remote ? " r" : "") + (segmentCount > 0 ? " @" + segments[segmentCount - 1].x + "," + segments[segmentCount - 1].y : "");
    }
}
