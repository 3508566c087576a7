/*
 * One method that takes a received Packet, for code that reacts to it.
 */
package game.core;

public interface PacketListener {

    void handlePacket(Packet packet);
}
