/*
 * A Template subclass with no members, used for the data file's item rows.
 */
package app.strings;

public final class SkillTemplate extends Template {
}
