/*
 * Message list page (GameState.chatList), opened from the main menu. The server handler puts each
 * new message at the front of items; the list shows sender and text in rows 40 pixels high in the
 * band between 50 pixels from the top and 50 from the bottom, scrolled to keep the highlighted row
 * in view. Fire shows the highlighted message with a reply key; the left soft key opens a menu to
 * reply, add the sender as a friend, delete one or all messages, get help on writing a new message
 * or go back to the top; the right soft key returns to the page the list was opened from.
 * Messages are MessageInfo (from ServerMessageHandler) or ChatMessage (from GameServerApi); the
 * commands for the highlighted one are picked by its type.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ChatList extends GameCanvas2 {
    /** Height of one message row. */
    public static final int ROW_HEIGHT = 40;
    private static final int TOP = 50;

    public Vector items = new Vector();
    public int selectedIndex;
    public int scrollMax;

    /** Scroll position of the view, between 0 and scrollMax. */
    private int viewY;
    /** Page shown again by the right soft key. */
    private GameCanvas2 backScreen;

    public ChatList() {
        this.leftCommand = new MenuItem("Menu", new OpenOptions(this));
        this.centerCommand = new MenuItem("Xem", new ViewMessage(this));
        this.rightCommand = new MenuItem("Đóng", new Back(this));
    }

    /** Shows the list; the right soft key will go back to from. */
    public void open(GameCanvas2 from) {
        this.backScreen = from;
        GameState.chatNotice.count = 0;
        GameState.chatNotice.dismiss();
        select(this.items.size() > 0 ? 0 : -1);
        this.viewY = 0;
        show();
    }

    /** Puts the highlight on the first message and the view at the top. */
    public void refresh() {
        select(this.items.size() > 0 ? 0 : -1);
        this.viewY = 0;
        updateLimit();
    }

    void select(int i) {
        this.selectedIndex = i;
    }

    private void updateLimit() {
        int limit = this.items.size() * ROW_HEIGHT - (GameState.height - 100);
        this.scrollMax = limit;
    }

    /** The highlighted message, or null. */
    public Object getSelected() {
        if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size()) {
            return this.items.elementAt(this.selectedIndex);
        }
        return null;
    }

    public void update() {
        updateLimit();
        int count = this.items.size();
        if (this.selectedIndex >= count) {
            select(count - 1);
        } else if (this.selectedIndex < 0 && count > 0) {
            select(0);
        }
        // keep the highlighted row inside the band
        int rowTop = this.selectedIndex * ROW_HEIGHT;
        int band = GameState.height - 100;
        int target = this.viewY;
        if (rowTop < target) {
            target = rowTop;
        } else if (rowTop + ROW_HEIGHT > target + band) {
            target = rowTop + ROW_HEIGHT - band;
        }
        if (target > this.scrollMax) {
            target = this.scrollMax;
        }
        if (target < 0) {
            target = 0;
        }
        this.viewY += target - this.viewY + (target > this.viewY ? 1 : 0) >> 1;
    }

    public void handleInput() {
        int count = this.items.size();
        if (keys[0]) {
            keys[0] = false;
            if (count > 0) {
                select((this.selectedIndex + count - 1) % count);
            }
        }
        if (keys[1]) {
            keys[1] = false;
            if (count > 0) {
                select((this.selectedIndex + 1) % count);
            }
        }
        super.handleInput();
    }

    public void paint(Graphics g) {
        drawBackground(g);
        TextRenderer.titleFont.drawString(g, "TIN NHẮN", GameState.centerX, 14, TextRenderer.CENTER);
        int count = this.items.size();
        if (count == 0) {
            TextRenderer.font.drawString(g, "Không có tin nhắn.", GameState.centerX, GameState.centerY - 8, TextRenderer.CENTER);
        }
        g.setClip(0, TOP, GameState.width, GameState.height - 100);
        for (int i = 0; i < count; i++) {
            int y = TOP + i * ROW_HEIGHT - this.viewY;
            if (y + ROW_HEIGHT < TOP || y > GameState.height - 50) {
                continue;
            }
            Object entry = this.items.elementAt(i);
            String from;
            String text;
            boolean replied;
            if (entry instanceof ChatMessage) {
                ChatMessage m = (ChatMessage) entry;
                from = m.senderName;
                text = m.content;
                replied = m.replied;
            } else if (entry instanceof MessageInfo) {
                MessageInfo m = (MessageInfo) entry;
                from = m.name;
                text = m.message;
                replied = m.replied;
            } else {
                from = "";
                text = String.valueOf(entry);
                replied = false;
            }
            g.setColor(i == this.selectedIndex ? 0xFFCC33 : i % 2 == 0 ? 0xB8E8FF : 0x9CDCFA);
            g.fillRect(4, y + 1, GameState.width - 8, ROW_HEIGHT - 2);
            TextRenderer.normal.drawString(g, from, 8, y + 3, TextRenderer.LEFT);
            if (replied) {
                TextRenderer.font.drawString(g, "Đã trả lời", GameState.width - 8, y + 3, TextRenderer.RIGHT);
            }
            String[] lines = TextRenderer.font.wrap(text, GameState.width - 16);
            String first = lines.length > 1 ? lines[0] + "..." : lines[0];
            TextRenderer.font.drawString(g, first, 8, y + 3 + TextRenderer.normal.getHeight(), TextRenderer.LEFT);
        }
        g.setClip(0, 0, GameState.width, GameState.height);
        super.paint(g);
    }

    /** Opens the options menu for the highlighted message. */
    void openOptions() {
        Vector options = new Vector();
        Object entry = getSelected();
        if (entry instanceof ChatMessage) {
            options.addElement(new MenuItem("Trả lời", new ReplyAction2(this)));
            options.addElement(new MenuItem("Thêm bạn", new ContactAddAction(this)));
            options.addElement(new MenuItem("Xóa", new DeleteItemCommand(this)));
            options.addElement(new MenuItem("Xóa hết", new DeleteAllCommand(this)));
            options.addElement(new MenuItem("Soạn tin mới", new ShowFriendsHintCommand(this)));
            options.addElement(new MenuItem("Về đầu", new ReloadCommand(this)));
        } else if (entry != null) {
            options.addElement(new MenuItem("Trả lời", new SendMessageCommand(this)));
            options.addElement(new MenuItem("Thêm bạn", new AddContactCommand(this)));
            options.addElement(new MenuItem("Xóa", new DeleteItemAction(this)));
            options.addElement(new MenuItem("Xóa hết", new ClearListAction(this)));
            options.addElement(new MenuItem("Soạn tin mới", new NewMessageHintAction(this)));
            options.addElement(new MenuItem("Về đầu", new RefreshAction3(this)));
        } else {
            options.addElement(new MenuItem("Soạn tin mới", new NewMessageHintAction(this)));
        }
        GameState.menu.show(options, 0);
    }

    /** Shows the whole highlighted message with a reply key. */
    void viewSelected() {
        Object entry = getSelected();
        if (entry instanceof ChatMessage) {
            ChatMessage m = (ChatMessage) entry;
            Action2 reply = new ReplyAction2(this);
            GameState.dialog.setContent(m.senderName + ": " + m.content, new MenuButton("Trả lời", reply),
                    new MenuButton("", reply), new MenuButton("Đóng", new RefreshTask(this)));
            GameState.activeDialog = GameState.dialog;
        } else if (entry instanceof MessageInfo) {
            new ReplyAction(this).execute();
        }
    }

    void back() {
        GameState.closeDialog();
        if (this.backScreen != null) {
            this.backScreen.show();
        } else {
            GameState.mainMenu.show();
        }
    }

    private static final class OpenOptions implements Action2 {
        private final ChatList list;

        OpenOptions(ChatList list) {
            this.list = list;
        }

        public void execute() {
            this.list.openOptions();
        }
    }

    private static final class ViewMessage implements Action2 {
        private final ChatList list;

        ViewMessage(ChatList list) {
            this.list = list;
        }

        public void execute() {
            this.list.viewSelected();
        }
    }

    private static final class Back implements Action2 {
        private final ChatList list;

        Back(ChatList list) {
            this.list = list;
        }

        public void execute() {
            this.list.back();
        }
    }
}
