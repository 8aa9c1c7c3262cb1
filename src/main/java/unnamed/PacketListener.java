/* Receives what PacketReader reads from a NetworkClient: each packet, then the end of the link. */
package unnamed;

public interface PacketListener {
    void onPacket(Packet packet);

    void onDisconnect();
}
