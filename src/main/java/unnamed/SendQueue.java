/*
 * Outgoing packets of a Connection2, in order. Packets queued before the link is open wait;
 * once ConnectTask starts the queue's thread it writes them out while the link stays open.
 */
package unnamed;

import java.util.Vector;

final class SendQueue implements Runnable {
    private final Connection2 connection;
    private final Vector packets = new Vector();

    SendQueue(Connection2 connection) {
        this.connection = connection;
    }

    public final void enqueue(Packet packet) {
        synchronized (this.packets) {
            this.packets.addElement(packet);
            this.packets.notify();
        }
    }

    /** Drops what a failed or lost link left unsent, so the next link does not repeat it. */
    public final void clear() {
        this.packets.removeAllElements();
    }

    public final void run() {
        while (this.connection.connected) {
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
                Connection2.writePacket(this.connection, packet);
            }
        }
    }
}
