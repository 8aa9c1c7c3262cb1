/*
 * Shows and edits four settings (sound level, vibration level, graphic mode and the RGB-drawing
 * flag) on a canvas built on GameCanvas2. loadSettings fills the fields from RecordStorage, paint
 * draws them as tick bars and labels, and handleInput moves the selection, changes the selected
 * value and writes it back at once. Changes are also pushed into shared static state
 * (EffectSprite.useRgbDraw, FightScreen.graphicMode, the sound volume), so other code sees them
 * without reloading. The tick images are static and shared by every instance.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class SettingsScreen extends GameCanvas2 {
	
	/**
	 * Row under the cursor, kept in 0..3 (0 sound, 1 vibration, 2 graphic mode, 3 RGB flag);
	 * handleInput wraps it at both ends.
	 */
	private int selectedIndex;

	/**
	 * Index into graphicLabels, wrapped within 0..2 by handleInput.
	 */
	private byte graphicMode;
	
	/**
	 * True when the stored "drawRGB" byte is 0; handleInput saves it back with the same inverted
	 * encoding.
	 */
	private boolean useDrawRGB;
	
	private String[] graphicLabels;

	/** mức âm thanh và rung */
	private int[] levels;
	
	/**
	 * Index 0 is drawn for filled ticks and index 1 for empty ones; staticSuperCleaningRoutine
	 * sets the array to null.
	 */
	private static Image[] tickImages;
	
	static {
		MultiME.classLoaded("am");
		try {
			tickImages = new Image[2];
			tickImages[0] = MultiME.createImage("/tick0.png", "am");
			tickImages[1] = MultiME.createImage("/tick1.png", "am");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public SettingsScreen() {
		this.graphicMode = 0;
		// Starts from the live static flag; loadSettings later overrides it from storage.
		this.useDrawRGB = EffectSprite.useRgbDraw;
		this.graphicLabels = new String[] { "Cao", "Vừa", "Thấp" };
		this.levels = new int[2];
		this.leftCommand = new MenuItem("OK", new ShowNextScreenAction(this));
	}
	
	public final void loadSettings() {
		// Sound is stored on a 0..100 scale and shown as 0..10 ticks, so a stored 70 gives 7
		// ticks; integer division drops any remainder.
		levels[0] = RecordStorage.readByte("sound") / 10;
		levels[1] = RecordStorage.readByte("vibrate");
		graphicMode = (byte) RecordStorage.readByte("graphic");
		useDrawRGB = (RecordStorage.readByte("drawRGB") == 0);
		super.onEnter();
	}
	
	/**
	 * Reloads the settings each time the screen is shown.
	 */
	public final void onEnter() {
		loadSettings();
	}

	public final void paint(Graphics graphics) {
		graphics.setClip(0, 0, GameState.width, GameState.height);
		GameCanvas2.drawBackground(graphics);
		SkyBackground.drawSky(graphics);
		// Tiles are laid every 32 pixels up to and including the screen width, so the last tile
		// covers any leftover strip.
		for (int i = 0; i <= GameState.width; i += 32) {
			graphics.drawImage(GameCanvas.groundTile, i, GameState.height - 62, 0);
		}
		TextRenderer.titleFont.drawString(graphics, "CẤU HÌNH", 10, 3, TextRenderer.LEFT);
		final int x = GameState.centerX - 50;
		final int y = GameState.centerY - 60;
		// blinking selection markers
		if ((GameState.frame % 10) > 2) {
			TextRenderer.font.drawString(graphics, "$", x - 15, y + 14 + 33 * selectedIndex, TextRenderer.LEFT);
			TextRenderer.font.drawString(graphics, "#", x + 103, y + 14 + 33 * selectedIndex, TextRenderer.LEFT);
		}
		int offsetY;
		TextRenderer.font.drawString(graphics, "âm thanh:", x, y, TextRenderer.LEFT);
		offsetY = y + lineHeight;
		for (int i = 0; i < 10; i++) {
			// A tick is filled while its index is below the level, so level 3 fills ticks 0..2 and
			// level 0 shows every tick empty.
			graphics.drawImage(tickImages[(i < levels[0])? 0 : 1], x + i * 10, offsetY, 0);
		}
		offsetY += 14;
		TextRenderer.font.drawString(graphics, "Rung:", x, offsetY, TextRenderer.LEFT);
		offsetY += lineHeight;
		for (int i = 0; i < 10; i++) {
			graphics.drawImage(tickImages[(i < levels[1])? 0 : 1], x + i * 10, offsetY, 0);
		}
		TextRenderer.font.drawString(graphics, "Chất lượng ảnh:", x, offsetY + 13, TextRenderer.LEFT);
		TextRenderer.font.drawString(graphics, "Cấu hình đồ họa:", x, offsetY + 46, TextRenderer.LEFT);
		TextRenderer.font.drawString(graphics, graphicLabels[graphicMode], GameState.centerX, offsetY + 29, TextRenderer.CENTER);
		TextRenderer.font.drawString(graphics, (useDrawRGB)? "Mặc định" : "Khác", GameState.centerX, offsetY + 60, TextRenderer.CENTER);
		super.paint(graphics);
	}
	
	public final void handleInput() {
		boolean isChanged = false;
		// Each key flag is cleared once consumed, so one press moves one step, and the else-if
		// chain handles at most one key per call.
		if (GameCanvas2.keys[1]) {
			GameCanvas2.keys[1] = false;
			++selectedIndex;
			if (selectedIndex > 3) {
				selectedIndex = 0;
			}
		} else if (GameCanvas2.keys[0]) {
			GameCanvas2.keys[0] = false;
			--selectedIndex;
			if (selectedIndex < 0) {
				selectedIndex = 3;
			}
		} else if (GameCanvas2.keys[2]) {
			// For rows 0 and 1 this key lowers the level with a floor of 0; for row 2 it steps
			// graphicMode forward with wrap, and for row 3 it flips the flag.
			isChanged = true;
			GameCanvas2.keys[2] = false;
			if (selectedIndex == 2) {
				++graphicMode;
				if (graphicMode > 2) {
					graphicMode = 0;
				}
			} else if (selectedIndex == 3) {
				useDrawRGB = !useDrawRGB;
			} else {
				--levels[selectedIndex];
				if (levels[selectedIndex] < 0) {
					levels[selectedIndex] = 0;
				}
			}
		} else if (GameCanvas2.keys[3]) {
			// Mirror of the branch above: levels rise with a cap of 10, and graphicMode steps
			// back, wrapping from 0 to 2.
			isChanged = true;
			GameCanvas2.keys[3] = false;
			if (selectedIndex == 2) {
				--graphicMode;
				if (graphicMode < 0) {
					graphicMode = 2;
				}
			} else if (selectedIndex == 3) {
				useDrawRGB = !useDrawRGB;
			} else {
				++levels[selectedIndex];
				if (levels[selectedIndex] > 10) {
					levels[selectedIndex] = 10;
				}
			}
		}
		// Any change-key press is saved at once, even when clamping left the value as it was.
		if (isChanged) {
			String name;
			int value;
			if (selectedIndex == 0) {
				name = "sound";
				// The level is scaled back to 0..100 before it is stored and applied, matching the
				// division in loadSettings.
				value = levels[selectedIndex] * 10;
				MidletHost.setVolume(levels[selectedIndex] * 10);
				SoundPlayer.setVolume(levels[selectedIndex] * 10);
			} else if (selectedIndex == 1) {
				name = "vibrate";
				value = levels[selectedIndex];
			} else {
				// Rows 2 and 3 share this branch, so both the graphic mode and the RGB flag are
				// saved and published whichever one changed.
				name = "drawRGB";
				value = (useDrawRGB)? 0 : 1;
				FightScreen.graphicMode = graphicMode;
				RecordStorage.saveByte("graphic", graphicMode);
				EffectSprite.useRgbDraw = useDrawRGB;
			}
			RecordStorage.saveByte(name, value);
			GameCanvas2.clearKeys();
		}
		// The base class handles input after the local keys have been consumed.
		super.handleInput();
	}
	
	public final void update() {
		SkyBackground.updateClouds();
	}
	
	public static void staticClinitSuperClone() {
		// Performs the same steps as the static initializer, so calling it after
		// staticSuperCleaningRoutine restores tickImages before the next paint.
		MultiME.classLoaded("am");
		try {
			tickImages = new Image[2];
			tickImages[0] = MultiME.createImage("/tick0.png", "am");
			tickImages[1] = MultiME.createImage("/tick1.png", "am");
			return;
		} catch (IOException ex) {
			ex.printStackTrace();
			return;
		}
	}
	
	public static void staticSuperCleaningRoutine() {
		tickImages = null;
	}
	
}
