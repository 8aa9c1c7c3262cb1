package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/** Start, SMS registration, login, and the room reached through play now and the areas, and the link. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    /** Registers by SMS, then logs in: the main menu opens with the account's id and money. */
    @Test
    public void a_registerThenLogin() throws Exception {
        assertEquals("localhost:" + GameRun.port, GameServerApi.readSavedServerIp());
        LoginScreen2 login = GameState.loginScreen;
        login.userField.setText("");
        login.passwordField.setText("secret");
        login.onLoginClick();
        assertSame(GameState.messageBox, GameState.activeDialog);
        GameState.closeDialog();

        login.userField.setText("tester");
        login.passwordField.setText("secret");
        login.onLoginClick(); // no such account yet; the link stays for the login after registering
        SocialJobsTest.waitShown("Game ID không tồn tại.");
        Thread.sleep(300);
        assertTrue(Connection2.getInstance().connected);
        GameState.closeDialog();
        login.requestRegistration();
        GameRun.waitFor(() -> GameRun.server.hasAccount("tester"));

        login.passwordField.setText("wrong");
        login.onLoginClick();
        GameRun.waitFor(() -> GameState.activeDialog == GameState.messageBox);
        assertNotSame(GameState.mainMenu, GameState.currentScreen);

        GameState.closeDialog();
        login.passwordField.setText("secret");
        login.onLoginClick();
        GameRun.waitFor(() -> GameState.currentScreen == GameState.mainMenu);
        assertTrue(MidletHost.player.id > 0);
        assertEquals(1000, MidletHost.player.money);
        assertSame(GameState.mainMenu, GameState.currentScreen);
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
        GameRun.OtherPlayer owner = new GameRun.OtherPlayer("owner");
        owner.send(28, null);
        owner.expect(5);

        GameRun.menu(0);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.roomScreen && seatOf(owner.id) != null);
        int me = MidletHost.player.id;
        DataInputStream joined = owner.expect(7);
        joined.readByte();
        assertEquals(me, joined.readInt());

        // The owner's chat line can be read in its bubble over the first seat, on the screen.
        DataOutputStream chat = owner.body();
        chat.writeUTF("ooo");
        owner.send(9, chat);
        int rows = TextRenderer.font.getHeight();
        GameRun.waitFor(2, () -> GameRun.dark(GameRun.screen(), 6, 2, 12, rows) > 0);
        assertEquals(10, GameRun.dark(GameRun.screen(), 4, 0, 10, 1)); // the bubble's top edge

        GameCanvas.startOrToggleReady(GameState.roomScreen);
        DataInputStream ready = owner.expect(8);
        assertEquals(me, ready.readInt());
        assertTrue(ready.readBoolean());
        GameRun.waitFor(() -> seatOf(me).ready);

        DataOutputStream kick = owner.body();
        kick.writeInt(me);
        owner.send(11, kick);
        GameRun.waitFor(() -> seatOf(me) == null);

        GameState.closeDialog();
        GameRun.menu(1);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.zoneListScreen);
        GameState.zoneListScreen.selectedIndex = 0;
        GameState.zoneListScreen.centerCommand.action.execute();
        GameRun.waitFor(() -> GameState.currentScreen == GameState.roomListScreen);
        GameState.roomListScreen.selectedIndex = 0;
        GameState.roomListScreen.centerCommand.action.execute();
        GameRun.waitFor(() -> GameState.currentScreen == GameState.roomScreen && seatOf(owner.id) != null);

        owner.send(20, null);
        owner.expect(2);
        GameCanvas.startOrToggleReady(GameState.roomScreen);
        owner.expect(8);
        owner.send(20, null);
        owner.expect(41);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.fightScreen);
    }

    /** The host calls startApp again after a pause: the player and the page stay. */
    @Test
    public void c_resumeKeepsTheGame() {
        MidletHost.instance.startApp();
        assertEquals("tester", MidletHost.player.name);
        assertSame(GameState.fightScreen, GameState.currentScreen);
    }

    /** A lost link and an unreachable server are told; the next try sends only its own login. */
    @Test
    public void d_linkLostThenLoginAgain() throws Exception {
        GameRun.OtherPlayer mate = new GameRun.OtherPlayer("mate");
        Connection2 link = Connection2.getInstance();
        link.input.close();
        SocialJobsTest.waitShown("Máy chủ tắt");
        GameRun.waitFor(() -> link.readThread == null);
        assertSame(GameState.loginScreen, GameState.currentScreen);

        try (ServerSocket unused = new ServerSocket(0)) {
            MidletHost.port = unused.getLocalPort();
        }
        GameState.loginScreen.userField.setText("mate");
        GameState.loginScreen.passwordField.setText("pw");
        GameState.loginScreen.onLoginClick();
        SocialJobsTest.waitShown("Máy chủ tắt");

        MidletHost.port = GameRun.port;
        LoginScreen form = new LoginScreen();
        form.userField.setText("tester");
        form.passField.setText("secret");
        form.onLoginPressed();
        GameRun.waitFor(() -> GameState.currentScreen == GameState.mainMenu);
        mate.send(29, null); // a late login as mate would have closed this player's link
        mate.expect(16);
    }

    /**
     * The address file: a bad port is told and is fetched anew at the next start, a closing newline
     * is left out, and asking again over an open link shows no failure.
     */
    @Test
    public void e_serverAddressFile() throws Exception {
        String[] text = {"localhost:none"};
        HttpServer proxy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        proxy.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, text[0].length());
            exchange.getResponseBody().write(text[0].getBytes());
            exchange.close();
        });
        proxy.start();
        try {
            System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
            MenuJobsTest.set(GameServerApi.class, "loaded", null, false);
            GameServerApi.getInstance().loadServerAddress();
            SocialJobsTest.waitShown("Kết nối thất bại");
            GameState.closeDialog();

            text[0] = "localhost:" + GameRun.port + "\r\n";
            MenuJobsTest.set(MidletHost.class, "screen", MidletHost.instance, null);
            MidletHost.instance.startApp();
            assertEquals(text[0].trim(), GameServerApi.readSavedServerIp());

            ServerMessageHandler.getInstance().connectServer();
            GameRun.waitFor(() -> NetworkClient.getInstance().isConnected());
            ServerMessageHandler.getInstance().connectServer();
            assertNull(GameState.activeDialog);
        } finally {
            proxy.stop(0);
        }
    }
}
