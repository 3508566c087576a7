/*
 * The item type that ItemDatabase creates and returns; it adds nothing to Item.
 */
package app.text;

public final class ItemDefinition extends Item {
}
