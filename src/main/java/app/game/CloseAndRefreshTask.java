/*
 * Sets the loading view to full progress, then refreshes the given target.
 */
package app.game;

public final class CloseAndRefreshTask implements Task {

    private final RefreshTarget target;

    CloseAndRefreshTask(final RefreshTarget target) {
        this.target = target;
    }

    public final void execute() {
        LoadingView.getInstance().setProgress(100);
        this.target.refresh();
    }
}
