/*
 * Holds one actor's share in an activity: its flags, counters and a growing list of path points
 * taken from the actor's current position. attach must set the actor before addNode runs, because
 * addNode reads the actor's position. reset clears the counters, flags and points but keeps the
 * actor, the remote flag and the node array.
 */
package app.game;

/**
 * One actor's part in an activity, with the points its path runs through.
 */
public final class ActivityEntry {

    public Actor actor;
    public int value;
    public boolean active;
    public boolean remote;
    public boolean marked;
    public int state;
    public int phase;
    public int timer;
    public int mode;
    public Node[] nodes = new Node[0];
    public int nodeCount;

    public static final class Node {
        public int x;
        public int y;
    }

    public void attach(Actor actor) {
        this.actor = actor;
    }

    public void setState(int state) {
        this.state = state;
    }

    // adds a point at the actor's place
    public void addNode() {
        // When the array is full it grows by four slots: with 4 points stored, a fifth call copies
        // them into an 8-slot array.
        if (nodeCount == nodes.length) {
            Node[] grown = new Node[nodeCount + 4];
            System.arraycopy(nodes, 0, grown, 0, nodeCount);
            nodes = grown;
        }
        Node node = new Node();
        node.x = actor.posX;
        node.y = actor.posY;
        nodes[nodeCount++] = node;
    }

    public void reset() {
        value = 0;
        active = false;
        marked = false;
        state = 0;
        phase = 0;
        timer = 0;
        mode = 0;
        nodeCount = 0;
    }

    public String toString() {
        return (actor == null ? "-" : actor.toString()) + " " + value + " s" + state + (active ? " on" : "") + (marked ? " *" : "")
                + (remote ? " r" : "") + (nodeCount > 0 ? " @" + nodes[nodeCount - 1].x + "," + nodes[nodeCount - 1].y : "");
    }
}
