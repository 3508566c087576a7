/*
 * Sends two small requests: an idle report of two byte values (command 20), and an actor selection
 * (command 21) that also sets World.target locally.
 */
package app.text;

import java.io.IOException;

public final class Requests {

    static final int IDLE = 20;
    static final int SELECT = 21;
    private static Requests instance;

    public static Requests getInstance() {
        if (instance == null) {
            instance = new Requests();
        }
        return instance;
    }

    public void sendIdle(int code, int value) {
        Message message = new Message(IDLE);
        try {
            // Each value goes out as one byte, so only its low 8 bits are sent.
            message.writer.writeByte(code);
            message.writer.writeByte(value);
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
    }

    // targets the actor with this id, in the world or the lobby
    public void selectActor(int id, boolean show) {
        World.target = ActorRegistry.find(id);
        // The lobby cache is searched only when the registry has no such actor; if neither has it,
        // target stays null and the request is still sent.
        for (int i = 0; World.target == null && i < ActorCache.actors.size(); ++i) {
            if (((Actor) ActorCache.actors.elementAt(i)).id == id) {
                World.target = (Actor) ActorCache.actors.elementAt(i);
            }
        }
        Message message = new Message(SELECT);
        try {
            message.writer.writeInt(id);
            message.writer.writeBoolean(show);
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
    }
}
