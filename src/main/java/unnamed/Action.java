package unnamed;

/**
 * What runs once loading is complete.
 */
public interface Action {

    void perform();
}
