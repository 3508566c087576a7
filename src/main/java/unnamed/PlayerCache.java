/*
 * Singleton screen listing the players in the static players list, marking the current target and
 * showing each guild id. Command 1 on a listed player runs a SelectUnitTask for that player; other
 * commands go to the base screen.
 */
package unnamed;

import java.util.Vector;

/** The players the server lists with the player, and the screen that lists them. */
public final class PlayerCache extends Activatable {

    public static Vector players = new Vector();
    private static PlayerCache instance;

    private PlayerCache() {
        title = Texts.lobbyTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
        centerCommand = new Command(Texts.selectLabel, 1);
    }

    public static PlayerCache getInstance() {
        if (instance == null) {
            instance = new PlayerCache();
        }
        return instance;
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < players.size(); ++i) {
            Avatar player = (Avatar) players.elementAt(i);
            // The rows are rebuilt on every update, so the cursor index always matches players.
            list.addElement((player == GameState.target ? "> " : "") + player + " g " + player.guildId);
        }
        setRows(list, new Vector());
        super.update();
    }

    public void handleCommand(int n, int n2) {
        if (n == 1 && cursor < players.size()) {
            new SelectUnitTask((Avatar) players.elementAt(cursor)).execute();
        } else {
            super.handleCommand(n, n2);
        }
    }
}
