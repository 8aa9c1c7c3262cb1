/*
 * New-message sign (GameState.chatNotice): when a chat message arrives while the message list is
 * not shown, the handler counts it in count and puts this overlay on GameState.overlays. It draws a
 * small blinking envelope with the number of unread messages in the top right corner for a few
 * seconds and then takes itself off; opening the message list resets count and removes it at once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ListEntry extends Overlay {
    /** Frames the sign stays up after the last message. */
    private static final int SHOW_FRAMES = 100;

    /** Unread messages since the message list was last opened. */
    public int count;
    private int timer;
    private int lastCount = -1;

    public void update() {
        // the handler adds the sign once per message: keep a single copy on the overlay list
        int first = GameState.overlays.indexOf(this);
        while (first >= 0 && GameState.overlays.lastIndexOf(this) != first) {
            GameState.overlays.removeElementAt(GameState.overlays.lastIndexOf(this));
        }
        if (this.count != this.lastCount) {
            this.lastCount = this.count;
            this.timer = SHOW_FRAMES;
        }
        if (this.count <= 0 || --this.timer <= 0) {
            dismiss();
        }
    }

    /** Takes the sign off the screen; count is kept until the list is opened. */
    public void dismiss() {
        this.timer = 0;
        this.lastCount = -1;
        while (GameState.overlays.removeElement(this)) {
        }
    }

    public void paint(Graphics g) {
        if (GameState.frame % 8 >= 6) {
            return;
        }
        int w = 16;
        int h = 11;
        int x = GameState.width - w - 24;
        int y = 18;
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, w, h);
        g.setColor(0xC00000);
        g.drawRect(x, y, w - 1, h - 1);
        g.drawLine(x, y, x + (w >> 1), y + (h >> 1));
        g.drawLine(x + w - 1, y, x + (w >> 1), y + (h >> 1));
        TextRenderer.label.drawString(g, String.valueOf(this.count), x + w + 3, y - 1, TextRenderer.LEFT);
    }
}
