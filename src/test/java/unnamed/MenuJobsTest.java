package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

/**
 * Music and the sound choice, CẤU HÌNH (settings), NẠP TIỀN (top-up by SMS), exit, GAME KHÁC.
 * Exit and GAME KHÁC end the MIDlet, so they come last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    static Object get(Class<?> c, String name, Object o) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void set(Class<?> c, String name, Object o, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    static Player music() throws Exception {
        return (Player) get(MidletHost.class, "music", null);
    }

    static int musicVolume() throws Exception {
        return (Integer) get(MidletHost.class, "musicVolume", null);
    }

    /** Presses a key for the current screen and waits until its handleInput has taken it. */
    static void press(int key) throws Exception {
        GameCanvas2.keys[key] = true;
        GameRun.waitFor(() -> !GameCanvas2.keys[key]);
    }

    /**
     * "Bật" on the start's sound question starts the menu music through a MIDP Player at the
     * volume shown; the volume reaches the battle sounds too, and is saved.
     */
    @Test
    public void a_soundQuestionStartsMusic() throws Exception {
        press(5);
        GameRun.waitFor(() -> {
            try {
                return music() != null && music().getState() == Player.STARTED;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(50, musicVolume());
        assertEquals(50, get(SoundPlayer.class, "volume", null));
        assertEquals(50, RecordStorage.readByte("sound"));
    }

    /**
     * CẤU HÌNH: sound down to 0 turns music and battle sounds off at once, then up to 30; the
     * graphics level changes; all is saved, and the start's own reading brings it back.
     */
    @Test
    public void b_settingsActAtOnceAndComeBack() throws Exception {
        GameRun.login("menuer", "pw");
        GameRun.menu(9);
        SettingsScreen settings = GameState.settingsScreen;
        GameRun.waitFor(() -> GameState.currentScreen == settings);

        set(SettingsScreen.class, "selectedIndex", settings, 0);
        for (int i = 0; i < 5; i++) press(2);
        assertEquals(0, musicVolume());
        assertEquals(0, get(SoundPlayer.class, "volume", null));
        assertEquals(0, RecordStorage.readByte("sound"));
        press(3);
        press(3);
        press(3);
        assertEquals(30, musicVolume());
        assertEquals(30, get(SoundPlayer.class, "volume", null));

        set(SettingsScreen.class, "selectedIndex", settings, 2);
        press(3);
        assertEquals(2, FightScreen.graphicMode);
        assertEquals(2, RecordStorage.readByte("graphic"));

        // What the next start reads: the login screen's sound question and the graphics level.
        FightScreen.graphicsLevel = 0;
        new LoginScreen2();
        assertEquals(30, get(LoginScreen2.class, "soundVolume", null));
        assertEquals(2, FightScreen.graphicsLevel);
        settings.loadSettings();
        assertEquals(3, ((int[]) get(SettingsScreen.class, "levels", settings))[0]);
        assertEquals((byte) 2, get(SettingsScreen.class, "graphicMode", settings));
    }

    /**
     * NẠP TIỀN: the server gives the SMS syntax, the SMS goes to its billing number, billing
     * answers UNPAID: the money stays, and no "top-up done" message comes up.
     */
    @Test
    public void c_topUpUnpaid() throws Exception {
        GameState.mainMenu.show();
        int money = MidletHost.player.money;
        List<String> sms = new Vector<>();
        List<String> answers = new Vector<>();
        ServerSocket gateway = new ServerSocket(0);
        Thread relay = new Thread(() -> {
            try (Socket s = gateway.accept(); Socket real = new Socket("localhost", GameRun.port + 1)) {
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8")).readLine();
                sms.add(line);
                real.getOutputStream().write((line + "\n").getBytes("UTF-8"));
                String answer = new BufferedReader(new InputStreamReader(real.getInputStream(), "UTF-8")).readLine();
                answers.add(answer);
                OutputStream o = s.getOutputStream();
                o.write((answer + "\n").getBytes("UTF-8"));
                o.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        relay.start();
        System.setProperty("sms.gateway", "localhost:" + gateway.getLocalPort());
        try {
            GameRun.menu(8);
            GameRun.waitFor(() -> answers.size() == 1);
        } finally {
            System.setProperty("sms.gateway", "localhost:" + (GameRun.port + 1));
            gateway.close();
        }
        assertEquals("8777\tNAP menuer", sms.get(0));
        assertEquals("UNPAID", answers.get(0));
        Thread.sleep(300);
        assertNull(GameState.activeDialog);
        assertEquals(money, MidletHost.player.money);
        assertSame(GameState.mainMenu, GameState.currentScreen);
    }

    static final List<String> platform = new Vector<>();
    static boolean endForReal;

    /** Notes the MIDlet's requests to the emulator; notifyDestroyed is handed on only when asked. */
    static void watchPlatform() {
        MicroEmulator real = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(MicroEmulator.class.getClassLoader(),
                new Class<?>[] {MicroEmulator.class}, (proxy, m, args) -> {
                    String name = m.getName();
                    if (name.equals("platformRequest")) platform.add("platformRequest " + args[0]);
                    if (name.equals("notifyDestroyed")) platform.add("notifyDestroyed");
                    if (!endForReal && (name.equals("notifyDestroyed") || name.equals("destroyMIDletContext"))) {
                        return null;
                    }
                    return m.invoke(real, args);
                }));
    }

    /** Thoát: the question comes up; "Không" goes back to the menu, "Có" ends the MIDlet. */
    @Test
    public void d_exitConfirm() throws Exception {
        watchPlatform();
        MenuScreen menu = (MenuScreen) GameState.mainMenu;
        menu.rightButton.action.execute();
        assertSame(GameState.dialog, GameState.activeDialog);
        press(6);
        assertNull(GameState.activeDialog);
        assertSame(GameState.mainMenu, GameState.currentScreen);
        assertTrue(platform.isEmpty());

        menu.rightButton.action.execute();
        press(5);
        GameRun.waitFor(() -> platform.contains("notifyDestroyed"));
    }

    /** GAME KHÁC: the platform is asked to open the publisher's page, then the MIDlet ends. */
    @Test
    public void e_otherGames() throws Exception {
        platform.clear();
        endForReal = true;
        MidletHost host = MidletHost.instance;
        GameRun.menu(10);
        assertEquals("[platformRequest http://wap.publisher.example, notifyDestroyed]", platform.toString());
        assertNotSame(host, MIDletBridge.getCurrentMIDlet());
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MidletHost);
    }
}
