/*
 * Pairs a skill number with its display name; toString returns the name, so lists show it.
 */
package game.core2;

public final class SkillSlot {

    /**
     * Fixed at construction, as is the name.
     */
    public final int skillId;
    public final String name;

    public SkillSlot(int skillId, String name) {
        this.skillId = skillId;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
