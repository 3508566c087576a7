/*
 * Pairs an action id with the name that toString returns for list display.
 */
package app.game;

public final class ActionInfo {

    public final int actionId;
    public final String name;

    public ActionInfo(int actionId, String name) {
        this.actionId = actionId;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
