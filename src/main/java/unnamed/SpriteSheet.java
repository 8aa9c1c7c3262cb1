/*
 * Animation strip cut from one image into frames of frameWidth x frameHeight, counted left to right
 * and then row by row (a strip one frame wide holds its frames top to bottom). The login screens
 * keep three: smoke puffs, the falling bomb and the explosion. drawFrame draws one frame; a frame
 * number outside the sheet draws nothing. release drops the image once the intro is over.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SpriteSheet {
    private Image image;
    private final int frameWidth;
    private final int frameHeight;
    private final int columns;
    private final int frameCount;

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.columns = image.getWidth() / frameWidth;
        this.frameCount = this.columns * (image.getHeight() / frameHeight);
    }

    /**
     * Draws frame number frame at (x, y) with a Sprite transform and an anchor, as drawRegion
     * takes them (0 and 0: untransformed, top left).
     */
    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        if (frame < 0 || frame >= this.frameCount) {
            return;
        }
        g.drawRegion(this.image, frame % this.columns * this.frameWidth, frame / this.columns * this.frameHeight,
                this.frameWidth, this.frameHeight, transform, x, y, anchor);
    }

    public final void release() {
        this.image = null;
    }
}
