/*
 * Sets progress to 100, then runs the wrapped action, so progress reads complete before the
 * callback runs.
 */
package app.strings;

public final class CallbackTask implements Task {
    private final Action callback;

    CallbackTask(Action callback) {
        this.callback = callback;
    }

    public final void execute() {
        Progress.getInstance().setValue(100);
        callback.execute();
    }
}
