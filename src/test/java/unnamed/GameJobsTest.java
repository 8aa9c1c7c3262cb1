package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;

import server.GameServer;

/**
 * The game as a player meets it: MidletHost in MicroEmulator, against the server stand-in on this
 * machine. The client finds the stand-in through its own server-address fetch (saved as TLIP).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {
    static GameServer server;
    static int port;

    @BeforeClass
    public static void start() throws Exception {
        port = 20000 + (int) (Math.random() * 20000);
        server = new GameServer(port);
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port + 2));
        System.setProperty("sms.gateway", "localhost:" + (port + 1));
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.MidletHost"});
        waitFor(() -> GameState.currentScreen == GameState.loginScreen && Connection2.getInstance().connected);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Registers by SMS, then logs in: the main menu opens with the account's id and money. */
    @Test
    public void a_registerThenLogin() throws Exception {
        assertEquals("localhost:" + port, GameServerApi.readSavedServerIp());
        LoginScreen2 login = GameState.loginScreen;
        login.userField.setText("");
        login.passwordField.setText("secret");
        login.onLoginClick();
        assertSame(GameState.messageBox, GameState.activeDialog);
        GameState.closeDialog();

        login.userField.setText("tester");
        login.passwordField.setText("secret");
        login.requestRegistration();
        waitFor(() -> server.hasAccount("tester"));

        login.passwordField.setText("wrong");
        login.onLoginClick();
        waitFor(() -> GameState.activeDialog == GameState.messageBox);
        assertNotSame(GameState.mainScreen, GameState.currentScreen);

        GameState.closeDialog();
        login.passwordField.setText("secret");
        login.onLoginClick();
        waitFor(() -> GameState.currentScreen == GameState.mainScreen);
        assertTrue(MidletHost.currentUser.id > 0);
        assertEquals(1000, MidletHost.currentUser.money);
        assertSame(GameState.mainScreen, GameState.currentScreen);
    }

    /** A second player, speaking the packet format straight to the stand-in. */
    static class OtherPlayer {
        final Socket socket;
        final DataOutputStream out;
        final DataInputStream in;
        int id;

        OtherPlayer(String name) throws IOException {
            try (Socket sms = new Socket("localhost", port + 1)) {
                OutputStream o = sms.getOutputStream();
                o.write(("8177\tDK " + name + " pw\n").getBytes("UTF-8"));
                sms.getInputStream().read();
            }
            socket = new Socket("localhost", port);
            out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
            DataOutputStream b = body();
            b.writeUTF(name);
            b.writeUTF("pw");
            b.writeUTF("1.3.1");
            send(1, b);
            DataInputStream r = expect(1);
            assertTrue(r.readBoolean());
            id = r.readInt();
        }

        ByteArrayOutputStream bytes;

        DataOutputStream body() {
            return new DataOutputStream(bytes = new ByteArrayOutputStream());
        }

        void send(int type, DataOutputStream body) throws IOException {
            byte[] data = body == null ? new byte[0] : bytes.toByteArray();
            out.writeByte(type);
            out.writeShort(data.length);
            out.write(data);
            out.flush();
        }

        /** Skips other packets up to the first of this type, and returns its body. */
        DataInputStream expect(int type) throws IOException {
            while (true) {
                int t = in.readUnsignedByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                if (t == type) return new DataInputStream(new ByteArrayInputStream(data));
            }
        }
    }

    static PlayerInfo seatOf(int id) {
        Vector seats = GameState.roomScreen.players;
        for (int i = 0; i < seats.size(); i++) {
            PlayerInfo p = (PlayerInfo) seats.elementAt(i);
            if (p.id == id) return p;
        }
        return null;
    }

    /**
     * Play now puts the user in the other player's room; ready reaches the owner; the owner kicks
     * the user, who comes back through the area and room lists; the owner starts the battle.
     */
    @Test
    public void b_roomThroughPlayNowAndAreas() throws Exception {
        OtherPlayer owner = new OtherPlayer("owner");
        owner.send(28, null);
        owner.expect(5);

        MenuScreen menu = (MenuScreen) GameState.mainMenu;
        Field selected = MenuScreen.class.getDeclaredField("selected");
        selected.setAccessible(true);
        selected.setInt(menu, 0);
        menu.handleSelection();
        waitFor(() -> GameState.currentScreen == GameState.roomScreen && seatOf(owner.id) != null);
        int me = MidletHost.currentUser.id;
        DataInputStream joined = owner.expect(7);
        joined.readByte();
        assertEquals(me, joined.readInt());

        GameCanvas.toggle(GameState.roomScreen);
        DataInputStream ready = owner.expect(8);
        assertEquals(me, ready.readInt());
        assertTrue(ready.readBoolean());
        waitFor(() -> seatOf(me).ready);

        DataOutputStream kick = owner.body();
        kick.writeInt(me);
        owner.send(11, kick);
        waitFor(() -> seatOf(me) == null);

        GameState.closeDialog();
        selected.setInt(menu, 1);
        menu.handleSelection();
        waitFor(() -> GameState.currentScreen == GameState.serverListScreen);
        GameState.serverListScreen.selectedIndex = 0;
        GameState.serverListScreen.centerCommand.action.execute();
        waitFor(() -> GameState.currentScreen == GameState.roomListScreen);
        GameState.roomListScreen.selectedIndex = 0;
        GameState.roomListScreen.centerCommand.action.execute();
        waitFor(() -> GameState.currentScreen == GameState.roomScreen && seatOf(owner.id) != null);

        EffectSprite.useRgbDraw = false; // the settings' drawRGB choice, off for this host
        owner.send(20, null);
        owner.expect(2);
        GameCanvas.toggle(GameState.roomScreen);
        owner.expect(8);
        owner.send(20, null);
        owner.expect(41);
        waitFor(() -> GameState.currentScreen == GameState.fightScreen);
    }
}
