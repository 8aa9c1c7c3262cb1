/*
 * Reusable message screen. setContent wraps the message to the display width minus 40 and stores
 * the three buttons. paint draws the wrapped lines centred over a frame, then lets BaseScreen draw
 * its own parts. setContent must run before the first paint, because paint reads the lines it
 * stores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class DialogScreen extends BaseScreen {
	private String[] lines;

	static {
		MultiME.classLoaded("it");
	}

	public final void setContent(String message, MenuButton left, MenuButton center, MenuButton right) {
		this.lines = TextRenderer.font.wrap(message, GameState.width - 40);
		this.leftButton = left;
		this.centerButton = center;
		this.rightButton = right;
	}

	public final void paint(Graphics g) {
		GameCanvas2.drawBackground(g);
		// The baseline is 10 pixels lower than in TextDialog: height 320 and 2 lines of 12 px
		// start at 320-75-12 = 233.
		int y = GameState.height - 25 - 50 - (this.lines.length >> 1) * TextRenderer.font.getHeight();
		
		for(int i = 0; i < lines.length; i++)
			{
				TextRenderer.font.drawString(g, lines[i], GameState.centerX, y, TextRenderer.CENTER);
				
				y += TextRenderer.font.getHeight();
			}
		super.paint(g);
	}

	public final void update() {
	super.update();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("it");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
