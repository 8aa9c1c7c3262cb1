/*
 * Base of the dialogs that GameState shows over the current page (MessageBox, DialogScreen,
 * PopupDialog, TextDialog). It holds up to three soft keys and runs them from the key flags in
 * update: the left soft key, fire for the centre and the right soft key. A dialog fills either
 * leftItem/centerItem/rightItem (MenuItem) or leftButton/centerButton/rightButton (MenuButton).
 * paint draws the labels on the bottom bar. GameState hands each raw key code to onKey, which
 * passes it on to keyPressed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class BaseScreen {
    public MenuItem leftItem;
    public MenuItem centerItem;
    public MenuItem rightItem;
    public MenuButton leftButton;
    /** Centre key: fire runs it. */
    public MenuButton centerButton;
    /** Right soft key. */
    public MenuButton rightButton;

    /** Per-frame key handling: runs the action of the soft key or fire that was pressed. */
    public void update() {
        boolean[] keys = GameCanvas2.keys;
        if (keys[5]) {
            keys[5] = false;
            run(this.leftItem, this.leftButton);
        } else if (keys[6]) {
            keys[6] = false;
            run(this.rightItem, this.rightButton);
        } else if (keys[4]) {
            keys[4] = false;
            run(this.centerItem, this.centerButton);
        }
    }

    private static void run(MenuItem item, MenuButton button) {
        Action2 action = null;
        if (item != null) {
            action = item.action;
        } else if (button != null) {
            action = button.action;
        }
        if (action != null) {
            GameCanvas2.clearKeys();
            action.execute();
        }
    }

    /** Raw key code from GameState; hands it on to keyPressed. */
    public void onKey(int keyCode) {
        keyPressed(keyCode);
    }

    /** Raw key code of a key press, for dialogs that take typed text. */
    public void keyPressed(int keyCode) {
    }

    /** Draws the soft-key labels on the bottom bar; subclasses call it after their content. */
    public void paint(Graphics g) {
        GameCanvas2.drawSoftKeys(g, label(this.leftItem, this.leftButton), label(this.centerItem, this.centerButton),
                label(this.rightItem, this.rightButton));
    }

    private static String label(MenuItem item, MenuButton button) {
        if (item != null) {
            return item.label;
        }
        return button != null ? button.label : null;
    }
}
