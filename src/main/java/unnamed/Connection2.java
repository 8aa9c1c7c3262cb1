/*
 * Holds the one connection to the game server: connect starts a background connect task unless the
 * link is up or already being made, send hands packets to a queue owned by this object, and the
 * package-level static accessors let the connect task and the queue set the socket and output
 * stream and write or close through the instance. Each packet goes out as a type byte, a two-byte
 * length and the payload.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import multime.MultiME;

/**
 * TCP client for the game server. Connecting runs on a background thread;
 * outgoing packets go through SendQueue.
 */
public final class Connection2 {
    private static Connection2 instance;
    private DataOutputStream out;
    public DataInputStream input;
    public SocketListener listener;
    private SocketConnection socket;
    public boolean connected;
    public boolean connecting;
    /**
     * Created with the instance and kept for its whole life; connect clears it before each
     * attempt, so packets queued for an earlier link are dropped.
     */
    private final SendQueue sendQueue = new SendQueue(this);
    private Thread connectThread;
    public Thread readThread;

    static {
        MultiME.classLoaded("jj");
        instance = new Connection2();
    }

    public static Connection2 getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setListener(SocketListener listener) {
        this.listener = listener;
    }

    public final void connect(String ip, int port) {
        // A call while connected or connecting is ignored, so a second connect never replaces the
        // running thread.
        if (this.connected || this.connecting)
            return;

        this.socket = null;
        this.sendQueue.clear();
        this.connectThread = new Thread(new ConnectTask(this, ip, port));
        this.connectThread.start();
    }

    public final void send(Packet pkt) {
        this.sendQueue.enqueue(pkt);
    }

    /**
     * Synchronized so two callers never interleave bytes on the stream. Example: type 5 with a
     * 3-byte payload writes 5, then 3 as a short, then the 3 bytes; a null payload writes length
     * 0. An IOException is only printed, so callers are not told that the write failed.
     */
    private synchronized void write(Packet pkt) {
        byte[] data = pkt.getData();
        try {
            this.out.writeByte(pkt.type);
            if (data != null) {
                this.out.writeShort(data.length);
                this.out.write(data);
            } else {
                this.out.writeShort(0);
            }
            this.out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void disconnect() {
        closeAll();
    }

    private void closeAll() {
        try {
            this.connected  = false;
            this.connecting = false;

            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.out != null) {
                this.out.close();
                this.out = null;
            }
            if (this.input != null) {
                this.input.close();
                this.input = null;
            }
            this.readThread = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Accessors used by ConnectTask and SendQueue. */

    static void setSocket(Connection2 connection, SocketConnection socket) {
        connection.socket = socket;
    }

    static SocketConnection getSocket(Connection2 connection) {
        return connection.socket;
    }

    static void setOutput(Connection2 connection, DataOutputStream out) {
        connection.out = out;
    }

    static SendQueue getSendQueue(Connection2 connection) {
        return connection.sendQueue;
    }

    static void writePacket(Connection2 connection, Packet pkt) {
        connection.write(pkt);
    }

    static void closeConnection(Connection2 connection) {
        connection.closeAll();
    }

    static DataOutputStream getOutput(Connection2 connection) {
        return connection.out;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jj");
        instance = new Connection2();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
