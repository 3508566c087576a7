package app.strings;

/**
 * Reloads the profile that the name chain has just saved.
 */
public final class StartTask implements Task {

    public void execute() {
        Profile.cinitclone();
    }
}
