/*
 * Declares the single method through which a Packet is handed over.
 */
package game.core2;

public interface PacketListener {

    void handlePacket(Packet packet);
}
