/*
 * Lazily created singleton that turns game requests into Packets and writes them to its connection.
 * Each method builds a packet with a fixed command number, writes its fields in order through the
 * packet's output, then sends it. The connection field must be set before any send, since
 * getInstance never sets it. Write errors are swallowed, so a packet still goes out with whatever
 * body was written.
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

    public final void requestZoneList() {
        Packet packet = new Packet(6);
        connection.send(packet);
        packet.close();
    }

    public final void requestRoomList(byte zone) {
        Packet p = new Packet(7);
        try {
            p.output().writeByte(zone);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    /**
     * Body order is the zone, the room, then the password as writeUTF writes it.
     */
    public final void joinRoom(byte zone, byte room, String password) {
        Packet p = new Packet(8);
        try {
            p.output().writeByte(zone);
            p.output().writeByte(room);
            p.output().writeUTF(password);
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
    public final void sendChat(String text) {
        Packet p = new Packet(9);
        try {
            p.output().writeUTF(text);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendHandshake() {
        Packet p = new Packet(-1);
        try {
            p.output().writeByte(4);
        } catch (Exception ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void invitePlayer(int index) {
        Packet p = new Packet(31);
        try {
            // Only the low 8 bits are written, so index = 300 goes out as 44.
            p.output().writeByte(index);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void requestRanking(int page) {
        Packet p = new Packet(30);
        try {
            // As in invitePlayer, only the low 8 bits of page are written.
            p.output().writeByte(page);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void requestFriendList() {
        // Carries no body, only the command number.
        Packet p = new Packet(29);
        connection.send(p);
        p.close();
    }

    public final void addFriend(int userId) {
        Packet p = new Packet(0x20);
        try {
            // Body is the four bytes of the int alone.
            p.output().writeInt(userId);
        } catch (IOException ex) {
        }
        connection.send(p);
        p.close();
    }

    public final void sendPrivateMessage(int userId, String text) {
        Packet p = new Packet(5);
        try {
            // The int comes before the string in the body.
            p.output().writeInt(userId);
            p.output().writeUTF(text);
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

    public final void sendRoomSize(int size) {
        Packet p = new Packet(0x38);
        try {
            p.output().writeByte(size);
        } catch (Exception ex) {
        }
        connection.send(p);
    }

    public final void requestAchievements(int userId) {
        Packet p = new Packet(0x22);
        try {
            p.output().writeInt(userId);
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
