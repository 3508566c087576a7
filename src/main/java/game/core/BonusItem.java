/*
 * A GameItem subtype that adds no fields of its own.
 */
package game.core;

public final class BonusItem extends GameItem {
}
