package app.game;

import java.io.IOException;

/**
 * The player's own requests: an action by code, and picking another player as the target.
 */
public final class PlayerActions {

    static final int PERFORM = 20;
    static final int SELECT = 21;
    private static PlayerActions instance;

    public static PlayerActions getInstance() {
        if (instance == null) {
            instance = new PlayerActions();
        }
        return instance;
    }

    public void perform(int code, int value) {
        Message message = new Message(PERFORM);
        try {
            message.writer.writeByte(code);
            message.writer.writeByte(value);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }

    // targets the player with this id, in the world or the lobby; show opens the game screen
    public void select(int id, boolean show) {
        GameWorld.target = Actors.findById(id);
        for (int i = 0; GameWorld.target == null && i < Lobby.members.size(); ++i) {
            if (((Actor) Lobby.members.elementAt(i)).id == id) {
                GameWorld.target = (Actor) Lobby.members.elementAt(i);
            }
        }
        Message message = new Message(SELECT);
        try {
            message.writer.writeInt(id);
            message.writer.writeBoolean(show);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
        if (show) {
            ViewStack.getInstance().open(GameWorld.getInstance());
        }
    }
}
