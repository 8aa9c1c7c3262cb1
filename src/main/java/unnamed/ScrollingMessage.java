/*
 * Scrolls one line of text from right to left across a 16-pixel strip at the top of the screen,
 * moving 2 pixels per update. It removes itself from GameState.overlays once the whole text has
 * passed the left edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ScrollingMessage extends Overlay {
    private String text;
    private int offsetX;
    private int limitX;

    static {
        MultiME.classLoaded("dh");
    }

    public final void setText(String text) {
        this.text = text;
        this.offsetX = GameState.width;
        // Example: on a 240-pixel screen with 80-pixel text, offsetX falls 240, 238, … and drops
        // below -80 after 161 updates, when the overlay is removed.
        this.limitX = -TextRenderer.label.stringWidth(text);
    }

    public final void update() {
        this.offsetX -= 2;
        if (this.offsetX < this.limitX) {
            GameState.overlays.removeElement(this);
        }
    }

    public final void paint(Graphics graphics) {
        // Cancels any translation left by earlier painting, so the strip is placed in absolute
        // screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameState.width, 16);
        graphics.translate(this.offsetX, 0);
        TextRenderer.label.drawString(graphics, this.text, 10, 1, TextRenderer.LEFT);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dh");
    }

    public static void staticSuperCleaningRoutine() {}
}
