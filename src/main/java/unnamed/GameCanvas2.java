/*
 * Base class of every full-screen page (login, menus, shop, settings, room, battle, lists). It is
 * not a Canvas itself: GameState is the one Canvas, keeps the page being shown in
 * GameState.currentScreen and calls update, handleInput, paint and keyPressed on it each frame.
 * The static part holds the key state that GameState fills from the device keys (index 0 up,
 * 1 down, 2 left, 3 right, 4 fire/centre, 5 left soft key, 6 right soft key, 7 '*', 8 '#'), the
 * screen size and the shared background and soft-key drawing. A page sets its soft keys through
 * leftCommand/centerCommand/rightCommand (MenuItem) or leftButton/centerButton/rightButton
 * (MenuButton); the base paint draws their labels and handleInput runs their actions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GameCanvas2 {
    public static final int KEY_COUNT = 16;

    /** Keys pressed since they were last cleared; a page clears the ones it has used. */
    public static boolean[] keys = new boolean[KEY_COUNT];
    /** Keys held down at the moment. */
    public static boolean[] keysDown = new boolean[KEY_COUNT];
    /** Set by a page when it has acted on a held key; cleared when the key is released. */
    public static boolean[] keysHandled = new boolean[KEY_COUNT];

    /** Size of the whole screen. GameState sets it from the canvas size. */
    public static int screenWidth;
    public static int screenHeight;

    /** Height of one text row in lists, menus and input fields. */
    public static int lineHeight = 18;
    /** Side margin of the input panels in dialogs (the panel spans the width less twice 16). */
    public static int barHeight = 14;
    public static int titleHeight = 14;
    /** Height of the soft-key bar at the bottom of the screen. */
    public static final int SOFTKEY_BAR = 20;
    /** Sky colour that fills the background of every page. */
    public static final int BACKGROUND_COLOR = 0x64CFFD;

    /** Input mode of the page's focused text field (InputField.inputMode); pages keep it in step. */
    public int inputMode;

    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightCommand;
    public MenuButton leftButton;
    public MenuButton centerButton;
    public MenuButton rightButton;

    static void setSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        lineHeight = TextRenderer.normal.getHeight() + 4;
    }

    /** Makes this page the current one and runs onEnter; an open dialog stays on top. */
    public void show() {
        clearKeys();
        GameState.currentScreen = this;
        this.onEnter();
    }

    public boolean isActive() {
        return GameState.currentScreen == this;
    }

    /** Runs each time the page is shown. */
    public void onEnter() {
    }

    /** Per-frame animation; GameState calls it every frame while the page is current. */
    public void update() {
    }

    /** Per-frame key handling: the soft keys and fire run the matching commands. */
    public void handleInput() {
        if (keys[5]) {
            keys[5] = false;
            run(this.leftCommand, this.leftButton);
        }
        if (keys[6]) {
            keys[6] = false;
            run(this.rightCommand, this.rightButton);
        }
        if (keys[4] && (this.centerCommand != null || this.centerButton != null)) {
            keys[4] = false;
            run(this.centerCommand, this.centerButton);
        }
    }

    private static void run(MenuItem item, MenuButton button) {
        if (item != null && item.action != null) {
            clearKeys();
            item.action.execute();
        } else if (button != null && button.action != null) {
            clearKeys();
            button.action.execute();
        }
    }

    /** Raw key code of a key press, for pages that take typed text. */
    public void keyPressed(int keyCode) {
    }

    /** Draws the page: GameState calls it each frame. It hands on to render. */
    public void paint(Graphics g) {
        render(g);
    }

    /** Draws the soft-key labels; pages call it last from their own paint or render. */
    public void render(Graphics g) {
        drawSoftKeys(g, label(this.leftCommand, this.leftButton), label(this.centerCommand, this.centerButton),
                label(this.rightCommand, this.rightButton));
    }

    private static String label(MenuItem item, MenuButton button) {
        if (item != null) {
            return item.label;
        }
        return button != null ? button.label : null;
    }

    /** Bar with up to three labels at the bottom edge: left, centre and right. */
    public static void drawSoftKeys(Graphics g, String left, String center, String right) {
        if (isEmpty(left) && isEmpty(center) && isEmpty(right)) {
            return;
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
        TextRenderer font = TextRenderer.label;
        int y = screenHeight - font.getHeight() - 2;
        if (!isEmpty(left)) {
            font.drawString(g, left, 3, y, TextRenderer.LEFT);
        }
        if (!isEmpty(center)) {
            font.drawString(g, center, screenWidth >> 1, y, TextRenderer.CENTER);
        }
        if (!isEmpty(right)) {
            font.drawString(g, right, screenWidth - 3, y, TextRenderer.RIGHT);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Fills the whole screen with the sky colour, resetting translation and clip. */
    public static void drawBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(BACKGROUND_COLOR);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    /** Forgets every pending press, so one press is acted on only once. */
    public static void clearKeys() {
        for (int i = 0; i < KEY_COUNT; i++) {
            keys[i] = false;
        }
    }

    /** Called by GameState when a device key goes down (index from GameState.keyIndex). */
    static void press(int index) {
        if (index >= 0 && index < KEY_COUNT) {
            keys[index] = true;
            keysDown[index] = true;
        }
    }

    /** Called by GameState when a device key is released. */
    static void release(int index) {
        if (index >= 0 && index < KEY_COUNT) {
            keysDown[index] = false;
            keysHandled[index] = false;
        }
    }
}
