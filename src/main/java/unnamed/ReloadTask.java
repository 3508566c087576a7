/*
 * Reloads the saved name and PIN from the record stores into Settings when executed.
 */
package unnamed;

public final class ReloadTask implements Task {

    public void execute() {
        Settings.initStatics();
    }
}
