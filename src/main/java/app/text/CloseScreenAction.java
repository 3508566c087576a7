package app.text;

public final class CloseScreenAction implements Action {
private final Popup screen;

CloseScreenAction(final Popup screen) {
this.screen = screen;
}

public final void execute() {
        // Loading is shown complete before the popup's own action runs.
        Audio.getInstance().setProgress(100);
this.screen.execute();
}
}
