/*
 * Outgoing packets of a NetworkClient, in order. Packets queued before the link is open wait;
 * once ConnectTask starts the queue's thread it writes them out while the link stays open.
 */
package unnamed;

import java.util.Vector;

final class PacketQueue implements Runnable {
    private final NetworkClient client;
    private final Vector packets = new Vector();

    PacketQueue(NetworkClient client) {
        this.client = client;
    }

    public final void enqueue(Packet packet) {
        synchronized (this.packets) {
            this.packets.addElement(packet);
            this.packets.notify();
        }
    }

    public final void run() {
        while (this.client.isOpen) {
            Packet packet = null;
            synchronized (this.packets) {
                if (this.packets.isEmpty()) {
                    try {
                        this.packets.wait(100);
                    } catch (InterruptedException e) {
                    }
                } else {
                    packet = (Packet) this.packets.elementAt(0);
                    this.packets.removeElementAt(0);
                }
            }
            if (packet != null) {
                NetworkClient.sendNow(this.client, packet);
            }
        }
    }
}
