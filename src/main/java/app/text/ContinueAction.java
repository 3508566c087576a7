/*
 * When executed, only calls Settings.initStatics.
 */
package app.text;

public final class ContinueAction implements Action {

    public void execute() {
        Settings.initStatics();
    }
}
