/*
 * Implemented by code that reacts to each incoming packet.
 */
package unnamed;

public interface PacketListener {

    void handlePacket(Packet packet);
}
