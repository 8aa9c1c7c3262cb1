/*
 * Game-server stand-in: a plain program that plays the game server for the client on this machine.
 * It speaks the client's own packet format (type byte, 16-bit body length, body; the body read and
 * written with DataInput/DataOutput as the client does) and answers each request from what it was
 * sent and what it holds in memory: accounts, players online, rooms, friends, messages, money.
 * It also runs the two small services the client reaches besides the game port:
 *   - an SMS gateway (port game+1) for the SMS stand-in: one line "number<TAB>text" in, one line
 *     out. A registration SMS to REG_NUMBER ("DK <game id> <password>") makes the account; any
 *     other number is billing and always answers UNPAID.
 *   - an HTTP answer (port game+2, used as the client's HTTP proxy) for the server-address file:
 *     it returns "localhost:<game port>", which the client saves as its server (RMS TLIP).
 * Start: java -cp target/classes server.GameServer [game port, default 8080]
 * The packet types are listed in unnamed.SocketListener (server to client) and in the client's
 * senders (PacketSender, ServerMessenger, the screens' actions).
 */
package server;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameServer {
    static final String REG_PREFIX = "DK ";
    static final String REG_NUMBER = "8177";
    /** Billing number of the top-up SMS (packet 44); the SMS gateway answers it UNPAID. */
    static final String TOPUP_NUMBER = "8777";
    static final int ZONES = 3;
    static final int ROOMS_PER_ZONE = 6;
    static final int SEATS = 8;
    static final int START_MONEY = 1000;
    /** Price of each item type (the shop's ids 0..13); 0 is not for sale. */
    static final int[] PRICES = {0, 0, 30, 20, 20, 20, 30, 10, 10, 30, 30, 99, 99, 99};

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Client> online = new ArrayList<>();
    final Room[][] rooms = new Room[ZONES][ROOMS_PER_ZONE];
    final int gamePort;

    static class Account {
        int id;
        String name;
        String password;
        int money = START_MONEY;
        int wins;
        int losses;
        final Set<Integer> friends = new LinkedHashSet<>();
        final byte[] items = new byte[PRICES.length];
    }

    static class Room {
        final int zone;
        final int index;
        final Client[] seats = new Client[SEATS];
        int ownerId = -1;
        /** The room's map. */
        byte mode;
        /** Seats open to players (4, 6 or 8); the owner sets it. */
        int size = 4;
        int bet;
        String name = "";
        String password = "";
        /** Battle: on while it runs; hit points and the seat whose turn it is. */
        boolean fighting;
        final int[] hp = new int[SEATS];
        int turn = -1;

        Room(int zone, int index) {
            this.zone = zone;
            this.index = index;
        }

        int count() {
            int n = 0;
            for (Client c : seats) if (c != null) n++;
            return n;
        }
    }

    public GameServer(int gamePort) {
        this.gamePort = gamePort;
        for (int z = 0; z < ZONES; z++)
            for (int r = 0; r < ROOMS_PER_ZONE; r++) rooms[z][r] = new Room(z, r);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new GameServer(port).start();
        System.out.println("game server stand-in on " + port + ", SMS gateway " + (port + 1)
                + ", server-address HTTP " + (port + 2));
    }

    /** Opens the three ports and serves them on background threads. */
    public void start() throws IOException {
        serve(new ServerSocket(gamePort), s -> new Client(s).run());
        serve(new ServerSocket(gamePort + 1), this::sms);
        serve(new ServerSocket(gamePort + 2), this::http);
    }

    interface Handler {
        void handle(Socket s) throws IOException;
    }

    private void serve(ServerSocket server, Handler handler) {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread worker = new Thread(() -> {
                        try (Socket sock = s) {
                            handler.handle(sock);
                        } catch (IOException e) {
                        }
                    });
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        t.setDaemon(false);
        t.start();
    }

    // ---- SMS gateway -------------------------------------------------------------------------

    void sms(Socket s) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
        String line = in.readLine();
        String answer = smsAnswer(line == null ? "" : line);
        OutputStream out = s.getOutputStream();
        out.write((answer + "\n").getBytes("UTF-8"));
        out.flush();
    }

    synchronized String smsAnswer(String line) {
        int tab = line.indexOf('\t');
        String number = tab < 0 ? line : line.substring(0, tab);
        String text = tab < 0 ? "" : line.substring(tab + 1);
        if (!number.equals(REG_NUMBER)) return "UNPAID";
        if (!text.startsWith(REG_PREFIX)) return "BAD";
        String[] parts = text.substring(REG_PREFIX.length()).trim().split(" ", 2);
        if (parts.length < 2 || parts[0].isEmpty() || parts[1].isEmpty()) return "BAD";
        String name = parts[0];
        if (accounts.containsKey(name)) return "TAKEN";
        Account a = new Account();
        a.id = accounts.size() + 1;
        a.name = name;
        a.password = parts[1];
        accounts.put(name, a);
        return "OK";
    }

    // ---- HTTP server-address file ------------------------------------------------------------

    void http(Socket s) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
        String request = in.readLine();
        for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
        }
        String path = request == null ? "" : request.split(" ")[Math.min(1, request.split(" ").length - 1)];
        boolean found = path.endsWith("/srvip/mobiarmy.txt");
        byte[] body = (found ? "localhost:" + gamePort : "not found").getBytes("ISO-8859-1");
        OutputStream out = s.getOutputStream();
        out.write(((found ? "HTTP/1.0 200 OK" : "HTTP/1.0 404 Not Found") + "\r\nContent-Type: text/plain\r\n"
                + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(body);
        out.flush();
    }

    // ---- game connection ---------------------------------------------------------------------

    /** Builds one server packet body. */
    static class Body {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        final int type;

        Body(int type) {
            this.type = type;
        }
    }

    class Client implements Runnable {
        final Socket socket;
        DataOutputStream out;
        Account account;
        Room room;
        byte character;
        boolean ready;
        /** The players last offered to this client for an invite (packet 15), by list index. */
        final List<Account> invites = new ArrayList<>();

        Client(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int type = in.readUnsignedByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    DataInputStream body = new DataInputStream(new ByteArrayInputStream(data));
                    synchronized (GameServer.this) {
                        request((byte) type, body);
                    }
                }
            } catch (IOException e) {
            } finally {
                synchronized (GameServer.this) {
                    leaveRoom(this);
                    online.remove(this);
                }
            }
        }

        void send(Body b) {
            try {
                byte[] data = b.bytes.toByteArray();
                synchronized (this) {
                    out.writeByte(b.type);
                    out.writeShort(data.length);
                    out.write(data);
                    out.flush();
                }
            } catch (IOException e) {
            }
        }

        int id() {
            return account == null ? -1 : account.id;
        }

        void request(byte type, DataInputStream in) throws IOException {
            if (type == 1) {
                login(this, in.readUTF(), in.readUTF());
            } else if (type == 35) {
                String name = in.readUTF();
                Body b = new Body(35);
                b.out.writeUTF(name);
                b.out.writeBoolean(!name.isEmpty() && !accounts.containsKey(name));
                b.out.writeUTF(REG_PREFIX);
                b.out.writeUTF(REG_NUMBER);
                send(b);
            } else if (account != null) {
                GameServer.this.request(this, type, in);
            }
        }
    }

    void message(Client c, int type, String text) throws IOException {
        Body b = new Body(type);
        b.out.writeUTF(text);
        c.send(b);
    }

    void login(Client c, String name, String password) throws IOException {
        Account a = accounts.get(name);
        Body b = new Body(1);
        if (a == null || !a.password.equals(password)) {
            b.out.writeBoolean(false);
            b.out.writeUTF(a == null ? "Game ID không tồn tại." : "Sai mật khẩu.");
        } else {
            for (Client other : new ArrayList<>(online)) {
                if (other.account == a) {
                    leaveRoom(other);
                    online.remove(other);
                    other.socket.close();
                }
            }
            c.account = a;
            online.add(c);
            b.out.writeBoolean(true);
            b.out.writeInt(a.id);
            b.out.writeUTF(a.name);
            b.out.writeInt(a.money);
        }
        c.send(b);
        if (a != null && c.account == a) sendItems(c);
    }

    /** The user's item stock and money (packet 40). */
    void sendItems(Client c) throws IOException {
        Body b = new Body(40);
        b.out.writeByte(PRICES.length);
        for (int i = 0; i < PRICES.length; i++) {
            b.out.writeByte(i);
            b.out.writeByte(c.account.items[i]);
        }
        b.out.writeInt(c.account.money);
        c.send(b);
    }

    public synchronized boolean hasAccount(String name) {
        return accounts.containsKey(name);
    }

    Client onlineById(int id) {
        for (Client c : online) if (c.id() == id) return c;
        return null;
    }

    Account accountById(int id) {
        for (Account a : accounts.values()) if (a.id == id) return a;
        return null;
    }

    static void writePlayer(DataOutputStream out, Account a, byte character, boolean ready) throws IOException {
        out.writeInt(a.id);
        out.writeUTF(a.name);
        out.writeByte(character);
        out.writeByte(0);
        out.writeBoolean(ready);
        out.writeInt(a.money);
    }

    /** Players of a list (invite, friends, search, ranking); ready there is the online state. */
    void writeAccounts(Body b, List<Account> list) throws IOException {
        b.out.writeByte(list.size());
        for (Account a : list) {
            Client c = onlineById(a.id);
            writePlayer(b.out, a, c == null ? 0 : c.character, c != null);
        }
    }

    void request(Client c, byte type, DataInputStream in) throws IOException {
        switch (type) {
        case 6: { // zones
            Body b = new Body(3);
            b.out.writeByte(ZONES);
            for (int z = 0; z < ZONES; z++) b.out.writeUTF("Khu vực " + (z + 1));
            c.send(b);
            break;
        }
        case 7: sendRooms(c, in.readByte()); break;
        case 8: { // join a room: zone, room, password
            int zone = in.readByte();
            int index = in.readByte();
            String password = in.readUTF();
            if (zone < 0 || zone >= ZONES || index < 0 || index >= ROOMS_PER_ZONE) {
                message(c, 2, "Bàn không tồn tại.");
            } else if (!rooms[zone][index].password.isEmpty() && !rooms[zone][index].password.equals(password)) {
                message(c, 2, "Sai mật khẩu bàn.");
            } else {
                joinRoom(c, rooms[zone][index]);
            }
            break;
        }
        case 28: { // play now: the fullest room that still has a seat
            Room best = null;
            for (Room[] zone : rooms)
                for (Room r : zone)
                    if (r.count() < r.size && (best == null || r.count() > best.count())) best = r;
            if (best == null) message(c, 2, "Hết bàn trống.");
            else joinRoom(c, best);
            break;
        }
        case 15: leaveRoom(c); break;
        case 16: { // ready
            c.ready = in.readBoolean();
            if (c.room != null) {
                for (Client o : c.room.seats) {
                    if (o == null) continue;
                    Body b = new Body(8);
                    b.out.writeInt(c.id());
                    b.out.writeBoolean(c.ready);
                    o.send(b);
                }
            }
            break;
        }
        case 70: { // map, by the owner
            byte map = in.readByte();
            Room r = c.room;
            if (r != null && r.ownerId == c.id()) {
                r.mode = map;
                for (Client o : r.seats) if (o != null) o.send(byteBody(13, map));
            }
            break;
        }
        case 69: { // own gunner
            c.character = in.readByte();
            if (c.room != null) {
                for (Client o : c.room.seats) {
                    if (o == null) continue;
                    Body b = new Body(14);
                    b.out.writeInt(c.id());
                    b.out.writeByte(c.character);
                    o.send(b);
                }
            }
            break;
        }
        case 19: { // bet, by the owner
            int bet = in.readInt();
            Room r = c.room;
            if (r != null && r.ownerId == c.id()) {
                if (bet < 0 || bet > c.account.money) {
                    message(c, 2, "Bạn chỉ có " + c.account.money + " xu.");
                } else {
                    r.bet = bet;
                    for (Client o : r.seats) if (o != null) message(o, 2, "Tiền cược: " + bet + " xu.");
                }
            }
            break;
        }
        case 18: // room password, by the owner
        case 54: { // room name, by the owner
            String text = in.readUTF();
            Room r = c.room;
            if (r != null && r.ownerId == c.id()) {
                if (type == 18) r.password = text;
                else r.name = text;
            }
            break;
        }
        case 56: { // room size 4, 6 or 8, by the owner
            int size = in.readByte();
            Room r = c.room;
            if (r != null && r.ownerId == c.id() && size >= r.count() && size <= SEATS) {
                int old = r.size;
                r.size = size;
                for (int i = Math.min(old, size); i < Math.max(old, size); i++) {
                    if (r.seats[i] != null) continue;
                    Body b = new Body(12);
                    b.out.writeByte(i);
                    b.out.writeByte(i < size ? 0 : 2);
                    for (Client o : r.seats) if (o != null) o.send(b);
                }
            }
            break;
        }
        case 9: { // room chat
            String line = in.readUTF();
            if (c.room != null) {
                for (Client o : c.room.seats) {
                    if (o == null) continue;
                    Body b = new Body(10);
                    b.out.writeUTF(line);
                    b.out.writeInt(c.id());
                    o.send(b);
                }
            }
            break;
        }
        case 11: { // kick, by the owner
            int target = in.readInt();
            Room r = c.room;
            if (r != null && r.ownerId == c.id() && target != c.id()) {
                Client k = onlineById(target);
                broadcast(r, 11, target);
                if (k != null && k.room == r) removeFromRoom(k);
            }
            break;
        }
        case 29: { // friend list; from a room, the friends online outside it, to invite (15)
            List<Account> list = new ArrayList<>();
            for (int id : c.account.friends) {
                Client f = onlineById(id);
                if (c.room == null) list.add(accountById(id));
                else if (f != null && f.room != c.room) list.add(f.account);
            }
            Body b = new Body(c.room == null ? 16 : 15);
            if (c.room != null) {
                b.out.writeInt(c.room.zone * ROOMS_PER_ZONE + c.room.index);
                c.invites.clear();
                c.invites.addAll(list);
            }
            writeAccounts(b, list);
            c.send(b);
            break;
        }
        case 31: { // invite the player at this index of the last invite list into the own room
            int index = in.readByte();
            Client f = index >= 0 && index < c.invites.size() ? onlineById(c.invites.get(index).id) : null;
            if (c.room != null && f != null) {
                Body b = new Body(22);
                b.out.writeUTF(c.account.name + " mời bạn vào Bàn " + (c.room.index + 1) + ", Khu vực "
                        + (c.room.zone + 1) + ".");
                f.send(b);
            }
            break;
        }
        case 36: { // friend search: the players with this name
            String name = in.readUTF();
            List<Account> list = new ArrayList<>();
            if (accounts.containsKey(name)) list.add(accounts.get(name));
            Body b = new Body(17);
            writeAccounts(b, list);
            c.send(b);
            break;
        }
        case 33: { // remove friend by id
            boolean removed = c.account.friends.remove(in.readInt());
            c.send(byteBody(19, (byte) (removed ? 0 : 1)));
            break;
        }
        case 38: { // avatar of a player, by id: a small picture of its own colour
            short id = in.readShort();
            if (accountById(id) != null) {
                Body b = new Body(38);
                b.out.writeShort(id);
                b.out.write(avatar(id));
                c.send(b);
            }
            break;
        }
        case 32: { // add friend by id
            int id = in.readInt();
            Body b = new Body(18);
            if (accountById(id) == null || id == c.id() || c.account.friends.contains(id)) b.out.writeByte(1);
            else if (c.account.friends.size() >= 50) b.out.writeByte(2);
            else {
                c.account.friends.add(id);
                b.out.writeByte(0);
            }
            c.send(b);
            break;
        }
        case 30: { // ranking page: ten players a page, by wins then money
            int page = in.readByte();
            List<Account> all = new ArrayList<>(accounts.values());
            all.sort((x, y) -> x.wins != y.wins ? y.wins - x.wins : y.money - x.money);
            List<Account> list = all.subList(Math.min(all.size(), page * 10), Math.min(all.size(), page * 10 + 10));
            Body b = new Body(21);
            writeAccounts(b, list);
            c.send(b);
            break;
        }
        case 44: { // top-up: the SMS syntax and its billing number, answered as 44
            Body b = new Body(44);
            b.out.writeUTF("NAP " + c.account.name);
            b.out.writeUTF(TOPUP_NUMBER);
            c.send(b);
            break;
        }
        case 34: { // achievements of a player
            Account a = accountById(in.readInt());
            if (a != null) message(c, 2, a.name + ": thắng " + a.wins + ", thua " + a.losses + ", " + a.money + " xu.");
            break;
        }
        case 5: { // message to a player: id, text
            int id = in.readInt();
            String text = in.readUTF();
            Client to = onlineById(id);
            if (to == null) {
                message(c, 23, "Người này không trực tuyến.");
            } else {
                Body b = new Body(20);
                b.out.writeUTF(c.account.name);
                b.out.writeInt(c.id());
                b.out.writeUTF(text);
                to.send(b);
                message(c, 23, "Đã gửi tin nhắn.");
            }
            break;
        }
        case 72: { // purchase: byte n, n x (byte item id, byte amount); all or nothing
            int n = in.readByte();
            int[] ids = new int[n];
            int[] amounts = new int[n];
            int cost = 0;
            boolean valid = true;
            for (int i = 0; i < n; i++) {
                ids[i] = in.readByte();
                amounts[i] = in.readByte();
                valid &= ids[i] >= 0 && ids[i] < PRICES.length && PRICES[ids[i]] > 0 && amounts[i] > 0
                        && c.account.items[ids[i]] + amounts[i] <= 127;
                if (valid) cost += PRICES[ids[i]] * amounts[i];
            }
            if (!valid || cost > c.account.money) {
                message(c, 2, "Không mua được item.");
            } else {
                c.account.money -= cost;
                for (int i = 0; i < n; i++) c.account.items[ids[i]] += amounts[i];
            }
            sendItems(c);
            break;
        }
        case 20: startBattle(c); break;
        case 53: { // own position after a walk: relayed as 43
            short x = in.readShort();
            short y = in.readShort();
            Room r = c.room;
            if (r != null && r.fighting) {
                Body b = new Body(43);
                b.out.writeByte(seatOf(r, c));
                b.out.writeShort(x);
                b.out.writeShort(y);
                sendOthers(r, c, b);
            }
            break;
        }
        case 57: { // own shot: relayed as 45 with the shooter's seat
            Room r = c.room;
            if (r != null && r.fighting && r.turn == seatOf(r, c)) {
                byte[] rest = in.readAllBytes();
                int weapon = rest.length > 8 ? rest[8] : 0; // an item used as the shell
                if (weapon > 0 && weapon < PRICES.length && c.account.items[weapon] > 0) c.account.items[weapon]--;
                Body b = new Body(45);
                b.out.writeByte(r.turn);
                b.out.write(rest);
                sendOthers(r, c, b);
            }
            break;
        }
        case 49: { // skip turn
            Room r = c.room;
            if (r != null && r.fighting && r.turn == seatOf(r, c)) nextTurn(r);
            break;
        }
        case 55: { // turn result from the shooter: n x (slot, x, y, hp)
            Room r = c.room;
            if (r != null && r.fighting && r.turn == seatOf(r, c)) {
                int n = in.readByte();
                for (int i = 0; i < n; i++) {
                    int slot = in.readByte();
                    in.readShort();
                    in.readShort();
                    short hp = in.readShort();
                    if (slot >= 0 && slot < SEATS) r.hp[slot] = Math.max(0, hp);
                }
                if (!endBattle(r)) nextTurn(r);
            }
            break;
        }
        default:
            break;
        }
    }

    /** A 12x12 PNG filled with a colour made from the id. */
    static byte[] avatar(int id) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(12, 12,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = (id * 0x3F1A7B) & 0xFFFFFF;
        for (int x = 0; x < 12; x++)
            for (int y = 0; y < 12; y++) image.setRGB(x, y, x == 0 || y == 0 || x == 11 || y == 11 ? 0 : rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static int seatOf(Room r, Client c) {
        for (int i = 0; i < SEATS; i++) if (r.seats[i] == c) return i;
        return -1;
    }

    void sendOthers(Room r, Client from, Body b) {
        for (Client o : r.seats) if (o != null && o != from) o.send(b);
    }

    /** The owner starts: everyone else ready and both sides (even and odd seats) taken. */
    void startBattle(Client c) throws IOException {
        Room r = c.room;
        if (r == null || r.ownerId != c.id() || r.fighting) return;
        boolean[] side = new boolean[2];
        for (int i = 0; i < SEATS; i++) {
            Client o = r.seats[i];
            if (o == null) continue;
            side[i % 2] = true;
            if (o != c && !o.ready) {
                message(c, 2, o.account.name + " chưa sẵn sàng.");
                return;
            }
        }
        if (!side[0] || !side[1]) {
            message(c, 2, "Cần người chơi ở cả hai đội.");
            return;
        }
        r.fighting = true;
        Body b = new Body(41);
        b.out.writeByte(r.mode);
        b.out.writeByte(wind());
        b.out.writeByte(30);
        for (int i = 0; i < SEATS; i++) b.out.writeShort(r.seats[i] == null ? -1 : 100 + i * 90);
        for (int i = 0; i < SEATS; i++) b.out.writeShort(r.seats[i] == null ? -1 : 150);
        for (int i = 0; i < SEATS; i++) r.hp[i] = r.seats[i] == null ? 0 : 100;
        for (Client o : r.seats) if (o != null) o.send(b);
        r.turn = -1;
        nextTurn(r);
    }

    static byte wind() {
        return (byte) (Math.random() * 21 - 10);
    }

    /** The next seat, after the current one, that still has a living unit. */
    void nextTurn(Room r) throws IOException {
        for (int k = 1; k <= SEATS; k++) {
            int seat = (r.turn + k) % SEATS;
            if (r.seats[seat] != null && r.hp[seat] > 0) {
                r.turn = seat;
                Body b = new Body(42);
                b.out.writeByte(seat);
                b.out.writeByte(wind());
                for (Client o : r.seats) if (o != null) o.send(b);
                return;
            }
        }
    }

    static final int RESULT_MILLIS = 3000;

    /** Ends the battle once one side has no living unit: 50 to each, the bet paid, the room again. */
    boolean endBattle(Room r) throws IOException {
        boolean[] alive = new boolean[2];
        for (int i = 0; i < SEATS; i++) if (r.seats[i] != null && r.hp[i] > 0) alive[i % 2] = true;
        if (alive[0] && alive[1]) return false;
        r.fighting = false;
        r.turn = -1;
        for (int i = 0; i < SEATS; i++) {
            Client o = r.seats[i];
            if (o == null) continue;
            boolean lost = !alive[i % 2];
            o.ready = false;
            Body b = new Body(50);
            b.out.writeBoolean(lost);
            o.send(b);
            settle(o, r, lost);
        }
        // The players see the result a moment before the room comes back.
        Client[] seated = r.seats.clone();
        Thread back = new Thread(() -> {
            try {
                Thread.sleep(RESULT_MILLIS);
            } catch (InterruptedException e) {
            }
            synchronized (GameServer.this) {
                for (Client o : seated) {
                    try {
                        if (o != null && o.room == r && !r.fighting) sendRoom(o);
                    } catch (IOException e) {
                    }
                }
            }
        });
        back.setDaemon(true);
        back.start();
        return true;
    }

    /** Counts a battle's win or loss on the player's record, pays or takes the bet, and sends the money (27). */
    void settle(Client o, Room r, boolean lost) throws IOException {
        if (lost) {
            o.account.losses++;
            o.account.money -= Math.min(r.bet, o.account.money);
        } else {
            o.account.wins++;
            o.account.money += r.bet;
        }
        Body m = new Body(27);
        m.out.writeInt(o.account.money);
        o.send(m);
    }

    static Body byteBody(int type, byte value) throws IOException {
        Body b = new Body(type);
        b.out.writeByte(value);
        return b;
    }

    void sendRooms(Client c, int zone) throws IOException {
        if (zone < 0 || zone >= ZONES) return;
        Body b = new Body(4);
        b.out.writeByte(zone);
        b.out.writeByte(ROOMS_PER_ZONE);
        for (Room r : rooms[zone]) b.out.writeUTF("Bàn " + (r.index + 1) + " (" + r.count() + "/" + r.size + ")");
        c.send(b);
    }

    void broadcast(Room r, int type, int id) throws IOException {
        for (Client o : r.seats) {
            if (o == null) continue;
            Body b = new Body(type);
            b.out.writeInt(id);
            o.send(b);
        }
    }

    void joinRoom(Client c, Room r) throws IOException {
        if (c.room == r) return;
        leaveRoom(c);
        int seat = -1;
        for (int i = 0; i < r.size && seat < 0; i++) if (r.seats[i] == null) seat = i;
        if (seat < 0) {
            message(c, 2, "Bàn đã đầy.");
            return;
        }
        c.ready = false;
        for (Client o : r.seats) {
            if (o == null) continue;
            Body b = new Body(7);
            b.out.writeByte(seat);
            writePlayer(b.out, c.account, c.character, false);
            o.send(b);
        }
        r.seats[seat] = c;
        c.room = r;
        if (r.ownerId < 0) r.ownerId = c.id();
        sendRoom(c);
    }

    /** The whole room as the client's room screen shows it (packet 5). */
    void sendRoom(Client c) throws IOException {
        Room r = c.room;
        int seat = Math.max(0, seatOf(r, c));
        Body b = new Body(5);
        b.out.writeInt(r.ownerId);
        b.out.writeByte(seat);
        b.out.writeByte(r.mode);
        b.out.writeByte(SEATS);
        for (Client o : r.seats) {
            if (o == null) {
                b.out.writeInt(-1);
                b.out.writeUTF("");
                b.out.writeByte(0);
                b.out.writeByte(0);
                b.out.writeBoolean(false);
                b.out.writeInt(0);
            } else {
                writePlayer(b.out, o.account, o.character, o.ready);
            }
        }
        c.send(b);
    }

    void leaveRoom(Client c) {
        Room r = c.room;
        if (r == null) return;
        int owner = r.ownerId;
        int seat = seatOf(r, c);
        removeFromRoom(c);
        try {
            if (r.fighting && seat >= 0) {
                // Leaving a battle loses it and its bet; endBattle counts only the players still seated.
                r.hp[seat] = 0;
                settle(c, r, true);
            }
            broadcast(r, 9, c.id());
            // In a battle the room comes back after the result (endBattle).
            if (owner != r.ownerId && !r.fighting) for (Client o : r.seats) if (o != null) sendRoom(o);
            if (r.fighting && !endBattle(r) && r.turn == seat) nextTurn(r);
        } catch (IOException e) {
        }
    }

    void removeFromRoom(Client c) {
        Room r = c.room;
        for (int i = 0; i < SEATS; i++) if (r.seats[i] == c) r.seats[i] = null;
        c.room = null;
        c.ready = false;
        if (r.ownerId == c.id()) {
            r.ownerId = -1;
            for (Client o : r.seats) if (o != null && r.ownerId < 0) r.ownerId = o.id();
        }
    }
}
