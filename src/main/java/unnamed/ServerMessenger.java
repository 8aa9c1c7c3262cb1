/*
 * Lazily created singleton that turns game requests into Packets and writes them to its
 * NetworkClient. Each method builds a packet with a fixed command number, writes its fields in
 * order through the packet's output, then sends it. The connection field must be set before any
 * send, since getInstance never sets it. Write errors are swallowed, so a packet still goes out
 * with whatever body was written.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

public final class ServerMessenger {
    private static ServerMessenger instance;
    Connection2 connection;

    static {
        MultiME.classLoaded("db");
    }

    /**
     * Created on first call; after staticSuperCleaningRoutine a fresh instance is made with no
     * connection.
     */
    public static ServerMessenger getInstance() {
        if (instance == null) instance = new ServerMessenger ();
        return instance;
    }

    public final void sendRequest() {
        Packet packet = new Packet(6);
        connection.send(packet);
        packet.close();
    }

    public final void sendByte(byte b) {
        Packet p = new Packet(7);
        try {
            p.output().writeByte(b);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    /**
     * Body order is the first byte, the second byte, then the string as writeUTF writes it.
     */
    public final void sendByteAndText(byte b, byte b1, String str) {
        Packet p = new Packet(8);
        try {
            p.output().writeByte(b);
            p.output().writeByte(b1);
            p.output().writeUTF(str);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    // GỬi gói tin rời khỏi bàn
    public final void sendLeaveBoard() {
        Packet p = new Packet(0xF);
        connection.send(p);
        p.close();
        MultiME.out.println("GUI MESSAGE: LEAVE BOARD");
    }

    /**
     * Body is the string alone, as writeUTF writes it.
     */
    public final void sendText(String str) {
        Packet p = new Packet(9);
        try {
            p.output().writeUTF(str);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendExit() {
        Packet p = new Packet(-1);
        try {
            p.output().writeByte(4);
        } catch (Exception ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendCommand(int i) {
        Packet p = new Packet(31);
        try {
            // Only the low 8 bits are written, so i = 300 goes out as 44.
            p.output().writeByte(i);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendChoice(int i) {
        Packet p = new Packet(30);
        try {
            // As in sendCommand, only the low 8 bits of i are written.
            p.output().writeByte(i);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendStart() {
        // Carries no body, only the command number.
        Packet p = new Packet(29);
        connection.send(p);
        p.close();
    }

    public final void sendIntValue(int gun) {
        Packet p = new Packet(0x20);
        try {
            // Body is the four bytes of the int alone.
            p.output().writeInt(gun);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendIntAndText(int gun, String name) {
        Packet p = new Packet(5);
        try {
            // The int comes before the string in the body.
            p.output().writeInt(gun);
            p.output().writeUTF(name);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    // Gửi tọa độ lên server
    public final void sendPosition(short x, short y) {
        // Nothing is sent while FightScreen.paused is set.
        if (FightScreen.paused) {
            return;
        }
        Packet p = new Packet(0x35);
        try {
            p.output().writeShort(x);
            p.output().writeShort(y);
        } catch (Exception ex) {
        }
        connection.send(p);
        p.close();

        // Only the log line depends on this check; the packet has already gone out either way.
        if(y > Terrain.groundY + 100) {
            MultiME.out.println("GUI UPDATE X,Y: FALL DIE !!! ");
        }else {
            MultiME.out.println("GUI YEU CAU UPDATE X,Y: " + x + " " + y);
        }

    }

    public final void sendBytes(int[] array) {
        Packet p = new Packet(0x44);
        try {
            // Each int is cut to one byte and no element count is written.
            for (int i = 0; i < array.length; i++) {
                p.output().writeByte(array[i]);
            }
        } catch (Exception ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendByteNoFlush(int b) {
        Packet p = new Packet(0x38);
        try {
            p.output().writeByte(b);
        } catch (Exception ex) {
        }
        connection.send(p);
    }

    public final void sendIntNoFlush(int gun) {
        Packet p = new Packet(0x22);
        try {
            p.output().writeInt(gun);
        } catch (Exception ex) {
        }
        connection.send(p);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("db");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
