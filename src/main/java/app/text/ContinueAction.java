package app.text;

/**
 * Reloads the settings that the name chain has just saved.
 */
public final class ContinueAction implements Action {

    public void execute() {
        Settings.cinitclone();
    }
}
