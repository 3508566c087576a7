package app.text;

public final class CloseScreenAction implements Action {
private final Popup screen;

CloseScreenAction(final Popup screen) {
this.screen = screen;
}

public final void execute() {
        // Full volume is restored before the popup's own action runs.
        Audio.getInstance().setVolume(100);
this.screen.execute();
}
}
