package app.game;

/**
 * An item as the catalog holds it.
 */
public final class StackItem extends Item {
}
