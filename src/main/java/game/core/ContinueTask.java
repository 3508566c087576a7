/*
 * A Task that runs Settings.initStatics when executed.
 */
package game.core;

public final class ContinueTask implements Task {

    public void execute() {
        Settings.initStatics();
    }
}
