/*
 * Integer trig and small helpers: angles in whole degrees, results scaled so 1.0 is 1024, read
 * from a 91-entry quarter-wave sine table and cosine and tangent tables built from it. The static
 * initializer sets up the sine table, the Random and two icons; initTrigTables must run after it
 * and before cos or atan2, which read the derived tables. staticSuperCleaningRoutine nulls
 * everything, so staticClinitSuperClone and initTrigTables must both run again before use.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class GameMath {
    /**
     * Shifting left by FRACTION_BITS multiplies by 1024, matching the sine table's value at 90 degrees.
     */
    final static int FRACTION_BITS = 10; //lũy thừa
    static Random random;
    private static short[] sineTable;
    private static short[] cosineTable;
    private static int[] tanTable;
    public static Image menuIcon;
    public static Image cameraIcon;
    static SpriteDatabase spriteDatabase;

    public static void initTrigTables() {
        cosineTable = new short[91];
        tanTable = new int[91];
        for (int deg = 0; deg <= 90; ++deg) {
            // cos = sin(90-x)
            cosineTable[deg] = sineTable[90 - deg];
            // tan = sin/cos
            if (cosineTable[deg] == 0) {
                // At 90 degrees the cosine is sineTable[0] = 0; MAX_VALUE here also makes atan2's
                // search always stop.
                tanTable[deg] = Integer.MAX_VALUE;
            } else {
                // E.g. at 45 degrees (724 << 10) / 724 = 1024, a tangent of 1.0.
                tanTable[deg] = (sineTable[deg] << FRACTION_BITS) / cosineTable[deg];
            }
        }
    }

    /**
     * Returns null instead of throwing when the image can't be created, printing a log line.
     */
    public static final Image loadImage(String path) {
        Image image = null;
        try {
            image = MultiME.createImage(path, "cx");
        } catch (Exception e) {
        }
        if (image == null) {
            MultiME.out.println("Load image '" + path + "': ERROR!!!");
        }
        return image;
    }

    /**
     * Folds any angle into the table by symmetry, e.g. sin(150) reads sineTable[30] = 512 and
     * sin(210) gives -512.
     */
    public static final int sin(int deg) {
        deg = normalizeAngle(deg);
        if (deg >= 0 && deg < 90) {
            return sineTable[deg];
        } else if (deg >= 90 && deg < 180) {
            return sineTable[180 - deg];
        } else if (deg >= 180 && deg < 270) {
            return -sineTable[deg - 180];
        } else {
            return -sineTable[360 - deg];
        }
    }

    /**
     * E.g. cos(120) = -cosineTable[60] = -sineTable[30] = -512, and cos(300) = cosineTable[60] =
     * 512.
     */
    public static final int cos(int deg) {
        deg = normalizeAngle(deg);
        if (deg >= 0 && deg < 90) {
            return cosineTable[deg];
        } else if (deg >= 90 && deg < 180) {
            return -cosineTable[180 - deg];
        } else if (deg >= 180 && deg < 270) {
            return -cosineTable[deg - 180];
        } else {
            return cosineTable[360 - deg];
        }
    }

    /**
     * Takes x first, then y. Finds the first-quadrant angle by linear search for the first tangent
     * entry at or above |y/x|, then moves it to the quadrant given by the signs: x=10,y=10 gives
     * 45; x=-10,y=10 gives 135; x=-10,y=-10 gives 225; x=10,y=-10 gives 315.
     */
    public static final int atan2(int x, int y) {
        int index = 0;
        int deg;
        if (x != 0) {
            // Holds while |y| stays below 2^21 = 2097152; past that the shift overflows.
            int tan = Math.abs((y << FRACTION_BITS) / x);
            deg = 0;
            for (; deg <= 90; ++deg) {
                if (tanTable[deg] >= tan) {
                    index = deg;
                    break;
                }
            }
            if (y >= 0 && x < 0) {
                index = 180 - index;
            }
            if (y < 0 && x < 0) {
                index += 180;
            }
            if (y >= 0 || x < 0) {
                deg = index;
            } else {
                deg = 360 - index;
            }
        } else {
            // Zero x gives 90 for positive y and 270 otherwise, including y = 0.
            deg = y > 0 ? 90 : 270;
        }

        return deg;
    }

    /**
     * Adds or subtracts 360 at most once, so only inputs from -360 to 719 land in 0..359; e.g. -90
     * gives 270 and 400 gives 40.
     */
    public static final int normalizeAngle(int deg) {
        if (deg >= 360) {
            deg -= 360;
        }
        if (deg < 0) {
            deg += 360;
        }
        return deg;
    }

    /**
     * Result lies in [min, max); max must exceed min or Random.nextInt throws
     * IllegalArgumentException.
     */
    public static int randomRange(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int randomInt(int range) {
        // Java's % keeps the sign of nextInt(), so results run from -(range-1) to range-1, e.g.
        // -4..4 for range 5.
        return random.nextInt() % range;
    }

    static {
        MultiME.classLoaded("cx");
        GameMath.random = new Random();
        GameMath.sineTable = new short[]{
                0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
                178, 195, 213, 230, 248, 265, 282, 299, 316,
                333, 350, 367, 384, 400, 416, 433, 449, 465,
                481, 496, 512, 527, 543, 558, 573, 587, 602,
                616, 630, 644, 658, 672, 685, 698, 711, 724,
                737, 749, 761, 773, 784, 796, 807, 818, 828,
                839, 849, 859, 868, 878, 887, 896, 904, 912,
                920, 928, 935, 943, 949, 956, 962, 968, 974,
                979, 984, 989, 994, 998, 1002, 1005, 1008, 1011,
                1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024
        };
        // If the first icon fails, the second isn't tried and both stay null; the trig setup above
        // is unaffected.
        try {
            GameMath.menuIcon = MultiME.createImage("/iconmenu.png", "cx");
            GameMath.cameraIcon = MultiME.createImage("/iconcam.png", "cx");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // Điểm ảnh có kênh alpha khác 0
    public static boolean isOpaque(int c) {
        // The shift keeps the sign, e.g. 0x80FFFFFF >> 24 is -128, still nonzero.
        if (c >> 24 != 0) {
            return true;
        }
        return false;
    }

    public static boolean pointInRect(int px, int py, int x, int y, int w, int h) {
        // Half-open: a rectangle at x=0 with w=10 holds px 0..9 but not 10.
        if (px >= x && px < (x + w) && py >= y && py < (y + h)) {
            return true;
        }
        return false;
    }

    public static boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Edges are inclusive, so rectangles that only touch count as overlapping, e.g. x1=0,
        // w1=10 and x2=10.
        if (x1 + w1 >= x2 && x1 <= x2 + w2 && y1 + h1 >= y2 && y1 <= y2 + h2) {
            return true;
        }
        return false;
    }

    public static final byte[] readResource(String filename) {
        // Reads one byte at a time into memory; any exception yields null rather than a partial
        // array.
        try {
            InputStream in = MultiME.getResourceAsStream("".getClass(), filename, "cx");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int ch = -1;
            while ((ch = in.read()) != -1) {
                out.write(ch);
            }
            in.close();
            byte[] buff = out.toByteArray();
            out.close();
            return buff;
        } catch (Exception e) {

        }
        return null;
    }

    /* Đọc CHO 2 BYTE: NGĂN CHẶN BYTE ÂM */
    public static final int readUnsignedShort(int offset, byte[] bytes) {
        // Big-endian: bytes 0x01 and 0xFF give 0x01FF = 511.
        return ((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff);
    }

    /**
     * Repeats the static initializer but not initTrigTables, so cosineTable and tanTable stay null
     * until that is called again.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cx");
        random = new Random();
        sineTable = new short[]{
                0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
                178, 195, 213, 230, 248, 265, 282, 299, 316,
                333, 350, 367, 384, 400, 416, 433, 449, 465,
                481, 496, 512, 527, 543, 558, 573, 587, 602,
                616, 630, 644, 658, 672, 685, 698, 711, 724,
                737, 749, 761, 773, 784, 796, 807, 818, 828,
                839, 849, 859, 868, 878, 887, 896, 904, 912,
                920, 928, 935, 943, 949, 956, 962, 968, 974,
                979, 984, 989, 994, 998, 1002, 1005, 1008, 1011,
                1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024
        };
        try {
            menuIcon = MultiME.createImage("/iconmenu.png", "cx");
            cameraIcon = MultiME.createImage("/iconcam.png", "cx");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine() {
        random = null;
        sineTable = null;
        cosineTable = null;
        tanTable = null;
        menuIcon = null;
        cameraIcon = null;
        spriteDatabase = null;
    }
}
