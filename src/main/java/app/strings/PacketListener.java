/*
 * Receives each decoded packet from the reader thread while the Ui.class lock is held.
 */
package app.strings;

public interface PacketListener {

    void handlePacket(Packet p);
}
