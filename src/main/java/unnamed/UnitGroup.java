package unnamed;

/**
 * One player's group in a formation, with the points its members move to.
 */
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

    // adds a member at the owner's place
    public void prepareMove() {
        if (memberCount == members.length) {
            Member[] grown = new Member[memberCount + 4];
            System.arraycopy(members, 0, grown, 0, memberCount);
            members = grown;
        }
        Member member = new Member();
        member.destX = owner.posX;
        member.destY = owner.posY;
        members[memberCount++] = member;
    }

    public void confirm() {
        formation = 0;
        locked = false;
        highlighted = false;
        state = 0;
        direction = 0;
        targetIndex = 0;
        mode = 0;
        memberCount = 0;
    }

    public String toString() {
        return (owner == null ? "-" : owner.toString()) + " " + formation + " s" + state + (locked ? " on" : "") + (highlighted ? " *" : "")
                + (remote ? " r" : "") + (memberCount > 0 ? " @" + members[memberCount - 1].destX + "," + members[memberCount - 1].destY : "");
    }
}
