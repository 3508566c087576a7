/*
 * Adds nothing to ItemInfo; the catalog stores its entries as this type.
 */
package game.core2;

public final class ItemTemplate extends ItemInfo {
}
