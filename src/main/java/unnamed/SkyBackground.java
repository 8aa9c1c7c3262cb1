/*
 * Draws an animated sky from a sun image and two cloud images loaded when the class initializes.
 * updateClouds moves each cloud right by its own speed and wraps it once it passes the right edge,
 * and drawSky paints the sun, then the clouds. staticSuperCleaningRoutine drops every image and
 * array, and staticClinitSuperClone rebuilds them, so it must run again before either method is
 * used.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class SkyBackground {

	static {
		MultiME.classLoaded("dt");
	}
	
	public static Image sunImage;
	
	public static Image[] cloudImages; // 2
	
	private static int[] cloudX = { 0, GameState.centerX }; // 2
	
	private static int[] cloudY = { 30, 60 }; // 2
	
	private static int[] cloudSpeed = { 2, 1 }; // 2

	public static void updateClouds() {
		for (int i = 0; i < 2; i++) {
			cloudX[i] += cloudSpeed[i];
			if (cloudX[i] > GameState.width) {
				// Restarting at minus the cloud's own width lets it slide in from fully off
				// screen.
				cloudX[i] = -cloudImages[i].getWidth();
			}
		}
	}

	static {
		try {
			sunImage = MultiME.createImage("/map/sun0.png", "dt");
			cloudImages = new Image[2];
			for (int i = 0; i < 2; i++) {
				cloudImages[i] = MultiME.createImage(new StringBuffer("/map/cl").append(i + 1).append(".png").toString(), "dt");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void drawSky(Graphics g) {
		g.drawImage(sunImage, 30, 40, 0);
		// The second cloud is drawn first, so the first one lies on top of it.
		for (int i = 1; i >= 0; i--) {
			g.drawImage(cloudImages[i], cloudX[i], cloudY[i], 0);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dt");
		cloudX = new int[] { 0, GameState.centerX };
		cloudY = new int[] { 30, 60 };
		cloudSpeed = new int[] { 2, 1 };
		try {
			sunImage = MultiME.createImage("/map/sun0.png", "dt");
			cloudImages = new Image[2];
			for (int i = 0; i < 2; i++) {
				cloudImages[i] = MultiME.createImage(new StringBuffer("/map/cl").append(i + 1).append(".png").toString(), "dt");
			}
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}

	public static void staticSuperCleaningRoutine() {
		sunImage = null;
		cloudImages = null;
		cloudY = null;
		cloudX = null;
		cloudSpeed = null;
	}
}
