/*
 * Holds the state of one unit's running skill. attach binds the owner, prepare records the owner's
 * current position as a path node, and finish clears the skill state so the object can be reused.
 * toString gives the one-line summary that SkillPanel lists as an info row.
 */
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
    /**
     * There is fixed room for four nodes, so a fifth prepare before finish throws
     * ArrayIndexOutOfBoundsException.
     */
    public Node[] nodes = new Node[4];
    public int nodeCount;

    public static final class Node {
        public int x;
        public int y;
    }

    public void attach(Unit unit) {
        owner = unit;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void prepare() {
        Node node = new Node();
        node.x = owner.posX;
        node.y = owner.posY;
        nodes[nodeCount++] = node;
    }

    /**
     * Leaves owner, pending and the node objects in place. Setting nodeCount to 0 lets prepare
     * overwrite from slot 0.
     */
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
        // Example: owner Scout, skill 12, phase 2, active, and one node at 40,60 give "Scout 12 s2
        // on @40,60".
        return (owner == null ? "-" : owner.name) + " " + skillId + " s" + phase + (active ? " on" : "") + (hidden ? " *" : "") + (pending ? " r" : "")
                + (nodeCount > 0 ? " @" + nodes[0].x + "," + nodes[0].y : "");
    }
}
