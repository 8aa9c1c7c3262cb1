/*
 * The battle room page (GameState.roomScreen). It shows the room's eight seats in two teams (even
 * seats left, odd seats right, as the battle places them), the player's item slots and gunner, and
 * takes the room commands. The static part holds images other pages share: the ground strip drawn
 * along the bottom of most pages (groundTile), the small icons (0 ready mark, 1 owner mark,
 * 7 arrow) and equippableGrid, the shop's grid of equippable items that the item picker here moves
 * over (ShopScreen.setItems builds it).
 *
 * Focus (getFocus): 0 item slots, 1 gunner, 2 seats; up and down move between them. Fire runs
 * ItemSlotAction: on a slot it opens the item picker, then puts the picked item in; on the gunner
 * it opens the gunner picker at the cursor, then sends the choice (packet 69). On a seat fire
 * opens that player's commands (add friend, kick). The right soft key closes an open picker
 * (CursorMoveAction), else asks to leave the room. The left soft key opens the room menu. The
 * owner can also pick a map (left/right or "Đổi", sent as packet 70 by ItemSlotAction), set the
 * bet, password, room name and room size.
 *
 * The server's room messages arrive through GameServerApi or ServerMessageHandler.
 *
 * The room commands are the small actions made in the constructor and menus:
 *   openMenu()                room menu                               TriggerAction
 *   startOrToggleReady(room)  owner: start; others: ready / not ready ToggleAction
 *   sendReady()               sends the wanted ready state            FlushAction (ReadyAction sets it)
 *   requestFriends(room)      asks the server for the friend list     PollAction
 *   openSeatMenu(room)        commands for the highlighted seat       RetryAction
 *   confirmLeave(room)        asks "leave the room?"                  CloseScreenAction
 *   leaveRoom()               leaves the room now                     StartBattleAction (checks ready)
 *   cancelMapChoice()         ends map choosing without sending       CloseAction
 *   refresh()                 takes a dialog down and shows the room  RefreshAction, RefreshAction6
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends GameCanvas2 {
    /** Seats in a room. */
    public static final int SEAT_COUNT = 8;
    /** Item slots the player fills; itemSlots has two more entries for the bags (items 12, 13). */
    public static final int SLOT_COUNT = 6;
    /** Maps the owner can choose from. */
    public static final int MAP_COUNT = 8;
    /** Gunners to choose from; gunner 4 is the gorilla, which uses up item 11. */
    public static final int CHARACTER_COUNT = 5;
    private static final int ICON_COUNT = 8;
    private static final String SLOTS_RECORD = "itemslots";

    /** Ground strip drawn every 32 pixels, 62 pixels above the bottom. */
    public static Image groundTile;
    /** Small icons: 0 ready mark, 1 room owner mark, 7 arrow (a 13 x 11 region). */
    public static Image[] icons;
    /** Shop items that may be carried into a battle; its cursor is the picked item. */
    public static ScrollList equippableGrid;

    static {
        groundTile = GameMath.loadImage("/gui/ground.png");
        icons = new Image[ICON_COUNT];
        for (int i = 0; i < ICON_COUNT; i++) {
            icons[i] = GameMath.loadImage("/gui/icon" + i + ".png");
        }
    }

    /** The seats: one PlayerInfo each, id -1 for an empty seat. The object is never replaced. */
    public Vector players = new Vector();
    /** Seat of the local player. */
    public int ownSeat;
    /** Id of the room's owner. */
    public int ownerId = -1;
    /** Map of the room, as the server last said. */
    public byte map;
    /** Map shown while the owner chooses one. */
    public byte selectedMap;
    /** The owner is choosing a map: fire sends selectedMap. */
    public boolean changingMap;
    /** Seats of the room the player sits in (the players Vector), or null when not in a room. */
    public Vector currentRoom;
    /** Ready state the player wants; sendReady sends it and the server's answer sets it. */
    public boolean ready;
    /**
     * Items carried into a battle: item ids in the first SLOT_COUNT entries, -1 for an empty slot;
     * the last two entries are for the bags and are filled by ShopScreen.fixSlots.
     */
    public int[] itemSlots = new int[SLOT_COUNT + 2];
    /** Screen position of the focused slot or gunner box; pickers open beside it. */
    public int cursorX;
    public int cursorY;
    /** The gunner picker box. */
    public Picker characterPicker = new Picker();

    private int focus;
    private int selectedSlot;
    private int selectedSeat;
    private int selectedCharacter;
    private boolean choosingItem;
    private boolean choosingCharacter;
    private final String[] speech = new String[SEAT_COUNT];
    private final int[] speechTime = new int[SEAT_COUNT];

    private final Owner owner = new Owner(this);
    private final MenuItem menuKey;
    private final MenuItem chooseKey;
    private final MenuItem seatKey;
    private final MenuItem leaveKey;
    private final MenuItem cancelKey;
    private final MenuItem nextMapKey;
    private final MenuItem cancelMapKey;

    public GameCanvas() {
        CursorMoveAction cursorMove = new CursorMoveAction(this);
        this.menuKey = new MenuItem("Menu", new TriggerAction(this));
        this.chooseKey = new MenuItem("Chọn", new ItemSlotAction(this));
        this.seatKey = new MenuItem("Chọn", new RetryAction(this));
        this.leaveKey = new MenuItem("Rời bàn", new CloseScreenAction(this.owner));
        this.cancelKey = new MenuItem("Hủy", cursorMove);
        this.nextMapKey = new MenuItem("Đổi", cursorMove);
        this.cancelMapKey = new MenuItem("Hủy", new CloseAction(this));
        for (int i = 0; i < SEAT_COUNT; i++) {
            this.players.addElement(new PlayerInfo());
        }
        loadSlots();
        updateCommands();
    }

    // ---- accessors the room actions use ----

    static boolean isChoosingItem(GameCanvas room) {
        return room.choosingItem;
    }

    static void setChoosingItem(GameCanvas room, boolean open) {
        room.choosingItem = open;
    }

    static boolean isChoosingCharacter(GameCanvas room) {
        return room.choosingCharacter;
    }

    static void setChoosingCharacter(GameCanvas room, boolean open) {
        room.choosingCharacter = open;
    }

    /** Focus: 0 item slots, 1 gunner, 2 seats. */
    static int getFocus(GameCanvas room) {
        return room.focus;
    }

    static int getSelectedSlot(GameCanvas room) {
        return room.selectedSlot;
    }

    /** Gunner highlighted in the picker. */
    static int getSelectedCharacter(GameCanvas room) {
        return room.selectedCharacter;
    }

    static int getMapCount(GameCanvas room) {
        return MAP_COUNT;
    }

    /** Opens the gunner picker with its top left corner at (x, y). */
    static void openCharacterPicker(GameCanvas room, int x, int y) {
        room.characterPicker.open(x, y);
    }

    /** An item slot changed: the slots are kept in the record store for the next start. */
    static void onSlotsChanged(GameCanvas room) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < room.itemSlots.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(room.itemSlots[i]);
        }
        RecordStorage.saveString(SLOTS_RECORD, text.toString());
    }

    // ---- room commands ----

    /** Room menu (left soft key); the owner gets the room settings as well. */
    public void openMenu() {
        Vector entries = new Vector();
        if (isOwner()) {
            entries.addElement(new MenuItem("Bắt đầu", new ToggleAction(this)));
            entries.addElement(new MenuItem("Chọn bản đồ", new Command(this, Command.MAP)));
            entries.addElement(new MenuItem("Đặt cược", new Command(this, Command.BET)));
            entries.addElement(new MenuItem("Đặt mật khẩu", new Command(this, Command.PASSWORD)));
            entries.addElement(new MenuItem("Đặt tên bàn", new Command(this, Command.NAME)));
            entries.addElement(new MenuItem("Số người", new Command(this, Command.SIZE)));
        } else {
            entries.addElement(new MenuItem(this.ready ? "Hủy sẵn sàng" : "Sẵn sàng", new ToggleAction(this)));
        }
        entries.addElement(new MenuItem("Chat", new Command(this, Command.CHAT)));
        entries.addElement(new MenuItem("Bạn bè", new PollAction(this)));
        entries.addElement(new MenuItem("Rời bàn", new StartBattleAction(this)));
        GameState.menu.show(entries, 0);
    }

    /** The owner starts the battle (packet 20); any other player turns ready on or off. */
    static void startOrToggleReady(GameCanvas room) {
        if (room.isOwner()) {
            ServerMessenger messenger = ServerMessenger.getInstance();
            Packet packet = new Packet(20);
            messenger.connection.send(packet);
            packet.close();
            GameState.showWaiting("Xin chờ..");
        } else {
            room.ready = !room.ready;
            room.sendReady();
        }
    }

    /** Sends the wanted ready state (packet 16, one boolean); the server answers with setReady. */
    public void sendReady() {
        ServerMessenger messenger = ServerMessenger.getInstance();
        Packet packet = new Packet(16);
        try {
            packet.output().writeBoolean(this.ready);
        } catch (IOException e) {
        }
        messenger.connection.send(packet);
        packet.close();
        GameState.showWaiting("Xin chờ..");
    }

    /** Asks for the friend list; ServerMessageHandler.showFriendList shows it over this page. */
    static void requestFriends(GameCanvas room) {
        ServerMessenger.getInstance().requestFriendList();
        GameState.showWaiting("Xin chờ..");
    }

    /** Commands for the highlighted seat: add as friend, and for the owner kick. */
    static void openSeatMenu(GameCanvas room) {
        PlayerInfo info = room.seat(room.selectedSeat);
        if (info == null || info.id == -1 || room.selectedSeat == room.ownSeat) {
            return;
        }
        Vector entries = new Vector();
        entries.addElement(new MenuItem("Kết bạn", new AddFriendAction(room, info)));
        if (room.isOwner()) {
            entries.addElement(new MenuItem("Kick", new KickAction(room, info)));
        }
        GameState.menu.show(entries, 0);
    }

    /** Asks whether to leave the room; yes runs StartBattleAction, no shows the room again. */
    static void confirmLeave(GameCanvas room) {
        StartBattleAction leave = new StartBattleAction(room);
        GameState.messageBox.show("Bạn có muốn rời bàn?", new MenuItem("Có", leave), new MenuItem("", leave),
                new MenuItem("Không", new RefreshAction6(room.owner)));
        GameState.activeDialog = GameState.messageBox;
    }

    /** Leaves the room: packet 15, then the main menu. */
    static void leaveRoom() {
        ServerMessenger.getInstance().sendLeaveBoard();
        GameCanvas room = GameState.roomScreen;
        room.currentRoom = null;
        room.ready = false;
        room.changingMap = false;
        room.choosingItem = false;
        room.choosingCharacter = false;
        GameState.closeDialog();
        GameState.mainMenu.show();
    }

    /** Ends map choosing without sending anything. */
    public void cancelMapChoice() {
        this.changingMap = false;
        this.selectedMap = this.map;
        updateCommands();
    }

    /** Takes any dialog down and shows the room again. */
    public void refresh() {
        GameState.closeDialog();
        show();
    }

    /** Same as room.refresh(). */
    static void refresh(GameCanvas room) {
        room.refresh();
    }

    // ---- server messages ----

    /** Enters a room: owner id, the local player's seat and the seats (PlayerInfo, id -1 empty). */
    public void setSeats(int hostId, int seat, Vector seats) {
        this.ownerId = hostId;
        this.currentRoom = this.players;
        this.ownSeat = seat;
        this.players.removeAllElements();
        for (int i = 0; i < seats.size(); i++) {
            this.players.addElement(seats.elementAt(i));
        }
        while (this.players.size() < SEAT_COUNT) {
            this.players.addElement(new PlayerInfo());
        }
        for (int i = 0; i < SEAT_COUNT; i++) {
            this.speechTime[i] = 0;
        }
        this.selectedMap = this.map;
        this.changingMap = false;
        PlayerInfo self = seat(this.ownSeat);
        if (self != null) {
            this.ready = self.ready;
            this.selectedCharacter = self.character;
        }
    }

    /** A player took a seat. */
    public void insertSeat(int seat, PlayerInfo info) {
        if (seat >= 0 && seat < this.players.size()) {
            this.players.setElementAt(info, seat);
            this.speechTime[seat] = 0;
        }
    }

    /** A player's ready state changed. */
    public void setReady(int userId, boolean ready) {
        PlayerInfo info = find(userId);
        if (info != null) {
            info.ready = ready;
        }
        if (userId == MidletHost.player.id) {
            this.ready = ready;
        }
    }

    /** A player left: the seat becomes empty. */
    public void removePlayer(int userId) {
        int i = indexOf(userId);
        if (i >= 0) {
            this.players.setElementAt(new PlayerInfo(), i);
            this.speechTime[i] = 0;
        }
    }

    /** A chat line over the player's seat for the given number of frames. */
    public void showSpeech(int userId, String text, int frames) {
        int i = indexOf(userId);
        if (i >= 0) {
            this.speech[i] = text;
            this.speechTime[i] = frames;
        }
    }

    /** A player was kicked; when it is the local player the room is gone. */
    public void removeSeat(int userId) {
        removePlayer(userId);
        if (userId == MidletHost.player.id) {
            this.currentRoom = null;
            this.ready = false;
        }
    }

    /** A seat's status (PlayerInfo.status: 0 empty, 1 taken, 2 closed by a smaller room size). */
    public void setSeatStatus(int seat, byte status) {
        PlayerInfo info = seat(seat);
        if (info != null) {
            info.setStatus(status);
        }
    }

    /** The room's map changed. */
    public void setMap(byte map) {
        this.map = this.selectedMap = map;
        this.changingMap = false;
        updateCommands();
    }

    /** A player's gunner changed (the answer to packet 69). */
    public void setCharacter(int userId, byte character) {
        PlayerInfo info = find(userId);
        if (info != null) {
            info.character = character;
        }
        if (userId == MidletHost.player.id) {
            this.selectedCharacter = character;
        }
    }

    /** Items the local player takes into a battle (a copy of itemSlots made ready by the shop). */
    public int[] getBattleItems() {
        int[] copy = new int[this.itemSlots.length];
        System.arraycopy(this.itemSlots, 0, copy, 0, copy.length);
        return ShopScreen.fixSlots(copy);
    }

    // ---- page ----

    public void onEnter() {
        this.choosingItem = false;
        this.choosingCharacter = false;
        this.characterPicker.close();
        updateCommands();
    }

    public void update() {
        SkyBackground.updateClouds();
        for (int i = 0; i < SEAT_COUNT; i++) {
            if (this.speechTime[i] > 0) {
                this.speechTime[i]--;
            }
        }
        this.characterPicker.update();
        if (this.choosingItem) {
            equippableGrid.animateScroll();
        }
        updateCommands();
    }

    public void handleInput() {
        if (this.changingMap) {
            if (keys[2]) {
                this.selectedMap = (byte) ((this.selectedMap + MAP_COUNT - 1) % MAP_COUNT);
            }
            if (keys[3]) {
                this.selectedMap = (byte) ((this.selectedMap + 1) % MAP_COUNT);
            }
        } else if (this.choosingItem) {
            equippableGrid.update();
        } else if (this.choosingCharacter) {
            if (keys[2] && this.selectedCharacter > 0) {
                this.selectedCharacter--;
            }
            if (keys[3] && this.selectedCharacter < CHARACTER_COUNT - 1) {
                this.selectedCharacter++;
            }
        } else {
            moveFocus();
        }
        for (int i = 0; i < 4; i++) {
            keys[i] = false;
        }
        updateCommands();
        super.handleInput();
    }

    private void moveFocus() {
        if (this.focus == 2) {
            if (keys[0] && this.selectedSeat >= 2) {
                this.selectedSeat -= 2;
            } else if (keys[1]) {
                if (this.selectedSeat < SEAT_COUNT - 2) {
                    this.selectedSeat += 2;
                } else {
                    this.focus = 0;
                }
            }
            if (keys[2] || keys[3]) {
                this.selectedSeat ^= 1;
            }
        } else if (this.focus == 0) {
            if (keys[0]) {
                this.focus = 2;
            } else if (keys[1]) {
                this.focus = 1;
            }
            if (keys[2] && this.selectedSlot > 0) {
                this.selectedSlot--;
            }
            if (keys[3] && this.selectedSlot < SLOT_COUNT - 1) {
                this.selectedSlot++;
            }
        } else if (keys[0]) {
            this.focus = 0;
        }
    }

    /** Soft keys for the present state. */
    private void updateCommands() {
        if (this.changingMap) {
            this.leftCommand = this.cancelMapKey;
            this.centerCommand = this.chooseKey;
            this.rightCommand = this.nextMapKey;
        } else if (this.choosingItem || this.choosingCharacter) {
            this.leftCommand = this.chooseKey;
            this.centerCommand = this.chooseKey;
            this.rightCommand = this.cancelKey;
        } else {
            this.leftCommand = this.menuKey;
            this.centerCommand = this.focus == 2 ? this.seatKey : this.chooseKey;
            this.rightCommand = this.leaveKey;
        }
    }

    public void paint(Graphics g) {
        drawBackground(g);
        SkyBackground.drawSky(g);
        for (int x = 0; x <= screenWidth; x += 32) {
            g.drawImage(groundTile, x, screenHeight - 62, 0);
        }
        TextRenderer font = TextRenderer.normal;
        font.drawString(g, "Bản đồ " + (this.map + 1), screenWidth - 4, 2, TextRenderer.RIGHT);

        int row = font.getHeight() + 8;
        int top = font.getHeight() + 6;
        int colWidth = (screenWidth - 12) >> 1;
        for (int i = 0; i < SEAT_COUNT; i++) {
            paintSeat(g, i, 4 + (i & 1) * (colWidth + 4), top + (i >> 1) * row, colWidth, row - 4);
        }
        for (int i = 0; i < SEAT_COUNT; i++) {
            if (this.speechTime[i] > 0) {
                paintSpeech(g, this.speech[i], 4 + (i & 1) * (colWidth + 4), top + (i >> 1) * row - 6, colWidth);
            }
        }

        int slotsY = top + 4 * row + 6;
        int slotsX = (screenWidth - (SLOT_COUNT + 2) * 20) >> 1;
        font.drawString(g, "Item:", slotsX, slotsY - font.getHeight() - 1, TextRenderer.LEFT);
        for (int i = 0; i < this.itemSlots.length; i++) {
            paintSlot(g, i, slotsX + i * 20, slotsY);
        }
        int gunnerY = slotsY + 26;
        font.drawString(g, "Nhân vật:", slotsX, gunnerY + 2, TextRenderer.LEFT);
        int gunnerX = slotsX + font.stringWidth("Nhân vật:") + 6;
        paintBox(g, gunnerX, gunnerY, this.focus == 1);
        PlayerInfo self = seat(this.ownSeat);
        if (self != null) {
            TextRenderer.small.drawString(g, String.valueOf(self.character + 1), gunnerX + 9, gunnerY + 3, TextRenderer.CENTER);
        }
        if (this.focus == 0) {
            this.cursorX = slotsX + this.selectedSlot * 20;
            this.cursorY = slotsY;
            int item = this.itemSlots[this.selectedSlot];
            if (item >= 0) {
                font.drawString(g, Item.names[item], slotsX, gunnerY + font.getHeight() + 6, TextRenderer.LEFT);
            }
        } else if (this.focus == 1) {
            this.cursorX = gunnerX;
            this.cursorY = gunnerY;
        }

        if (this.choosingItem) {
            ShopScreen.drawItemGrid(equippableGrid, (screenWidth - 100) >> 1, (screenHeight >> 1) - 50, g);
        }
        if (this.choosingCharacter) {
            this.characterPicker.paint(g, this.selectedCharacter);
        }
        if (this.changingMap) {
            paintMapChoice(g);
        }
        super.paint(g);
    }

    private void paintSeat(Graphics g, int i, int x, int y, int w, int h) {
        PlayerInfo info = seat(i);
        boolean highlighted = this.focus == 2 && i == this.selectedSeat && !this.choosingItem && !this.choosingCharacter;
        if (highlighted && GameState.frame % 6 < 3) {
            g.setColor(0xFFFFFF);
            g.fillRect(x - 2, y - 2, w + 4, h + 4);
        }
        if (info != null && info.status == 2) {
            g.setColor(0x505050);
        } else {
            g.setColor((i & 1) == 0 ? 0x2A5DB0 : 0xB03A2A);
        }
        g.fillRect(x, y, w, h);
        if (info == null || info.id == -1) {
            return;
        }
        TextRenderer.normal.drawString(g, info.name, x + 3, y + 3, TextRenderer.LEFT);
        int iconX = x + w - 14;
        if (info.ready) {
            g.drawImage(icons[0], iconX, y + 2, 0);
            iconX -= 14;
        }
        if (info.isOwner || info.id == this.ownerId) {
            g.drawImage(icons[1], iconX, y + 2, 0);
        }
    }

    private static void paintSpeech(Graphics g, String text, int x, int y, int maxWidth) {
        TextRenderer font = TextRenderer.font;
        int w = Math.min(font.stringWidth(text) + 6, maxWidth);
        int h = font.getHeight() + 4;
        int top = Math.max(y - h, 0);
        g.setColor(0xFFFFFF);
        g.fillRect(x, top, w, h);
        g.setColor(0);
        g.drawRect(x, top, w - 1, h - 1);
        g.setClip(x, top, w, h);
        font.drawString(g, text, x + 3, top + 2, TextRenderer.LEFT);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** One item slot; the last two show the bags (items 12 and 13) when the player has them. */
    private void paintSlot(Graphics g, int i, int x, int y) {
        paintBox(g, x, y, this.focus == 0 && i == this.selectedSlot && !this.choosingItem);
        int item;
        if (i >= SLOT_COUNT) {
            int bag = 12 + i - SLOT_COUNT;
            item = bag < ShopScreen.items.size()
                    && ShopScreen.getItem(bag).quantity > 0 ? bag : -1;
        } else {
            item = this.itemSlots[i];
        }
        if (item >= 0) {
            Item.drawItemIcon(g, item, x + 1, y + 1);
        }
    }

    private static void paintBox(Graphics g, int x, int y, boolean highlighted) {
        g.setColor(highlighted && GameState.frame % 6 < 3 ? 0xFFD200 : 0x000000);
        g.fillRect(x - 1, y - 1, 20, 20);
        g.setColor(0x6B4A2A);
        g.fillRect(x, y, 18, 18);
    }

    private void paintMapChoice(Graphics g) {
        int w = 140;
        int h = 40;
        int x = (screenWidth - w) >> 1;
        int y = (screenHeight - h) >> 1;
        g.setColor(0xFFF4C0);
        g.fillRect(x, y, w, h);
        g.setColor(0x804000);
        g.drawRect(x, y, w - 1, h - 1);
        TextRenderer.normal.drawString(g, "Chọn bản đồ", screenWidth >> 1, y + 3, TextRenderer.CENTER);
        TextRenderer.normal.drawString(g, String.valueOf(this.selectedMap + 1), screenWidth >> 1, y + 20, TextRenderer.CENTER);
        g.drawRegion(icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT270, x + 30 + GameState.frame % 3, y + 22, 0);
        g.drawRegion(icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT90, x + w - 43 - GameState.frame % 3, y + 22, 0);
    }

    // ---- helpers ----

    private boolean isOwner() {
        return MidletHost.player.id == this.ownerId;
    }

    private PlayerInfo seat(int i) {
        return i >= 0 && i < this.players.size() ? (PlayerInfo) this.players.elementAt(i) : null;
    }

    private int indexOf(int userId) {
        for (int i = 0; i < this.players.size(); i++) {
            if (((PlayerInfo) this.players.elementAt(i)).id == userId) {
                return i;
            }
        }
        return -1;
    }

    private PlayerInfo find(int userId) {
        int i = indexOf(userId);
        return i >= 0 ? seat(i) : null;
    }

    /** Reads the saved item slots; all empty when nothing was saved. */
    private void loadSlots() {
        for (int i = 0; i < this.itemSlots.length; i++) {
            this.itemSlots[i] = -1;
        }
        String saved = RecordStorage.readString(SLOTS_RECORD);
        int i = 0;
        int start = 0;
        while (start < saved.length() && i < this.itemSlots.length) {
            int end = saved.indexOf(',', start);
            if (end < 0) {
                end = saved.length();
            }
            try {
                this.itemSlots[i] = Integer.parseInt(saved.substring(start, end));
            } catch (NumberFormatException e) {
            }
            i++;
            start = end + 1;
        }
    }

    /** Opens the text dialog with ok and close actions; mode is the InputField kind. */
    private static void ask(String title, Action2 ok, Action2 close, int mode) {
        GameState.inputDialog.show(title, ok, close, mode);
        GameState.activeDialog = GameState.inputDialog;
    }

    /** Box of gunners that opens beside the cursor and grows open over a few frames. */
    public static final class Picker {
        private static final int CELL = 20;
        public int x;
        public int y;
        private int shown;

        void open(int x, int y) {
            this.x = Math.max(0, Math.min(x, screenWidth - CHARACTER_COUNT * CELL - 4));
            this.y = Math.max(0, y);
            this.shown = 1;
        }

        public void close() {
            this.shown = 0;
        }

        void update() {
            if (this.shown > 0 && this.shown < CHARACTER_COUNT) {
                this.shown++;
            }
        }

        void paint(Graphics g, int selected) {
            int count = Math.max(1, this.shown);
            g.setColor(0xFFF4C0);
            g.fillRect(this.x, this.y, count * CELL + 4, CELL + 4);
            g.setColor(0x804000);
            g.drawRect(this.x, this.y, count * CELL + 3, CELL + 3);
            for (int i = 0; i < count; i++) {
                int cx = this.x + 2 + i * CELL;
                if (i == selected) {
                    g.setColor(0xFF9900);
                    g.fillRect(cx, this.y + 2, CELL, CELL);
                }
                TextRenderer.normal.drawString(g, String.valueOf(i + 1), cx + CELL / 2, this.y + 5, TextRenderer.CENTER);
            }
        }
    }

    /** Room menu entries that have no action class of their own. */
    private static final class Command implements Action2 {
        static final int MAP = 0;
        static final int BET = 1;
        static final int PASSWORD = 2;
        static final int NAME = 3;
        static final int SIZE = 4;
        static final int CHAT = 5;
        static final int SEND_CHAT = 6;

        private final GameCanvas room;
        private final int kind;

        Command(GameCanvas room, int kind) {
            this.room = room;
            this.kind = kind;
        }

        public void execute() {
            switch (this.kind) {
                case MAP:
                    this.room.choosingItem = false;
                    this.room.choosingCharacter = false;
                    this.room.selectedMap = this.room.map;
                    this.room.changingMap = true;
                    this.room.updateCommands();
                    break;
                case BET:
                    ask("Đặt cược (xu):", new BuyAmountAction(this.room), new CloseAction2(this.room), InputField.NUMBER);
                    break;
                case PASSWORD:
                    ask("Mật khẩu bàn:", new SetRoomPasswordAction(this.room), new BackAction(this.room), InputField.PASSWORD);
                    break;
                case NAME:
                    ask("Tên bàn:", new SendNameAction(this.room), new ResetAction(this.room), InputField.TEXT);
                    break;
                case SIZE: {
                    Vector entries = new Vector();
                    entries.addElement(new MenuItem("4 người", new Option4Action(this.room)));
                    entries.addElement(new MenuItem("6 người", new Option6Action(this.room)));
                    entries.addElement(new MenuItem("8 người", new Option8Action(this.room)));
                    GameState.menu.show(entries, 0);
                    break;
                }
                case CHAT:
                    ask("Chat:", new Command(this.room, SEND_CHAT), new RefreshAction(this.room), InputField.TEXT);
                    break;
                default: {
                    String text = GameState.inputDialog.textField.getText();
                    if (text.length() == 0) {
                        return;
                    }
                    GameState.closeDialog();
                    ServerMessenger.getInstance().sendChat(text);
                    break;
                }
            }
        }
    }
}
