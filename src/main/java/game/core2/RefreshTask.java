package game.core2;

/**
 * Reloads the settings that the name chain has just saved.
 */
public final class RefreshTask implements Task {

    public void execute() {
        Settings.initStatics();
    }
}
