/*
 * Reads each packet the game server sends and hands what it holds to GameServerApi. Connection2
 * gives it the packets (handle) and the end of the link (close); NetworkClient does the same
 * through PacketListener. The server's packets, by type (a player is written as int id, UTF name,
 * byte character, byte unit type, boolean ready, int money):
 *   1  login:  boolean ok; ok: int id, UTF name, int money; else UTF reason
 *   2  UTF message to show
 *   3  zones:  byte n, n x UTF label
 *   4  rooms:  byte zone, byte n, n x UTF label
 *   5  room:   int owner id, byte own seat, byte map, byte n, n x player (8 seats, id -1 empty)
 *   6  UTF kick notice       7  byte seat, player joins     8  int id, boolean ready
 *   9  int id leaves         10 UTF line, int id (chat)     11 int id kicked
 *   12 byte seat, byte state 13 byte map                    14 int id, byte character
 *   15 int room id, byte n, n x player (invite list)
 *   (in the lists 15, 16, 17 and 21 a player's ready flag is its online state)
 *   16 byte n, n x player (friends)  17 byte n, n x player (search)
 *   18 byte add-friend result  19 byte remove-friend result
 *   20 UTF sender, int sender id, UTF text (message)  21 byte n, n x player (ranking)
 *   22 UTF notice  23 UTF status  24 UTF text, UTF url (download)  25 UTF error
 *   26 int id, int position  27 int money (the user's money)
 *   35 UTF game id, boolean free, UTF SMS prefix, UTF SMS number (registration)
 *   44 UTF SMS text, UTF SMS number (top-up)
 *   38 short id, then the file's bytes (avatar)
 *   40 byte n, n x (byte item id, byte stock), int money (the user's items)
 * Any other type belongs to the battle and goes to FightScreen.onPacket.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class SocketListener implements PacketListener {
    private static SocketListener instance = new SocketListener();
    private GameServerApi api;

    public static SocketListener getInstance() {
        return instance;
    }

    public final void setApi(GameServerApi api) {
        this.api = api;
    }

    public final void onPacket(Packet packet) {
        handle(packet);
    }

    public final void onDisconnect() {
        close();
    }

    /** The link is gone: back to the login screen with the server's error. */
    public final void close() {
        this.api.showServerError();
    }

    private static PlayerInfo readPlayer(DataInputStream in) throws IOException {
        PlayerInfo p = new PlayerInfo();
        p.id = in.readInt();
        p.name = in.readUTF();
        p.character = in.readByte();
        p.unitType = in.readByte();
        p.ready = in.readBoolean();
        p.money = in.readInt();
        p.setStatus(p.id < 0 ? 0 : 1);
        return p;
    }

    private static Vector readPlayers(DataInputStream in) throws IOException {
        Vector list = new Vector();
        for (int n = in.readByte(); n > 0; n--) {
            list.addElement(readPlayer(in));
        }
        return list;
    }

    private static Vector readLabels(DataInputStream in) throws IOException {
        Vector list = new Vector();
        for (int n = in.readByte(); n > 0; n--) {
            ServerInfo s = new ServerInfo();
            s.label = in.readUTF();
            list.addElement(s);
        }
        return list;
    }

    public final void handle(Packet packet) {
        DataInputStream in = packet.input;
        GameServerApi api = this.api;
        try {
            switch (packet.type) {
            case 1:
                if (in.readBoolean()) {
                    MidletHost.player.id = in.readInt();
                    MidletHost.player.name = in.readUTF();
                    MidletHost.player.money = in.readInt();
                    api.saveCredentials();
                } else {
                    api.showMessage(in.readUTF());
                }
                break;
            case 2: api.showMessage(in.readUTF()); break;
            case 3: api.showZoneList(readLabels(in)); break;
            case 4: {
                byte zone = in.readByte();
                api.showRoomList(zone, readLabels(in));
                break;
            }
            case 5: {
                int owner = in.readInt();
                int seat = in.readByte();
                byte map = in.readByte();
                api.showRoom(owner, seat, readPlayers(in), map);
                break;
            }
            case 6: api.showKickNotice(in.readUTF()); break;
            case 7: {
                int seat = in.readByte();
                api.addPlayer(seat, readPlayer(in));
                break;
            }
            case 8: {
                int id = in.readInt();
                api.setPlayerReady(id, in.readBoolean());
                break;
            }
            case 9: api.removePlayer(in.readInt()); break;
            case 10: {
                String line = in.readUTF();
                api.showChatLine(line, in.readInt());
                break;
            }
            case 11: api.handleKick(in.readInt()); break;
            case 12: {
                int seat = in.readByte();
                api.setSeatStatus(seat, in.readByte());
                break;
            }
            case 13: api.setRoomMap(in.readByte()); break;
            case 14: {
                int id = in.readInt();
                api.setPlayerCharacter(id, in.readByte());
                break;
            }
            case 15: {
                int room = in.readInt();
                api.showInvite(room, readPlayers(in));
                break;
            }
            case 16: api.showFriendList(readPlayers(in)); break;
            case 17: api.showFriendSearch(readPlayers(in)); break;
            case 18: api.onAddFriendResult(in.readByte()); break;
            case 19: api.onRemoveFriendResult(in.readByte()); break;
            case 20: {
                ChatMessage m = new ChatMessage();
                m.senderName = in.readUTF();
                m.senderId = in.readInt();
                m.content = in.readUTF();
                api.insertChatMessage(m);
                break;
            }
            case 21: api.showRankList(readPlayers(in)); break;
            case 22: api.addNotice(in.readUTF()); break;
            case 23: api.showStatus(in.readUTF()); break;
            case 24: {
                String text = in.readUTF();
                api.showDownloadPrompt(text, in.readUTF());
                break;
            }
            case 25: api.showError(in.readUTF()); break;
            case 26: {
                int id = in.readInt();
                api.updatePlayerPosition(id, in.readInt());
                break;
            }
            case 27: MidletHost.player.money = in.readInt(); break;
            case 35: {
                String gameId = in.readUTF();
                boolean free = in.readBoolean();
                String prefix = in.readUTF();
                api.confirmGameId(gameId, free, prefix, in.readUTF());
                break;
            }
            case 44: {
                String text = in.readUTF();
                api.sendTopUp(text, in.readUTF());
                break;
            }
            case 38: {
                FileData fd = new FileData();
                fd.id = in.readShort();
                fd.data = new byte[in.available()];
                in.readFully(fd.data);
                api.saveAvatar(fd);
                break;
            }
            case 40: {
                byte n = in.readByte();
                byte[] ids = new byte[n];
                byte[] stock = new byte[n];
                for (int i = 0; i < n; i++) {
                    ids[i] = in.readByte();
                    stock[i] = in.readByte();
                }
                ShopScreen.restoreStocks(n, ids, stock, in.readInt());
                break;
            }
            default:
                FightScreen.onPacket(packet);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
