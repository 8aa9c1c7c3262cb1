/*
 * Draws one line of text scrolling left across a 16 px strip at the top of the screen, as an entry
 * of GameState.overlays that removes itself when done.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ScrollingBanner extends Overlay {

    private String text;
    private int offsetX;
    private int minX;

    static {
        MultiME.classLoaded("jc");
    }

    public final void setText(String text) {
        this.text = text;
        this.offsetX = GameState.width;
        // minX is minus the text width; a 150 px text starts at the screen width and is removed
        // once offsetX drops below -150.
        this.minX = -TextRenderer.label.stringWidth(text);
    }

    // Scrolls the text to the left and removes the banner once it has fully left the screen.
    public final void update() {
        this.offsetX -= 2;
        if (this.offsetX < this.minX) {
            GameState.overlays.removeElement(this);
        }

    }

    public final void paint(Graphics graphics) {
        // Undoes any translation left by earlier drawing, so the strip sits at absolute screen
        // coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameState.width, 16);
        graphics.translate(this.offsetX, 0);
        TextRenderer.label.drawString(graphics, this.text, 10, 1, TextRenderer.LEFT);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
