package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class SpriteEffect {
    /** Draw from the pixel buffer when true, otherwise from the image. */
    public static boolean useRgb;
    static Image mangnhenImage;
    private static byte lastIndex;
    /** Preloaded damage-effect frames indexed by {@link #frameIndexFor(int)}. */
    private static Image[] frames;
    private static int[] framePixels;
    private static int frameWidth;
    private static int frameHeight;

    /** Pixel buffer (ARGB) backing this effect. */
    private int[] pixels;
    /** Original image (used when useRgb is false). */
    private Image image;
    private boolean dirty = false;
    /** Top-left position in world space. */
    public int x;
    public int y;

    public int width;
    public int height;

    static {
        MultiME.classLoaded("jl");
        useRgb = true;
        frames      = new Image[9];
        mangnhenImage = (TrigMath.spriteDatabase = new SpriteDatabase("/effect/Sys.db")).loadImage("mangnhen.png");
        frames[0]   = TrigMath.spriteDatabase.loadImage("h32x27.png");
        frames[1]   = TrigMath.spriteDatabase.loadImage("h36x31.png");
        frames[2]   = TrigMath.spriteDatabase.loadImage("h40x35.png");
        frames[3]   = TrigMath.spriteDatabase.loadImage("h46x41.png");
        frames[4]   = TrigMath.spriteDatabase.loadImage("h50x45.png");
        frames[5]   = TrigMath.spriteDatabase.loadImage("h55x50.png");
        frames[6]   = TrigMath.spriteDatabase.loadImage("h60x55.png");
        frames[7]   = TrigMath.spriteDatabase.loadImage("hrangcua.png");
        frames[8]   = TrigMath.spriteDatabase.loadImage("hgrenade.png");
        TrigMath.spriteDatabase = null;
    }

    /**
     * Maps an effect id to a frame index.
     */
    private static byte frameIndexFor(int effectId) {
        switch (effectId) {
            case 0:  return 3;
            case 1:  return 1;
            case 2:  return 0;
            case 3:  return 6;
            case 6:  return 7;
            case 7:  return 8;
            case 9:  return 1;
            default:  return 0;
        }
    }

    /**
     * Creates a sprite effect from a loaded image.
     *
     * @param worldX world X position
     * @param worldY world Y position
     * @param sprite source image
     */
    public SpriteEffect(int worldX, int worldY, Image sprite) {
        this.x     = worldX;
        this.y     = worldY;
        this.image = sprite;
        this.width  = this.image.getWidth();
        this.height = this.image.getHeight();
        this.pixels = new int[this.width * this.height];
        this.image.getRGB(this.pixels, 0, this.width, 0, 0,
                          this.width, this.height);
    }

    /**
     * Renders this effect onto the given graphics context,
     * culling if off-screen.
     */
    public final void draw(Graphics g) {
        if (this.x >= Camera.x - this.width
                && this.x <= Camera.x + GameCanvas2.screenWidth + this.width
                && this.y >= Camera.y - this.height
                && this.y <= Camera.y + GameCanvas2.screenHeight + this.height) {
            if (useRgb)
                g.drawRGB(this.pixels, 0, this.width,
                          this.x, this.y,
                          this.width, this.height, true);
            else
                g.drawImage(this.image, this.x, this.y, 0);
        }
    }

    /**
     * Rebuilds the image from modified pixels when not drawing from the pixel buffer.
     */
    public final void refresh() {
        if (this.dirty) {
            if (!useRgb)
                this.image = Image.createRGBImage(this.pixels,
                                                  this.width, this.height, true);
            this.dirty = false;
        }
    }

    /**
     * Applies a damage-effect mask to this sprite around the given world point.
     *
     * @param cx           center X of the mask placement
     * @param cy           center Y of the mask placement
     * @param effectId     effect id, mapped through {@link #frameIndexFor(int)}
     */
    public final void applyMask(int cx, int cy, int effectId) {
        lastIndex   = frameIndexFor(effectId);
        frameWidth  = frames[lastIndex].getWidth();
        frameHeight = frames[lastIndex].getHeight();
        framePixels = new int[frameWidth * frameHeight];
        frames[lastIndex].getRGB(framePixels, 0, frameWidth,
                                 0, 0, frameWidth, frameHeight);

        // Top-left corner of the mask in local coords
        int mx = cx - this.x - frameWidth / 2;
        int my = cy - this.y - frameHeight / 2;

        for (int r = 0; r < frameHeight; ++r) {
            for (int c = 0; c < frameWidth; ++c) {
                if (!TrigMath.pointInRect(mx + c, my + r, 0, 0, this.width, this.height))
                    continue;

                int maskPx = framePixels[r * frameWidth + c];
                if (maskPx == 0xFFFF0000
                        && TrigMath.hasAlpha(getPixel(mx + c, my + r)))
                    this.pixels[(my + r) * this.width + mx + c] = 0xFF000000;
                else if (maskPx == 0xFF000000)
                    this.pixels[(my + r) * this.width + mx + c] = 0;
            }
        }
        this.dirty = true;
    }

    /** Width of the damage-effect frame for a given effect id. */
    public static int getFrameWidth(int effectId) {
        return frames[frameIndexFor(effectId)].getWidth();
    }

    /** Height of the damage-effect frame for a given effect id. */
    public static int getFrameHeight(int effectId) {
        return frames[frameIndexFor(effectId)].getHeight();
    }

    public final int getPixel(int px, int py) {
        return this.pixels[py * this.width + px];
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jl");
        useRgb = true;
        frames      = new Image[9];
        mangnhenImage = (TrigMath.spriteDatabase = new SpriteDatabase("/effect/Sys.db")).loadImage("mangnhen.png");
        frames[0]   = TrigMath.spriteDatabase.loadImage("h32x27.png");
        frames[1]   = TrigMath.spriteDatabase.loadImage("h36x31.png");
        frames[2]   = TrigMath.spriteDatabase.loadImage("h40x35.png");
        frames[3]   = TrigMath.spriteDatabase.loadImage("h46x41.png");
        frames[4]   = TrigMath.spriteDatabase.loadImage("h50x45.png");
        frames[5]   = TrigMath.spriteDatabase.loadImage("h55x50.png");
        frames[6]   = TrigMath.spriteDatabase.loadImage("h60x55.png");
        frames[7]   = TrigMath.spriteDatabase.loadImage("hrangcua.png");
        frames[8]   = TrigMath.spriteDatabase.loadImage("hgrenade.png");
        TrigMath.spriteDatabase = null;
    }

    public static void staticSuperCleaningRoutine() {
        useRgb = false;
        mangnhenImage = null;
        lastIndex = 0;
        frames = null;
        framePixels = null;
        frameWidth = 0;
        frameHeight = 0;
    }
}
