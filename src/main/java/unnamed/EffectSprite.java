/*
 * Keeps a destructible terrain piece as an ARGB pixel array copied from its image, draws it, and
 * cuts explosion craters into it. The static initializer loads a sheet image and nine crater masks
 * from one sprite database, then drops the database. burnEffect stamps a loaded mask into the
 * pixels, and cutHole falls back to an integer ellipse when the mask is missing. Both cutters only
 * set the dirty flag, and refresh must then run before the change shows in drawImage mode.
 * isSolidAt and getPixel read the same array that the cutters write.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class EffectSprite {
    private Image image;
    private int[] pixels;
    /**
     * Chooses between drawing from the pixel array (true) and drawing the Image (false); it also
     * decides whether refresh rebuilds the Image.
     */
    public static boolean useRgbDraw;
    static Image sheet;
    /**
     * The hole fields hold the mask of the latest burnEffect; they are shared by every piece and
     * overwritten on each call.
     */
    private static byte holeIndex;
    private static Image[] holeImages;
    private static int[] holePixels;
    private static int holeWidth;
    private static int holeHeight;
    public int width;
    public int height;
    public int x;
    public int y;
    /**
     * Set by the cutters and cleared by refresh.
     */
    private boolean dirty;

    static {
        MultiME.classLoaded("dq");
        useRgbDraw = true;
        holeImages = new Image[9];
        sheet = (GameMath.spriteDatabase = new SpriteDatabase("/effect/Sys.db")).loadImage("mangnhen.png");
        holeImages[0] = GameMath.spriteDatabase.loadImage("h32x27.png");
        holeImages[1] = GameMath.spriteDatabase.loadImage("h36x31.png");
        holeImages[2] = GameMath.spriteDatabase.loadImage("h40x35.png");
        holeImages[3] = GameMath.spriteDatabase.loadImage("h46x41.png");
        holeImages[4] = GameMath.spriteDatabase.loadImage("h50x45.png");
        holeImages[5] = GameMath.spriteDatabase.loadImage("h55x50.png");
        holeImages[6] = GameMath.spriteDatabase.loadImage("h60x55.png");
        holeImages[7] = GameMath.spriteDatabase.loadImage("hrangcua.png");
        holeImages[8] = GameMath.spriteDatabase.loadImage("hgrenade.png");
        GameMath.spriteDatabase = null;
    }

    /**
     * Maps an explosion type to a slot of holeImages: 0 to 3, 1 and 9 to 1, 3 to 6, 6 to 7 and 7
     * to 8. Types 2, 4, 5, 8 and any other value map to 0, so slots 2, 4 and 5 are never picked.
     */
    private static byte holeIndexFor(int type) {
        switch(type) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 0;
            case 3:
                return 6;
            case 4:
            case 5:
            case 8:
            default:
                return 0;
            case 6:
                return 7;
            case 7:
                return 8;
            case 9:
                return 1;
        }
    }

    /**
     * Copies the image's pixels once; from then on the array, not the image, is what the cutters
     * change and the hit tests read.
     */
    public EffectSprite(int x, int y, Image image) {
        this.dirty = false;
        this.x = x;
        this.y = y;
        this.image = image;
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
        this.pixels = new int[this.width * this.height];
        this.image.getRGB(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    public final void draw(Graphics g) {
        // Skips pieces lying more than one own width or height beyond the camera view; e.g. with
        // Camera.x 200 and width 40, a piece at x 160 is considered and one at 159 is not.
        if (this.x >= Camera.x - this.width && this.x <= Camera.x + GameCanvas2.screenWidth + this.width && this.y >= Camera.y - this.height && this.y <= Camera.y + GameCanvas2.screenHeight + this.height) {
            if (useRgbDraw) {
                // MicroEmulator's drawRGB neither clips, translates nor blends: each row's opaque
                // runs inside the clip are handed over, at screen coordinates.
                int tx = g.getTranslateX();
                int ty = g.getTranslateY();
                // left..right and top..bottom are the piece clipped to the graphics clip; e.g. x
                // 100, width 40 and a clip spanning 0..120 leave columns 100 to 119.
                int left = Math.max(this.x, g.getClipX());
                int right = Math.min(this.x + this.width, g.getClipX() + g.getClipWidth());
                int top = Math.max(this.y, g.getClipY());
                int bottom = Math.min(this.y + this.height, g.getClipY() + g.getClipHeight());
                g.translate(-tx, -ty);
                // World pixel (col, row) sits at index line + col, that is (row - y) * width +
                // (col - x). Each run of opaque pixels goes out as one drawRGB call 1 pixel high,
                // and the for loop's own increment then steps over the transparent pixel that
                // ended the run.
                for (int row = top; row < bottom; row++) {
                    int line = (row - this.y) * this.width - this.x;
                    for (int col = left; col < right; col++) {
                        int start = col;
                        while (col < right && GameMath.isOpaque(this.pixels[line + col])) {
                            col++;
                        }
                        if (col > start) {
                            g.drawRGB(this.pixels, line + start, this.width, start + tx, row + ty, col - start, 1, true);
                        }
                    }
                }
                // Restores the translation removed before the loop.
                g.translate(tx, ty);
            } else {
                g.drawImage(this.image, this.x, this.y, 0);
            }
        }
    }

    public final void refresh() {
        // In drawImage mode the image is rebuilt from the edited pixels; in drawRGB mode the array
        // is drawn directly, so only the flag is cleared.
        if (this.dirty) {
            if (!useRgbDraw) {
                this.image = Image.createRGBImage(this.pixels, this.width, this.height, true);
            }

            this.dirty = false;
        }
    }

    // stamps the hole mask centred on the hit point: red pixels become an edge, black ones clear
    public final void burnEffect(int hitX, int hitY, int type) {
        // Reads the chosen mask's pixels into the shared static buffer on every call.
        holeIndex = holeIndexFor(type);
        holeWidth = holeImages[holeIndex].getWidth();
        holeHeight = holeImages[holeIndex].getHeight();
        holePixels = new int[holeWidth * holeHeight];
        holeImages[holeIndex].getRGB(holePixels, 0, holeWidth, 0, 0, holeWidth, holeHeight);

        // Turns the world hit point into the mask's top-left corner in piece coordinates; e.g. a
        // piece at (100,50), a hit at (150,80) and a 46x41 mask give (27,10).
        hitX -= this.x;
        hitY -= this.y;
        hitX -= holeWidth / 2;
        hitY -= holeHeight / 2;

        for(int row = 0; row < holeHeight; ++row) {
            for(int col = 0; col < holeWidth; ++col) {
                // Mask pixels falling outside the piece are skipped, which also keeps getPixel
                // inside the array.
                if (GameMath.pointInRect(hitX + col, hitY + row, 0, 0, this.width, this.height)) {
                    // Opaque red marks the crater's edge and only darkens ground that is still
                    // there; opaque black clears the pixel; any other mask colour leaves it
                    // unchanged.
                    if (holePixels[row * holeWidth + col] == 0xFFFF0000 && GameMath.isOpaque(this.getPixel(hitX + col, hitY + row))) {
                        this.pixels[(hitY + row) * this.width + hitX + col] = 0xFF000000;
                    } else if (holePixels[row * holeWidth + col] == 0xFF000000) {
                        this.pixels[(hitY + row) * this.width + hitX + col] = 0;
                    }
                }
            }
        }

        // Set even when the mask missed the piece entirely.
        this.dirty = true;
    }

    public static int getHoleWidth(int type) {
        return holeImages[holeIndexFor(type)].getWidth();
    }

    public static int getHoleHeight(int type) {
        return holeImages[holeIndexFor(type)].getHeight();
    }

    /**
     * No bounds check: callers must pass a point within 0..width-1 and 0..height-1.
     */
    public final int getPixel(int px, int py) {
        return this.pixels[py * this.width + px];
    }

    // Sizes of the nine hole masks, taken from their names (h32x27 ... h60x55; the saw and grenade
    // masks are counted as 44x38 and 40x36); used when the masks could not be loaded.
    private static final int[] FALLBACK_HOLE_W = { 32, 36, 40, 46, 50, 55, 60, 44, 40 };
    private static final int[] FALLBACK_HOLE_H = { 27, 31, 35, 41, 45, 50, 55, 38, 36 };

    /**
     * False after staticSuperCleaningRoutine has dropped holeImages, or when the type's slot holds
     * null.
     */
    private static boolean hasHoleImage(int type) {
        return holeImages != null && holeImages[holeIndexFor(type)] != null;
    }

    /** Hole width for an explosion type, from the mask when it is loaded. */
    public static int holeWidth(int type) {
        return hasHoleImage(type) ? getHoleWidth(type) : FALLBACK_HOLE_W[holeIndexFor(type)];
    }

    public static int holeHeight(int type) {
        return hasHoleImage(type) ? getHoleHeight(type) : FALLBACK_HOLE_H[holeIndexFor(type)];
    }

    /**
     * Cuts the crater of an explosion: with the mask loaded this is burnEffect; otherwise an
     * ellipse of the mask's size is cleared and the ground left within 2 pixels of it is
     * blackened, as the mask's red edge would do.
     */
    public final void cutHole(int hitX, int hitY, int type) {
        if (hasHoleImage(type)) {
            burnEffect(hitX, hitY, type);
            return;
        }
        // a and b are the half-axes; e.g. type 0 without its mask uses 46x41, so a = 23 and b =
        // 20, and the loops scan 2 pixels beyond them on each side.
        int a = holeWidth(type) / 2;
        int b = holeHeight(type) / 2;
        int cx = hitX - this.x;
        int cy = hitY - this.y;
        for (int row = -b - 2; row <= b + 2; ++row) {
            for (int col = -a - 2; col <= a + 2; ++col) {
                int px = cx + col;
                int py = cy + row;
                if (!GameMath.pointInRect(px, py, 0, 0, this.width, this.height)) {
                    continue;
                }
                // inside the ellipse when (col/a)^2 + (row/b)^2 <= 1, kept in integers
                int inner = col * col * b * b + row * row * a * a;
                // The outer ellipse widens both half-axes by 2. With a = 23 and b = 20, col 23,
                // row 0 gives 529*400 <= 529*400 and is cleared; col 24 fails that test but gives
                // 576*484 <= 625*484, so opaque ground there turns black.
                int outerA = a + 2;
                int outerB = b + 2;
                int outer = col * col * outerB * outerB + row * row * outerA * outerA;
                int index = py * this.width + px;
                // Pixels inside the inner ellipse are cleared whatever they held; the ring only
                // darkens pixels that are opaque.
                if (inner <= a * a * b * b) {
                    this.pixels[index] = 0;
                } else if (outer <= outerA * outerA * outerB * outerB && GameMath.isOpaque(this.pixels[index])) {
                    this.pixels[index] = 0xFF000000;
                }
            }
        }
        this.dirty = true;
    }

    /** True when the pixel at world point (wx, wy) lies in this piece and is not transparent. */
    public final boolean isSolidAt(int wx, int wy) {
        // Converts world to piece coordinates; points outside the piece count as not solid, which
        // keeps the index inside the array.
        int px = wx - this.x;
        int py = wy - this.y;
        return GameMath.pointInRect(px, py, 0, 0, this.width, this.height) && GameMath.isOpaque(this.pixels[py * this.width + px]);
    }

    /**
     * Repeats the static initializer's work, restoring what staticSuperCleaningRoutine clears.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dq");
        useRgbDraw = true;
        holeImages = new Image[9];
        sheet = (GameMath.spriteDatabase = new SpriteDatabase("/effect/Sys.db")).loadImage("mangnhen.png");
        holeImages[0] = GameMath.spriteDatabase.loadImage("h32x27.png");
        holeImages[1] = GameMath.spriteDatabase.loadImage("h36x31.png");
        holeImages[2] = GameMath.spriteDatabase.loadImage("h40x35.png");
        holeImages[3] = GameMath.spriteDatabase.loadImage("h46x41.png");
        holeImages[4] = GameMath.spriteDatabase.loadImage("h50x45.png");
        holeImages[5] = GameMath.spriteDatabase.loadImage("h55x50.png");
        holeImages[6] = GameMath.spriteDatabase.loadImage("h60x55.png");
        holeImages[7] = GameMath.spriteDatabase.loadImage("hrangcua.png");
        holeImages[8] = GameMath.spriteDatabase.loadImage("hgrenade.png");
        GameMath.spriteDatabase = null;
    }

    /**
     * Resets the statics, useRgbDraw included; holeWidth and holeHeight then return the fallback
     * sizes until the masks are loaded again.
     */
    public static void staticSuperCleaningRoutine() {
        useRgbDraw = false;
        sheet = null;
        holeIndex = 0;
        holeImages = null;
        holePixels = null;
        holeWidth = 0;
        holeHeight = 0;
    }
}
