/*
 * Full-screen prompt reused for confirmations: show wraps the text to the screen width less 40
 * pixels and installs three soft-key items, and paint draws the lines centred near a fixed height
 * before BaseScreen draws the items. show must come before the first paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class MessageBox extends BaseScreen {
    private String[] lines;

    public final void show(String text, MenuItem leftItem, MenuItem centerItem, MenuItem rightItem) {
        lines = TextRenderer.font.wrap(text, GameState.width - 40);
        this.leftItem = leftItem;
        this.centerItem = centerItem;
        this.rightItem = rightItem;
    }

    public final void paint(Graphics g) {
        GameCanvas2.drawBackground(g);
        // Sits 10 pixels lower than PopupDialog's text; e.g. 3 lines of height 12 on a screen 320
        // high start at 320 - 75 - 12 = 233.
        int y = GameState.height - 25 - 50 -
                (lines.length >> 1) * TextRenderer.font.getHeight();
        for (int i = 0; i < lines.length; i++, y += TextRenderer.font.getHeight()) {
            TextRenderer.font.drawString(g, lines[i], GameState.centerX, y, TextRenderer.CENTER);
        }
        super.paint(g);
    }

    public final void update() {
        super.update();
    }

    static {
        MultiME.classLoaded("cz");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
