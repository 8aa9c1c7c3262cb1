/*
 * Full-screen dialog that wraps a text to the screen width, draws it centred above an InfoPanel
 * and binds 'Đóng' and 'OK' soft keys to actions the caller passes in. show must run before the
 * first paint, since paint reads the wrapped lines. paint, onKey and update each go to the field
 * first and then to BaseScreen, so the field draws under the soft-key bar and sees keys first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class PopupDialog extends BaseScreen {
    public InfoPanel textField = new InfoPanel();
    private String[] lines;
    private Action2 okAction;
    private Action2 closeAction;

    public PopupDialog() {
        textField.height = 16;
        textField.y = GameState.height - GameCanvas2.barHeight - 44;
        textField.width = GameState.width - 32;
        textField.x = GameCanvas2.barHeight + 2;
        textField.focused = true;
        // The right soft key shows the field's letter-case command; it is set once here and show
        // never replaces it.
        rightItem = textField.command;
    }

    public final void show(String text, Action2 okAction,
                           Action2 closeAction, int inputMode) {
        textField.setText("");
        textField.setInputMode(inputMode);
        // Lines are wrapped to the screen width less 40 pixels.
        lines = TextRenderer.font.wrap(text, GameState.width - 40);
        this.okAction = okAction;
        this.closeAction = closeAction;
        leftItem = new MenuItem("Đóng", this.closeAction);
        centerItem = new MenuItem("OK", this.okAction);
    }

    public final void paint(Graphics g) {
        GameCanvas2.drawBackground(g);
        // Starts half the line count above a fixed point, e.g. 4 lines of height 12 on a screen
        // 320 high start at 320 - 85 - 24 = 211.
        int y = GameState.height - 35 - 50 -
                (lines.length >> 1) * TextRenderer.font.getHeight();
        for (int i = 0; i < lines.length; i++, y += TextRenderer.font.getHeight()) {
            TextRenderer.font.drawString(g, lines[i], GameState.centerX, y, TextRenderer.CENTER);
        }
        textField.paint(g);
        super.paint(g);
    }

    public final void onKey(int keyCode) {
        textField.keyPressed(keyCode);
        super.onKey(keyCode);
    }

    public final void update() {
        textField.update();
        super.update();
    }

    static {
        MultiME.classLoaded("ct");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
