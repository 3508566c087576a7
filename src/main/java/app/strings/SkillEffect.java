package app.strings;

/**
 * One unit's skill effect, with the points its path runs through.
 */
public final class SkillEffect {

    public Unit owner;
    public int skillId;
    public boolean active;
    public boolean pending;
    public boolean hidden;
    public int phase;
    public int mode;
    public int targetId;
    public int stage;
    public Node[] nodes = new Node[0];
    public int nodeCount;

    public static final class Node {
        public int x;
        public int y;
    }

    public void attach(Unit unit) {
        this.owner = unit;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    // adds a point at the owner's place
    public void prepare() {
        if (nodeCount == nodes.length) {
            Node[] grown = new Node[nodeCount + 4];
            System.arraycopy(nodes, 0, grown, 0, nodeCount);
            nodes = grown;
        }
        Node node = new Node();
        node.x = owner.posX;
        node.y = owner.posY;
        nodes[nodeCount++] = node;
    }

    public void finish() {
        skillId = 0;
        active = false;
        hidden = false;
        phase = 0;
        mode = 0;
        targetId = 0;
        stage = 0;
        nodeCount = 0;
    }

    public String toString() {
        return (owner == null ? "-" : owner.toString()) + " " + skillId + " s" + phase + (active ? " on" : "") + (hidden ? " *" : "")
                + (pending ? " r" : "") + (nodeCount > 0 ? " @" + nodes[nodeCount - 1].x + "," + nodes[nodeCount - 1].y : "");
    }
}
