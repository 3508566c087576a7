/*
 * Collects in one place the fixed English strings used for soft-key labels, screen titles and
 * notices. Each is a static final String literal, so Java inlines it into every class that reads
 * it. Those classes must be recompiled before a changed value shows up in them.
 */
package game.core;

public final class Texts {

    public static final String ok = "OK";
    public static final String close = "Close";
    public static final String backLabel = "Back";
    public static final String openLabel = "Open";
    public static final String clearLabel = "Clear";
    public static final String retryLabel = "Retry";
    public static final String selectLabel = "Select";
    public static final String moveLabel = "Move";
    public static final String searchLabel = "Search";
    public static final String craftLabel = "Craft";
    public static final String useLabel = "Use";
    public static final String writeLabel = "Write";
    public static final String startLabel = "Start";
    public static final String stopLabel = "Stop";
    public static final String nameLabel = "Name";
    public static final String autoLabel = "Auto";
    public static final String upgradeLabel = "Upgrade";
    public static final String buildLabel = "Build";
    /**
     * Ends in a colon and a space, so text placed right after it stays apart from it.
     */
    public static final String notEnough = "Not enough: ";
    public static final String bonusLost = "Bonus lost";
    public static final String serverNotice = "Confirm?";
    public static final String battleTitle = "Battle";
    public static final String waitingText = "Waiting for the server";
    /**
     * Unlike the loading text, this one ends in a colon with no space after it.
     */
    public static final String unreachableText = "Unreachable:";
    /**
     * Ends in a space, so text placed right after it stays apart from it.
     */
    public static final String loadingText = "Loading ";
    public static final String worldTitle = "World";
    public static final String mapTitle = "Map";
    public static final String craftingTitle = "Crafting";
    public static final String inventoryTitle = "Items";
    public static final String alliesTitle = "Allies";
    public static final String routesTitle = "Routes";
    public static final String quickMenuText = "Quick menu";
    public static final String writePrompt = "Text:";
    public static final String pausedText = "Paused";
    public static final String resumedText = "Resumed";
}
