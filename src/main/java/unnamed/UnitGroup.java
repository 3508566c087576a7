/*
 * prepareMove adds one point at the owner's current position each time it is called, so an owner
 * must be attached first. confirm resets the settings and sets memberCount to zero but keeps the
 * array, so the next prepareMove starts again from index 0. toString shows the last point only
 * while memberCount is above zero.
 */
package unnamed;

/** One player's group in a formation, with the points its members move to. */
public final class UnitGroup {

    public Avatar owner;
    public int formation;
    public boolean locked;
    public boolean remote;
    public boolean highlighted;
    public int state;
    public int direction;
    public int targetIndex;
    public int mode;
    public Member[] members = new Member[0];
    public int memberCount;

    public static final class Member {
        public int destX;
        public int destY;
    }

    public void attach(Avatar owner) {
        this.owner = owner;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void prepareMove() {
        // The array grows by exactly one per call. Example: with 2 members, a new array of 3 is
        // made and the first 2 are copied into it.
        Member[] grown = new Member[memberCount + 1];
        System.arraycopy(members, 0, grown, 0, memberCount);
        members = grown;
        members[memberCount] = new Member();
        members[memberCount].destX = owner.posX;
        members[memberCount++].destY = owner.posY;
    }

    public void confirm() {
        formation = 0;
        locked = false;
        highlighted = false;
        state = 0;
        direction = 0;
        targetIndex = 0;
        mode = 0;
        // The members array, owner and remote are not reset here.
        memberCount = 0;
    }

    public String toString() {
        return (owner == null ? "-" : owner.toString()) + " " + formation + " s" + state + (locked ? " on" : "") + (highlighted ? " *" : "")
                + (remote ? " r" : "") + (memberCount > 0 ? " @" + members[memberCount - 1].destX + "," + members[memberCount - 1].destY : "");
    }
}
