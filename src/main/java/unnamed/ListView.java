/*
 * List page for the lists the server sends: the zones (GameState.zoneListScreen), the rooms of a
 * zone (roomListScreen), the ranking (rankScreen) and the friend / invite list (friendListScreen).
 * Each is one ListView made with its kind. The entries are drawn one per row with the highlighted
 * one marked; up and down move the highlight, fire ("Chọn") acts on it, the left soft key asks the
 * server for the list again and the right soft key goes back.
 *
 * What fire does, by kind (packets through PacketSender):
 *   ZONES   - enter zone: packet 7 with the zone index; the server answers with its rooms.
 *   ROOMS   - join room: packet 8 with the zone (tab), the room index and an empty password.
 *   RANKING - left and right change the ranking page: packet 30 with the page; fire shows the
 *             highlighted entry.
 *   FRIENDS - mode 1 (invite into room roomId): packet 31 with the highlighted index;
 *             mode 2 (friends): writes a message to the friend, sent as packet 5 (id, text).
 *             The left soft key opens the list's menu (ShowListAction): in mode 2 "Thêm bạn" asks
 *             for a name and searches it (packet 36, UTF name; the answer goes to
 *             GameServerApi.showFriendSearch, which adds the player found) and "Xóa bạn" removes
 *             the highlighted friend (packet 33, int id); in mode 1 "Mời" and "Cập nhật".
 *             Each friend row carries a green mark while the friend is online (its ready flag).
 * Player rows show the player's avatar from AvatarStore, once the server has sent it.
 * Entries may be PlayerInfo, ServerInfo, MessageInfo, ChatMessage or String; other objects are
 * drawn with toString.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListView extends GameCanvas2 {
    public static final int ZONES = 0;
    public static final int ROOMS = 1;
    public static final int RANKING = 2;
    public static final int FRIENDS = 3;
    /** Players on one ranking page, as the server sends them; rows are numbered by their place. */
    static final int RANK_PAGE_SIZE = 10;

    private static final String[] TITLES = { "KHU VỰC", "DANH SÁCH BÀN", "BẢNG XẾP HẠNG", "BẠN BÈ" };
    private static final int TOP = 36;

    public final int kind;
    public Vector items = new Vector();
    public int selectedIndex;
    public byte tab;
    public int roomId;
    public int mode;
    /**
     * Menu entries that ShowListAction (and ShowListCommand) offer: friends mode, or any other
     * mode.
     */
    public MenuItem addFriendOption;
    public MenuItem removeFriendOption;
    public MenuItem inviteOption;
    public MenuItem refreshOption;
    /** Page shown again by the right soft key; null goes to the main menu. */
    public GameCanvas2 backScreen;

    private int viewTop;

    public ListView(int kind) {
        this.kind = kind;
        this.leftCommand = new MenuItem("Cập nhật", new RefreshAction2(this));
        if (kind == FRIENDS) {
            this.leftCommand = new MenuItem("Menu", new ShowListAction(this));
            this.addFriendOption = new MenuItem("Thêm bạn", new Ask(this));
            this.removeFriendOption = new MenuItem("Xóa bạn", new Remove(this));
            this.inviteOption = new MenuItem("Mời", new UpdateAction(this));
            this.refreshOption = new MenuItem("Cập nhật", new RefreshAction2(this));
        }
        this.centerCommand = new MenuItem("Chọn", new UpdateAction(this));
        this.rightCommand = new MenuItem("Quay lại", new Back(this));
    }

    public void setItems(Vector entries) {
        this.items = entries != null ? entries : new Vector();
        this.selectedIndex = 0;
        this.viewTop = 0;
    }

    /** Friend list: mode 1 lists players to invite, mode 2 the player's friends. */
    public void setItems(int listMode, Vector entries) {
        this.mode = listMode;
        setItems(entries);
    }

    /** Shows the list; the right soft key will go back to from. */
    public void showFrom(GameCanvas2 from) {
        this.backScreen = from;
        show();
    }

    public void onEnter() {
        this.rightCommand.label = this.kind == FRIENDS && this.mode == 2 ? "Đóng" : "Quay lại";
    }

    /** Asks the server for this list again. */
    public void refresh() {
        PacketSender sender = PacketSender.getInstance();
        switch (this.kind) {
            case ZONES:
                sender.requestZoneList();
                break;
            case ROOMS:
                sender.requestRoomList(this.tab);
                break;
            case RANKING:
                sender.requestRanking(this.tab);
                break;
            default:
                sender.requestFriendList();
                break;
        }
        GameState.showWaiting("Xin chờ..");
    }

    /** Acts on the highlighted entry of list (the fire key). */
    public static void chooseSelected(ListView list) {
        list.choose();
    }

    private Object selectedEntry() {
        if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size()) {
            return this.items.elementAt(this.selectedIndex);
        }
        return null;
    }

    private void choose() {
        Object entry = selectedEntry();
        if (entry == null) {
            return;
        }
        PacketSender sender = PacketSender.getInstance();
        switch (this.kind) {
            case ZONES:
                this.tab = (byte) this.selectedIndex;
                sender.requestRoomList((byte) this.selectedIndex);
                GameState.showWaiting("Xin chờ..");
                break;
            case ROOMS:
                sender.joinRoom(this.tab, (byte) this.selectedIndex, "");
                GameState.showWaiting("Đang vào bàn...");
                break;
            case RANKING:
                GameState.showMessage((this.tab * RANK_PAGE_SIZE + this.selectedIndex + 1) + ". " + label(entry));
                break;
            default:
                if (this.mode == 1) {
                    sender.invitePlayer(this.selectedIndex);
                    GameState.showMessage("Đã mời " + label(entry));
                } else if (entry instanceof PlayerInfo) {
                    writeTo((PlayerInfo) entry);
                }
                break;
        }
    }

    /** Opens the text dialog for a message to a friend. */
    private void writeTo(PlayerInfo friend) {
        if (GameState.sendCooldown > 0) {
            GameState.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            return;
        }
        GameState.inputDialog.show("Gửi đến " + friend.name + ":", new SendTo(friend), new Close(), InputField.TEXT);
        GameState.activeDialog = GameState.inputDialog;
    }

    /** Asks for a friend's name; OK searches the server for it. */
    void askName() {
        GameState.inputDialog.show("Nhập tên bạn:", new Find(), new Close(), InputField.TEXT);
        GameState.activeDialog = GameState.inputDialog;
    }

    /** Removes the highlighted friend (packet 33 with the id). */
    void removeSelected() {
        Object entry = selectedEntry();
        if (entry instanceof PlayerInfo) {
            Packet packet = new Packet(33);
            try {
                packet.output().writeInt(((PlayerInfo) entry).id);
            } catch (java.io.IOException e) {
            }
            PacketSender.getInstance().connection.send(packet);
            packet.close();
            GameState.showWaiting("Xin chờ..");
        }
    }

    void back() {
        if (this.kind == FRIENDS && this.mode == 1) {
            GameState.roomScreen.show();
        } else if (this.backScreen != null) {
            this.backScreen.show();
        } else {
            GameState.mainMenu.show();
        }
    }

    /** Text of a row. */
    static String label(Object entry) {
        if (entry instanceof PlayerInfo) {
            return ((PlayerInfo) entry).name;
        }
        if (entry instanceof ServerInfo) {
            return ((ServerInfo) entry).label;
        }
        if (entry instanceof MessageInfo) {
            return ((MessageInfo) entry).name;
        }
        if (entry instanceof ChatMessage) {
            return ((ChatMessage) entry).senderName;
        }
        return String.valueOf(entry);
    }

    private int rows() {
        int r = (GameState.height - TOP - SOFTKEY_BAR) / lineHeight;
        return r < 1 ? 1 : r;
    }

    public void handleInput() {
        int count = this.items.size();
        if (count > 0) {
            if (keys[0]) {
                keys[0] = false;
                this.selectedIndex = (this.selectedIndex + count - 1) % count;
            }
            if (keys[1]) {
                keys[1] = false;
                this.selectedIndex = (this.selectedIndex + 1) % count;
            }
        }
        if (this.kind == RANKING && (keys[2] || keys[3])) {
            int page = this.tab + (keys[3] ? 1 : -1);
            keys[2] = keys[3] = false;
            if (page >= 0) {
                this.tab = (byte) page;
                PacketSender.getInstance().requestRanking(page);
                GameState.showWaiting("Xin chờ..");
            }
        }
        int rows = rows();
        if (this.selectedIndex < this.viewTop) {
            this.viewTop = this.selectedIndex;
        } else if (this.selectedIndex >= this.viewTop + rows) {
            this.viewTop = this.selectedIndex - rows + 1;
        }
        super.handleInput();
    }

    public void paint(Graphics g) {
        drawBackground(g);
        String title = TITLES[this.kind];
        if (this.kind == FRIENDS && this.mode == 1) {
            title = "MỜI BẠN";
        } else if (this.kind == RANKING) {
            title = title + " " + (this.tab + 1);
        }
        TextRenderer.titleFont.drawString(g, title, GameState.centerX, 8, TextRenderer.CENTER);
        int count = this.items.size();
        if (count == 0) {
            TextRenderer.font.drawString(g, "Danh sách trống.", GameState.centerX, GameState.centerY - 8, TextRenderer.CENTER);
        }
        int rows = rows();
        for (int i = this.viewTop; i < count && i < this.viewTop + rows; i++) {
            int y = TOP + (i - this.viewTop) * lineHeight;
            if (i == this.selectedIndex) {
                g.setColor(0xFFCC33);
                g.fillRect(4, y, GameState.width - 8, lineHeight - 1);
            }
            Object entry = this.items.elementAt(i);
            String text = label(entry);
            if (this.kind == RANKING) {
                text = (this.tab * RANK_PAGE_SIZE + i + 1) + ". " + text;
            }
            int x = 10;
            if (entry instanceof PlayerInfo) {
                PlayerInfo p = (PlayerInfo) entry;
                Image avatar = AvatarStore.getAvatar((short) p.id).image();
                if (avatar != null) {
                    g.drawImage(avatar, x, y + (lineHeight >> 1), Graphics.LEFT | Graphics.VCENTER);
                    x += avatar.getWidth() + 4;
                }
                if (this.kind == FRIENDS) {
                    g.setColor(p.ready ? 0x00B000 : 0x808080);
                    g.fillArc(GameState.width - 20, y + (lineHeight >> 1) - 4, 8, 8, 0, 360);
                }
            }
            TextRenderer.normal.drawString(g, text, x, y + 2, TextRenderer.LEFT);
        }
        if (this.viewTop > 0) {
            TextRenderer.label.drawString(g, "^", GameState.width - 10, TOP - 12, TextRenderer.CENTER);
        }
        if (this.viewTop + rows < count) {
            TextRenderer.label.drawString(g, "v", GameState.width - 10, TOP + rows * lineHeight, TextRenderer.CENTER);
        }
        super.paint(g);
    }

    private static final class Back implements Action2 {
        private final ListView list;

        Back(ListView list) {
            this.list = list;
        }

        public void execute() {
            this.list.back();
        }
    }

    /** OK of the message dialog: sends the typed text to the friend. */
    private static final class SendTo implements Action2 {
        private final PlayerInfo friend;

        SendTo(PlayerInfo friend) {
            this.friend = friend;
        }

        public void execute() {
            String text = GameState.inputDialog.textField.getText();
            if (text.length() == 0) {
                return;
            }
            PacketSender.getInstance().sendPrivateMessage(this.friend.id, text);
            GameState.sendCooldown = 100;
            GameState.showMessage("Đã gửi tin nhắn");
        }
    }

    /** OK of the name dialog: asks the server for players of that name (packet 36). */
    private static final class Find implements Action2 {
        public void execute() {
            String name = GameState.inputDialog.textField.getText();
            if (name.length() == 0) {
                return;
            }
            Packet packet = new Packet(36);
            try {
                packet.output().writeUTF(name);
            } catch (java.io.IOException e) {
            }
            PacketSender.getInstance().connection.send(packet);
            packet.close();
            GameState.showWaiting("Đang tìm " + name);
        }
    }

    private static final class Ask implements Action2 {
        private final ListView list;

        Ask(ListView list) {
            this.list = list;
        }

        public void execute() {
            this.list.askName();
        }
    }

    private static final class Remove implements Action2 {
        private final ListView list;

        Remove(ListView list) {
            this.list = list;
        }

        public void execute() {
            this.list.removeSelected();
        }
    }

    private static final class Close implements Action2 {
        public void execute() {
            GameState.closeDialog();
        }
    }
}
