/*
 * Something drawn over every page and dialog (the scrolling message, the new-message sign, the
 * seller's speech bubble). GameState keeps the shown ones in GameState.overlays: each frame it
 * calls update on each of them, last first, so one may take itself off the list, and after the
 * page it paints them in list order with the graphics reset to the whole screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Overlay {
    /** One frame of the overlay's own logic; it removes itself from GameState.overlays when done. */
    public abstract void update();

    public abstract void paint(Graphics g);
}
