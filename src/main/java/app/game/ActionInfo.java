package app.game;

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
