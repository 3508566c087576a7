/*
 * A task that runs Profile's static initialisation when executed.
 */
package app.strings;

public final class StartTask implements Task {

    public void execute() {
        Profile.initStatics();
    }
}
