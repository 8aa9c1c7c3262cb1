package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class EffectSprite {
    private Image image;
    private int[] pixels;
    public static boolean useRgbDraw;
    static Image sheet;
    private static byte holeIndex;
    private static Image[] holeImages;
    private static int[] holePixels;
    private static int holeWidth;
    private static int holeHeight;
    public int width;
    public int height;
    public int x;
    public int y;
    private boolean dirty;

    static {
        MultiME.classLoaded("dq");
        useRgbDraw = true;
        holeImages = new Image[9];
        sheet = (GameMath.canvas = new SpriteDatabase("/effect/Sys.db")).loadImage("mangnhen.png");
        holeImages[0] = GameMath.canvas.loadImage("h32x27.png");
        holeImages[1] = GameMath.canvas.loadImage("h36x31.png");
        holeImages[2] = GameMath.canvas.loadImage("h40x35.png");
        holeImages[3] = GameMath.canvas.loadImage("h46x41.png");
        holeImages[4] = GameMath.canvas.loadImage("h50x45.png");
        holeImages[5] = GameMath.canvas.loadImage("h55x50.png");
        holeImages[6] = GameMath.canvas.loadImage("h60x55.png");
        holeImages[7] = GameMath.canvas.loadImage("hrangcua.png");
        holeImages[8] = GameMath.canvas.loadImage("hgrenade.png");
        GameMath.canvas = null;
    }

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
        if (this.x >= Camera.x - this.width && this.x <= Camera.x + GameCanvas2.width + this.width && this.y >= Camera.y - this.height && this.y <= Camera.y + GameCanvas2.height + this.height) {
            if (useRgbDraw) {
                g.drawRGB(this.pixels, 0, this.width, this.x, this.y, this.width, this.height, true);
            } else {
                g.drawImage(this.image, this.x, this.y, 0);
            }
        }
    }

    public final void refresh() {
        if (this.dirty) {
            if (!useRgbDraw) {
                this.image = Image.createRGBImage(this.pixels, this.width, this.height, true);
            }

            this.dirty = false;
        }
    }

    // stamps the hole mask centred on the hit point: red pixels become an edge, black ones clear
    public final void burnEffect(int hitX, int hitY, int type) {
        holeIndex = holeIndexFor(type);
        holeWidth = holeImages[holeIndex].getWidth();
        holeHeight = holeImages[holeIndex].getHeight();
        holePixels = new int[holeWidth * holeHeight];
        holeImages[holeIndex].getRGB(holePixels, 0, holeWidth, 0, 0, holeWidth, holeHeight);

        hitX -= this.x;
        hitY -= this.y;
        hitX -= holeWidth / 2;
        hitY -= holeHeight / 2;

        for(int row = 0; row < holeHeight; ++row) {
            for(int col = 0; col < holeWidth; ++col) {
                if (GameMath.pointInRect(hitX + col, hitY + row, 0, 0, this.width, this.height)) {
                    if (holePixels[row * holeWidth + col] == -65536 && GameMath.isOpaque(this.getPixel(hitX + col, hitY + row))) {
                        this.pixels[(hitY + row) * this.width + hitX + col] = -16777216;
                    } else if (holePixels[row * holeWidth + col] == -16777216) {
                        this.pixels[(hitY + row) * this.width + hitX + col] = 0;
                    }
                }
            }
        }

        this.dirty = true;
    }

    public static int getHoleWidth(int type) {
        return holeImages[holeIndexFor(type)].getWidth();
    }

    public static int getHoleHeight(int type) {
        return holeImages[holeIndexFor(type)].getHeight();
    }

    public final int getPixel(int px, int py) {
        return this.pixels[py * this.width + px];
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dq");
        useRgbDraw = true;
        holeImages = new Image[9];
        sheet = (GameMath.canvas = new SpriteDatabase("/effect/Sys.db")).loadImage("mangnhen.png");
        holeImages[0] = GameMath.canvas.loadImage("h32x27.png");
        holeImages[1] = GameMath.canvas.loadImage("h36x31.png");
        holeImages[2] = GameMath.canvas.loadImage("h40x35.png");
        holeImages[3] = GameMath.canvas.loadImage("h46x41.png");
        holeImages[4] = GameMath.canvas.loadImage("h50x45.png");
        holeImages[5] = GameMath.canvas.loadImage("h55x50.png");
        holeImages[6] = GameMath.canvas.loadImage("h60x55.png");
        holeImages[7] = GameMath.canvas.loadImage("hrangcua.png");
        holeImages[8] = GameMath.canvas.loadImage("hgrenade.png");
        GameMath.canvas = null;
    }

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
