/*
 * Speech bubble of the shop's seller (ShopScreen.textPanel). setText wraps a text to the width
 * between left and right and puts the bubble on GameState.overlays, where it is drawn over the
 * page, but not over a dialog, as a white box with a black frame, its top at y. It stays while the
 * page that showed it is the current one, a new setText replacing the text, and removes itself
 * once another page is shown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextBox extends Overlay {
    /** Space between the frame and the text. */
    private static final int PADDING = 4;

    private int left;
    private int right;
    private int top;
    private String[] lines = new String[0];
    /** Page that was current when the text was set. */
    private GameCanvas2 owner;

    public final void setText(int left, int right, int y, String text) {
        this.left = left;
        this.right = right;
        this.top = y;
        this.lines = TextRenderer.font.wrap(text, right - left - 2 * PADDING);
        this.owner = GameState.currentScreen;
        if (!GameState.overlays.contains(this)) {
            GameState.overlays.addElement(this);
        }
    }

    public void update() {
        if (GameState.currentScreen != this.owner) {
            GameState.overlays.removeElement(this);
        }
    }

    public void paint(Graphics g) {
        if (GameState.currentScreen != this.owner || GameState.activeDialog != null) {
            return;
        }
        int lineHeight = TextRenderer.font.getHeight();
        int height = this.lines.length * lineHeight + 2 * PADDING;
        int width = this.right - this.left;
        g.setColor(0xFFFFFF);
        g.fillRoundRect(this.left, this.top, width, height, 8, 8);
        g.setColor(0x000000);
        g.drawRoundRect(this.left, this.top, width, height, 8, 8);
        for (int i = 0; i < this.lines.length; i++) {
            TextRenderer.font.drawString(g, this.lines[i], this.left + PADDING, this.top + PADDING + i * lineHeight, TextRenderer.LEFT);
        }
    }
}
