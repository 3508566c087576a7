/*
 * An Item with nothing added; ItemCatalog builds every catalog entry as one.
 */
package unnamed;

public final class GearItem extends Item {
}
