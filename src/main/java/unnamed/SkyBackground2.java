/*
 * Animated sky drawn behind the menu: one fixed sun and two clouds that drift right at different
 * speeds and wrap around the screen. The static initializer and staticClinitSuperClone both set
 * the starting positions and load the images. staticSuperCleaningRoutine releases everything, so
 * moveClouds and drawClouds need a fresh initialization after cleanup.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Ve nen troi.
 */
public final class SkyBackground2
{

    public static Image sunImage;
    public static Image[] cloudImages;
    /**
     * cloudX, cloudY and cloudSpeed run parallel to cloudImages and are indexed 0 and 1.
     */
    private static int[] cloudY;
    private static int[] cloudX;
    private static int[] cloudSpeed;

    public static void moveClouds()
    {
        for (int i = 0; i < 2; i++) {
            cloudX[i] += cloudSpeed[i];
            // Once a cloud's left edge passes the right border, it restarts one image width left
            // of the screen, so it slides back in instead of appearing all at once.
            if (cloudX[i] > GameState.width)
                cloudX[i] = -cloudImages[i].getWidth();
        }
    }

    public static void drawClouds(Graphics graphics)
    {
        graphics.drawImage(sunImage, 30, 40, 0);
        // Drawn from index 1 down so that cloud 0 lands on top of cloud 1.
        for (int i = 1; i >= 0; i--) {
            graphics.drawImage(cloudImages[i], cloudX[i], cloudY[i], 0);
        }
    }

    static {
        MultiME.classLoaded("jo");
        cloudX = new int[] {
            0,
            GameState.centerX
        };
        cloudY = new int[] {
            30,
            60
        };
        cloudSpeed = new int[] {
            2,
            1
        };
        // On an IOException the stack trace is printed, and any image not yet loaded stays unset.
        try {
            sunImage = MultiME.createImage("/map/sun0.png", "jo");
            cloudImages = new Image[2];
            for (int i = 0; i < 2; i++)
                cloudImages[i] = MultiME.createImage("/map/cl" + (i + 1) + ".png", "jo");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jo");
        cloudX = new int[] {
            0,
            GameState.centerX
        };
        cloudY = new int[] {
            30,
            60
        };
        cloudSpeed = new int[] {
            2,
            1
        };
        try {
            sunImage = MultiME.createImage("/map/sun0.png", "jo");
            cloudImages = new Image[2];
            for (int i = 0; i < 2; i++)
                cloudImages[i] = MultiME.createImage("/map/cl" + (i + 1) + ".png", "jo");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine()
    {
        sunImage = null;
        cloudImages = null;
        cloudY = null;
        cloudX = null;
        cloudSpeed = null;
    }
}
