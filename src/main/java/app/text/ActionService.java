/*
 * Builds two kinds of request and sends them through the shared Network instance: an input request
 * (type 22) carrying an item id, an action type byte and a text, and an ability request (type 23)
 * carrying an ability id and a target id. The single instance is created on first use.
 */
package app.text;

import java.io.IOException;

public final class ActionService {

    static final int INPUT = 22;
    static final int ABILITY = 23;
    private static ActionService instance;

    public static ActionService getInstance() {
        if (instance == null) {
            instance = new ActionService();
        }
        return instance;
    }

    public void sendInput(int itemId, byte actionType, String text) {
        Message message = new Message(INPUT);
        try {
            // The body is the item id, then the type byte, then the text, in that order.
            message.writer.writeInt(itemId);
            message.writer.writeByte(actionType);
            message.writer.writeUTF(text);
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
    }

    public void useAbility(int abilityId, int targetId) {
        Message message = new Message(ABILITY);
        try {
            message.writer.writeInt(abilityId);
            message.writer.writeInt(targetId);
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
    }
}
