package app.game;

/**
 * An action of the data file that the player can aim at the target.
 */
public final class ActionInfo {

    public final int actionId;
    public final String name;

    public ActionInfo(final int actionId, final String name) {
        this.actionId = actionId;
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
