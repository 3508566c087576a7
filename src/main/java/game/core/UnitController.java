/*
 * Sends unit commands to the server. trigger() sends a code and a value as packet 20. select()
 * first records the chosen unit locally, then sends its id and a show flag as packet 21.
 */
package game.core;

import java.io.IOException;

public final class UnitController {

    static final int TRIGGER = 20;
    static final int SELECT = 21;
    private static UnitController instance;

    public static UnitController getInstance() {
        if (instance == null) {
            instance = new UnitController();
        }
        return instance;
    }

    public void trigger(int code, int value) {
        Packet packet = new Packet(TRIGGER);
        try {
            packet.output.writeByte(code);
            packet.output.writeByte(value);
        } catch (IOException e) {
        }
        Connection.getInstance().send(packet);
    }

    // selects the unit with this id, in the world or among the allies
    public void select(int id, boolean show) {
        // Units in the world are searched first; the allies are searched only when no world unit
        // has the id. The loop condition stops at the first match. If nothing matches, the
        // selection stays null and the packet is still sent.
        GameWorld.selectedUnit = Units.findById(id);
        for (int i = 0; GameWorld.selectedUnit == null && i < Allies.heroes.size(); ++i) {
            if (((Hero) Allies.heroes.elementAt(i)).id == id) {
                GameWorld.selectedUnit = (Hero) Allies.heroes.elementAt(i);
            }
        }
        Packet packet = new Packet(SELECT);
        try {
            packet.output.writeInt(id);
            packet.output.writeBoolean(show);
        } catch (IOException e) {
        }
        Connection.getInstance().send(packet);
    }
}
