/*
 * Holds the fixed display strings for command labels, screen titles, prompts and status messages;
 * other classes read them by name.
 */
package game.core2;

/**
 * The copy's plain labels.
 */
public final class Texts {

    /**
     * Each is a compile-time constant in a single declaration; for example TextBox labels its
     * command with clearLabel, and World titles its menu rows with the five screen titles.
     * Changing a value changes every screen that shows it.
     */
    public static final String okLabel = "OK", closeLabel = "Close", backLabel = "Back",
            openLabel = "Open", continueLabel = "Confirm", clearLabel = "Clear",
            retryLabel = "Retry", moveLabel = "Move", searchLabel = "Search", craftLabel = "Craft",
            useLabel = "Use", writeLabel = "Write", selectLabel = "Select", castLabel = "Cast",
            stopLabel = "Stop", nameLabel = "Name", autoLabel = "Auto", kindOnePrefix = "Gem",
            kindTwoPrefix = "Rune", notEnoughPrefix = "Missing: ", hitText = "Failed",
            serverPrompt = "Confirm?", rewardTitle = "Result", loginTitle = "Login",
            connectingText = "Connecting...", waitingText = "Waiting for the server",
            unreachableText = "Unreachable:", loadingText = "Loading ", worldTitle = "World",
            mapTitle = "Map", craftingTitle = "Workshop", inventoryTitle = "Items",
            nearbyTitle = "Lobby", actionTitle = "Activity", quickMenuText = "Quick menu",
            writePrompt = "Text:", debugOnText = "Debug on", debugOffText = "Debug off";
}
