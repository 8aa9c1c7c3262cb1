/*
 * Opens the socket to the game server on its own thread for a NetworkClient or a Connection2:
 * sets up the streams, marks the link open, starts the send queue and the packet reader. If the
 * server can't be reached the listener is told the link is gone.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.io.SocketConnection;
import multime.io.FakeConnector;

/**
 * Each task serves one target: the constructor used sets either client or connection, and run
 * picks the branch by whether client is set, so a task built for a Connection2 takes the second
 * path. Both branches keep the same order, raising the connecting flag first and lowering it
 * whether the socket opens or fails.
 */
final class ConnectTask implements Runnable {
    private NetworkClient client;
    private Connection2 connection;
    private final String host;
    private final int port;

    ConnectTask(NetworkClient client, String host, int port) {
        this.client = client;
        this.host = host;
        this.port = port;
    }

    ConnectTask(Connection2 connection, String host, int port) {
        this.connection = connection;
        this.host = host;
        this.port = port;
    }

    public final void run() {
        if (this.client != null) {
            connectClient();
        } else {
            connectConnection();
        }
    }

    private SocketConnection open() throws Exception {
        SocketConnection socket = (SocketConnection) FakeConnector.open(
                new StringBuffer("socket://").append(this.host).append(":").append(this.port).toString());
        socket.setSocketOption(SocketConnection.DELAY, 0);
        return socket;
    }

    private void connectClient() {
        NetworkClient c = this.client;
        c.isConnecting = true;
        try {
            SocketConnection socket = open();
            NetworkClient.setSocket(c, socket);
            NetworkClient.setOutput(c, new DataOutputStream(socket.openOutputStream()));
            c.input = new DataInputStream(socket.openInputStream());
            // The open flag is set only after both streams exist and before the sender and reader
            // threads start, so those threads find a ready link.
            c.isOpen = true;
            c.isConnecting = false;
            // The send queue runs on a thread that is not kept; only the reader's thread is stored
            // on the client.
            new Thread(NetworkClient.getQueue(c)).start();
            c.receiveThread = new Thread(new PacketReader(c));
            c.receiveThread.start();
        } catch (Exception e) {
            c.isConnecting = false;
            if (c.listener != null) {
                c.listener.onDisconnect();
            }
        }
    }

    private void connectConnection() {
        Connection2 c = this.connection;
        c.connecting = true;
        try {
            SocketConnection socket = open();
            Connection2.setSocket(c, socket);
            Connection2.setOutput(c, new DataOutputStream(socket.openOutputStream()));
            c.input = new DataInputStream(socket.openInputStream());
            c.connected = true;
            c.connecting = false;
            new Thread(Connection2.getSendQueue(c)).start();
            c.readThread = new Thread(new MessageReader(c));
            c.readThread.start();
        } catch (Exception e) {
            c.connecting = false;
            if (c.listener != null) {
                c.listener.close();
            }
        }
    }
}
