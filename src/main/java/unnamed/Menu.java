/*
 * Popup list of commands shown over the current page (GameState.menu). show takes a Vector of
 * MenuItem or MenuButton entries; while visible, GameState gives it the keys instead of the page:
 * up and down move the highlight, fire or the left soft key closes the list and runs the
 * highlighted entry, the right soft key closes it. It is drawn as a box in the lower left corner
 * above the soft-key bar, with "Chọn" and "Đóng" as its soft keys.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Menu {
    public boolean visible;
    public Vector items = new Vector();
    public int selectedIndex;

    /** Opens the list with the given entries and the highlight on selected. */
    public void show(Vector entries, int selected) {
        this.items = entries != null ? entries : new Vector();
        this.selectedIndex = selected >= 0 && selected < this.items.size() ? selected : 0;
        this.visible = this.items.size() > 0;
        GameCanvas2.clearKeys();
    }

    public void close() {
        this.visible = false;
        GameCanvas2.clearKeys();
    }

    public boolean isOpen() {
        return this.visible;
    }

    private static String label(Object entry) {
        if (entry instanceof MenuItem) {
            return ((MenuItem) entry).label;
        }
        if (entry instanceof MenuButton) {
            return ((MenuButton) entry).label;
        }
        return String.valueOf(entry);
    }

    private static Action2 action(Object entry) {
        if (entry instanceof MenuItem) {
            return ((MenuItem) entry).action;
        }
        if (entry instanceof MenuButton) {
            return ((MenuButton) entry).action;
        }
        return null;
    }

    public void update() {
        boolean[] keys = GameCanvas2.keys;
        int count = this.items.size();
        if (count == 0) {
            close();
            return;
        }
        if (keys[0]) {
            keys[0] = false;
            this.selectedIndex = (this.selectedIndex + count - 1) % count;
        }
        if (keys[1]) {
            keys[1] = false;
            this.selectedIndex = (this.selectedIndex + 1) % count;
        }
        if (keys[4] || keys[5]) {
            Action2 chosen = action(this.items.elementAt(this.selectedIndex));
            close();
            if (chosen != null) {
                chosen.execute();
            }
        } else if (keys[6]) {
            close();
        }
    }

    public void paint(Graphics g) {
        int count = this.items.size();
        if (!this.visible || count == 0) {
            return;
        }
        TextRenderer font = TextRenderer.normal;
        int row = font.getHeight() + 4;
        int w = 0;
        for (int i = 0; i < count; i++) {
            w = Math.max(w, font.stringWidth(label(this.items.elementAt(i))));
        }
        w += 16;
        int h = count * row + 4;
        int x = 2;
        int y = GameState.height - GameCanvas2.SOFTKEY_BAR - h;
        g.setColor(0xFFF4C0);
        g.fillRect(x, y, w, h);
        g.setColor(0x804000);
        g.drawRect(x, y, w - 1, h - 1);
        for (int i = 0; i < count; i++) {
            int rowY = y + 2 + i * row;
            if (i == this.selectedIndex) {
                g.setColor(0xFF9900);
                g.fillRect(x + 2, rowY, w - 4, row);
            }
            font.drawString(g, label(this.items.elementAt(i)), x + 8, rowY + 2, TextRenderer.LEFT);
        }
        // the list's own soft keys cover the page's labels
        g.setColor(0x804000);
        g.fillRect(0, GameState.height - GameCanvas2.SOFTKEY_BAR, GameState.width, GameCanvas2.SOFTKEY_BAR);
        GameCanvas2.drawSoftKeys(g, "Chọn", null, "Đóng");
    }
}
