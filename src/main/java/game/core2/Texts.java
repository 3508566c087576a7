package game.core2;

public final class Texts {

    public static final String okLabel = "OK";
    public static final String closeLabel = "Close";
    public static final String backLabel = "Back";
    public static final String openLabel = "Open";
    public static final String continueLabel = "Confirm";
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
    public static final String kindOnePrefix = "Gem";
    public static final String kindTwoPrefix = "Rune";
    public static final String notEnoughPrefix = "Missing: ";
    public static final String hitText = "Failed";
    public static final String serverPrompt = "Confirm?";
    public static final String rewardTitle = "Result";
    public static final String loginTitle = "Login";
    public static final String connectingText = "Connecting...";
    public static final String waitingText = "Waiting for the server";
    public static final String unreachableText = "Unreachable:";
    public static final String loadingText = "Loading ";
    public static final String worldTitle = "World";
    public static final String mapTitle = "Map";
    public static final String craftingTitle = "Workshop";
    public static final String inventoryTitle = "Items";
    public static final String nearbyTitle = "Lobby";
    public static final String actionTitle = "Activity";
    public static final String quickMenuText = "Quick menu";
    public static final String writePrompt = "Text:";
    public static final String debugOnText = "Debug on";
    public static final String debugOffText = "Debug off";
}
