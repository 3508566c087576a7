package game.core;

/**
 * Reloads the settings that the name chain has just saved.
 */
public final class ContinueTask implements Task {

    public void execute() {
        Settings.cinitclone();
    }
}
