/*
 * An Item subclass that declares no members of its own.
 */
package app.game;

public final class StackItem extends Item {
}
