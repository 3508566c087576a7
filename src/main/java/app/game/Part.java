package app.game;

/**
 * A part that an actor wears, by its item id.
 */
public final class Part {

    public final short id;

    public Part(final short id) {
        this.id = id;
    }
}
