/*
 * Holds every fixed display string in one place, so screens and dialogs refer to constants instead
 * of literals. Some values are built on further by their users, which makes spacing matter.
 */
package app.strings;

public final class Labels {

    public static final String okLabel = "OK";
    public static final String closeLabel = "Close";
    public static final String backLabel = "Back";
    public static final String openLabel = "Open";
    public static final String travelLabel = "Confirm";
    public static final String clearLabel = "Clear";
    public static final String retryLabel = "Retry";
    public static final String moveLabel = "Move";
    public static final String searchLabel = "Search";
    public static final String craftLabel = "Craft";
    public static final String useLabel = "Use";
    public static final String writeLabel = "Write";
    public static final String selectLabel = "Select";
    public static final String castLabel = "Cast";
    public static final String stopLabel = "Stop";
    public static final String nameLabel = "Name";
    public static final String autoLabel = "Auto";
    public static final String firstKindLabel = "Gem";
    public static final String secondKindLabel = "Rune";
    /**
     * The trailing space separates the label from whatever list is appended after it.
     */
    public static final String lackingLabel = "Missing: ";
    public static final String failLabel = "Failed";
    public static final String confirmPrompt = "Confirm?";
    public static final String updateTitle = "Result";
    public static final String loginTitle = "Login";
    /**
     * Shown as its own row between the user name and the error message on the login screen.
     */
    public static final String unreachableText = "Unreachable:";
    /**
     * The trailing space matters because Progress appends the number and "%", giving "Loading
     * 50%".
     */
    public static final String loadingText = "Loading ";
    public static final String worldTitle = "World";
    public static final String mapTitle = "Map";
    /**
     * The crafting screen's title; its text reads differently from the constant's name.
     */
    public static final String craftingTitle = "Workshop";
    public static final String inventoryTitle = "Items";
    public static final String unitsTitle = "Lobby";
    public static final String skillsTitle = "Activity";
    public static final String quickMenuText = "Quick menu";
    public static final String writePrompt = "Text:";
    public static final String mutedText = "Sound off";
    public static final String unmutedText = "Sound on";
}
