/*
 * Holds the single socket client. connect starts a ConnectTask thread, send hands packets to a
 * PacketQueue built around this client, and writePacket frames a packet onto the output stream.
 * The package-level static helpers give other classes access to the private socket, output stream,
 * queue and writer. isOpen and isConnecting are public and are only cleared here, by closeAll,
 * which disconnect and both static close helpers reach.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import multime.MultiME;

public final class NetworkClient {
    private static NetworkClient instance;
    private DataOutputStream output;
    public DataInputStream input;
    public PacketListener listener;
    private SocketConnection socket;
    public boolean isOpen;
    public boolean isConnecting;
    private final PacketQueue sendQueue;
    private Thread connectThread;
    public Thread receiveThread;

    static {
        MultiME.classLoaded("do");
        instance = new NetworkClient();
    }

    public NetworkClient() {
        this.sendQueue = new PacketQueue(this);
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.isOpen;
    }

    public final void setListener(PacketListener listener) {
        this.listener = listener;
    }

    public final void connect(String host, int port) {
        // A second connect while a connection is open or being made does nothing.
        if (this.isOpen || this.isConnecting) {
            return;
        }

        this.socket = null;
        // The connection itself is made on the new thread, so connect returns at once.
        this.connectThread = new Thread(new ConnectTask(this, host, port));
        this.connectThread.start();
    }

    public final void send(Packet packet) {
        this.sendQueue.enqueue(packet);
    }

    // frame: type byte, payload length, payload
    private synchronized void writePacket(Packet packet) {
        // synchronized keeps frames written from two threads from interleaving. A null payload is
        // sent with length 0. The length goes out as a big-endian 16-bit field, so a payload must
        // stay below 65536 bytes to fit it.
        byte[] data = packet.getData();

        try {
            this.output.writeByte(packet.type);
            if (data != null) {
                this.output.writeShort(data.length);
                this.output.write(data);
            } else {
                this.output.writeShort(0);
            }

            this.output.flush();
        } catch (IOException e) {
            // Write errors are only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    public final void disconnect() {
        this.closeAll();
    }

    private void closeAll() {
        try {
            // Flags are cleared before anything is closed, and an exception from any close skips
            // the closes after it.
            this.isOpen = false;
            this.isConnecting = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }

            if (this.output != null) {
                this.output.close();
                this.output = null;
            }

            if (this.input != null) {
                this.input.close();
                this.input = null;
            }

            this.receiveThread = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void setSocket(NetworkClient client, SocketConnection socket) {
        client.socket = socket;
    }

    static SocketConnection getSocket(NetworkClient client) {
        return client.socket;
    }

    static void setOutput(NetworkClient client, DataOutputStream output) {
        client.output = output;
    }

    static PacketQueue getQueue(NetworkClient client) {
        return client.sendQueue;
    }

    static void sendNow(NetworkClient client, Packet packet) {
        client.writePacket(packet);
    }

    static void close(NetworkClient client) {
        client.closeAll();
    }

    static DataInputStream getInput(NetworkClient client) {
        return client.input;
    }

    static void disconnect(NetworkClient client) {
        client.closeAll();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("do");
        instance = new NetworkClient();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
