/*
 * Background loop that reads framed packets from a NetworkClient and hands each one to its
 * listener until the connection ends.
 */
package unnamed;

import multime.MultiME;

final class PacketReader implements Runnable {
    private NetworkClient connection;

    PacketReader(NetworkClient connection) {
        this.connection = connection;
    }

    public final void run() {
        int read;
        try {
            while (connection.isConnected()) {
                // Each frame is one unsigned command byte, then an unsigned two-byte length from 0
                // to 65535, then that many payload bytes.
                int command = connection.input.readUnsignedByte();
                byte[] data = new byte[connection.input.readUnsignedShort()];
                read = 0;
                // read may return fewer bytes than asked, so it loops until the buffer is full; if
                // read returns -1 the loop stops and the partly filled buffer is dropped.
                for (int offset = 0; read != -1 && offset < data.length; ) {
                    read = connection.input.read(data, offset, data.length - offset);
                    if (read > 0) offset += read;
                }
                if (read == -1) break;

                Packet packet = new Packet(command, data);

                try {
                    // Listener exceptions are printed and swallowed, so one bad packet doesn't
                    // stop reading.
                    connection.listener.onPacket(packet);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
        }
        // Any read exception ends the loop silently; if the client still counts as connected, the
        // listener is told and the client is disconnected.
        if (connection.isOpen) {
            if (connection.listener != null) {
                connection.listener.onDisconnect();
            }
            if (NetworkClient.getInput(connection) != null) {
                NetworkClient.disconnect(connection);
            }
        }
    }

    static {
        MultiME.classLoaded("cv");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
