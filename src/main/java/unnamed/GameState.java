/*
 * The game's one Canvas and its shared static state. The constructor measures the screen, builds
 * every page and dialog once and starts the frame loop; MidletHost then shows loginScreen. Each
 * frame counts up frame, runs the overlays, lets the open dialog, else the open popup menu, else
 * the current page handle the keys, animates the current page and repaints. Device keys are turned
 * into the GameCanvas2 key flags, and the raw key code also goes to the dialog or page so input
 * fields can take text. The show* methods put the shared message box up with a text: a notice with
 * OK, a confirmation, or a wait notice without keys; closeDialog takes any dialog down.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameState extends Canvas implements Runnable {
    /** Milliseconds per frame. */
    private static final int FRAME_TIME = 50;

    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;

    /** Frames since start; drives blinking and small animations. */
    public static int frame;

    /** Frames left before another chat message may be sent; set to 100 after each send. */
    public static int sendCooldown;

    /** Page being shown; its update, handleInput and paint run every frame. */
    public static GameCanvas2 currentScreen;
    /** Dialog drawn over everything and taking the keys, or null. */
    public static BaseScreen activeDialog;

    public static LoginScreen2 loginScreen;
    public static GameCanvas2 mainMenu;
    public static GameCanvas roomScreen;
    public static FightScreen fightScreen;
    public static ShopScreen shopScreen;
    public static SettingsScreen settingsScreen;
    public static ChatList chatList;
    public static ListView zoneListScreen;
    public static ListView roomListScreen;
    public static ListView rankScreen;
    public static ListView friendListScreen;

    /** Shared message box (MenuItem soft keys) used by the show* methods. */
    public static MessageBox messageBox;
    /** Shared message box with MenuButton soft keys. */
    public static DialogScreen dialog;
    /** Dialog with a text field: passwords, amounts, chat messages, friend names. */
    public static PopupDialog inputDialog;
    /** Popup list of commands. */
    public static Menu menu;

    /** Overlays drawn over everything; each removes itself when done. */
    public static Vector overlays = new Vector();
    /** Scrolling news line at the top of the screen. */
    public static ScrollingMessage messageText;
    /** New chat message sign, counting unread messages. */
    public static ListEntry chatNotice;

    private static volatile boolean running;

    public GameState() {
        this.setFullScreenMode(true);
        setSize(this.getWidth(), this.getHeight());

        messageBox = new MessageBox();
        dialog = new DialogScreen();
        inputDialog = new PopupDialog();
        menu = new Menu();
        messageText = new ScrollingMessage();
        chatNotice = new ListEntry();

        loginScreen = new LoginScreen2();
        mainMenu = new MenuScreen();
        settingsScreen = new SettingsScreen();
        shopScreen = new ShopScreen();
        chatList = new ChatList();
        zoneListScreen = new ListView(ListView.ZONES);
        roomListScreen = new ListView(ListView.ROOMS);
        rankScreen = new ListView(ListView.RANKING);
        friendListScreen = new ListView(ListView.FRIENDS);
        roomScreen = new GameCanvas();
        fightScreen = new FightScreen();
        // The battle sounds' player and thread (SoundPlayer.triggerPlay queues a sound for it).
        // Without an audio line (MicroEmulator headless) the player cannot be made: no sounds then.
        try {
            SoundPlayer.start();
        } catch (RuntimeException e) {
        }

        running = true;
        new Thread(this).start();
    }

    private static void setSize(int w, int h) {
        width = w;
        height = h;
        centerX = w >> 1;
        centerY = h >> 1;
        GameCanvas2.setSize(w, h);
    }

    protected void sizeChanged(int w, int h) {
        setSize(w, h);
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                step();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.repaint();
            this.serviceRepaints();
            long left = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 5 ? left : 5);
            } catch (InterruptedException e) {
            }
        }
    }

    /** One frame of game logic. */
    private static void step() {
        frame++;
        if (sendCooldown > 0) {
            sendCooldown--;
        }

        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (i < overlays.size()) {
                ((Overlay) overlays.elementAt(i)).update();
            }
        }

        GameCanvas2 screen = currentScreen;
        if (activeDialog != null) {
            activeDialog.update();
        } else if (menu.visible) {
            menu.update();
        } else if (screen != null) {
            screen.handleInput();
        }
        if (screen != null) {
            screen.update();
        }
    }

    protected void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, width, height);
        BaseScreen dialogShown = activeDialog;
        if (dialogShown != null) {
            dialogShown.paint(g);
        } else if (currentScreen != null) {
            currentScreen.paint(g);
        } else {
            GameCanvas2.drawBackground(g);
        }
        if (menu.visible) {
            resetGraphics(g);
            menu.paint(g);
        }
        for (int i = 0; i < overlays.size(); i++) {
            resetGraphics(g);
            ((Overlay) overlays.elementAt(i)).paint(g);
        }
    }

    private static void resetGraphics(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, width, height);
    }

    protected void keyPressed(int keyCode) {
        GameCanvas2.press(this.keyIndex(keyCode));
        if (activeDialog != null) {
            activeDialog.onKey(keyCode);
        } else if (currentScreen != null && !menu.visible) {
            currentScreen.keyPressed(keyCode);
        }
    }

    protected void keyRepeated(int keyCode) {
        int index = this.keyIndex(keyCode);
        if (index >= 0 && index <= 3) {
            GameCanvas2.press(index);
        }
    }

    protected void keyReleased(int keyCode) {
        GameCanvas2.release(this.keyIndex(keyCode));
    }

    /**
     * Key flag index for a device key: 0-3 the arrows, 4 fire, 5 and 6 the soft keys, 7 '*',
     * 8 '#', or -1. Number keys stay text keys for the input fields, so only real arrow keys move.
     */
    private int keyIndex(int keyCode) {
        switch (keyCode) {
            case -6:
            case -21:
            case 21:
                return 5;
            case -7:
            case -22:
            case 22:
                return 6;
            case -5:
            case -20:
            case 20:
                return 4;
            case Canvas.KEY_STAR:
                return 7;
            case Canvas.KEY_POUND:
                return 8;
            default:
                break;
        }
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return -1;
        }
        int action;
        try {
            action = this.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        switch (action) {
            case Canvas.UP:
                return 0;
            case Canvas.DOWN:
                return 1;
            case Canvas.LEFT:
                return 2;
            case Canvas.RIGHT:
                return 3;
            case Canvas.FIRE:
                return 4;
            default:
                return -1;
        }
    }

    /** Notice with an OK key that closes it. */
    public static void showMessage(String text) {
        messageBox.show(text, null, new MenuItem("OK", new CloseDialogAction(null)), null);
        activeDialog = messageBox;
    }

    /** Notice whose OK key closes it and then runs next. */
    public static void showMessage(String text, Action2 next) {
        messageBox.show(text, null, new MenuItem("OK", new CloseDialogAction(next)), null);
        activeDialog = messageBox;
    }

    /** Yes/no question: "Có" runs onYes, "Không" closes the question. */
    public static void showConfirm(String text, Action2 onYes) {
        messageBox.show(text, new MenuItem("Có", onYes), new MenuItem("", onYes),
                new MenuItem("Không", new CloseDialogAction(null)));
        activeDialog = messageBox;
    }

    /** Notice without keys, shown while a server reply is awaited; the reply closes it. */
    public static void showWaiting(String text) {
        messageBox.show(text, null, null, null);
        activeDialog = messageBox;
    }

    /** Whether a showWaiting notice is up, which no key can close. */
    public static boolean isWaiting() {
        return activeDialog == messageBox && messageBox.centerItem == null;
    }

    /** Takes the open dialog down, so the current page gets the keys again. */
    public static void closeDialog() {
        activeDialog = null;
        GameCanvas2.clearKeys();
        // The key that closed the dialog is still held: the page under it must not act on it.
        for (int i = 0; i < GameCanvas2.KEY_COUNT; i++) {
            GameCanvas2.keysDown[i] = false;
        }
    }

    /** Stops the frame loop; MidletHost calls it when the MIDlet is destroyed. */
    public static void shutdown() {
        running = false;
    }

    /** OK key of a notice: closes it, then runs the follow-up action if there is one. */
    private static final class CloseDialogAction implements Action2 {
        private final Action2 next;

        CloseDialogAction(Action2 next) {
            this.next = next;
        }

        public void execute() {
            closeDialog();
            if (this.next != null) {
                this.next.execute();
            }
        }
    }
}
