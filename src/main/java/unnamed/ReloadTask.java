package unnamed;

/**
 * Reloads the settings that the name chain has just saved.
 */
public final class ReloadTask implements Task {

    public void execute() {
        Settings.cinitclone();
    }
}
