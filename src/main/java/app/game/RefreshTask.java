package app.game;

/**
 * Reloads the chat settings that the name chain has just saved.
 */
public final class RefreshTask implements Task {

    public void execute() {
        ChatSettings.initStatics();
    }
}
