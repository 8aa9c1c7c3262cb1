package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import server.GameServer;

/**
 * The game as a player meets it: MidletHost in MicroEmulator, against the server stand-in on this
 * machine. The client finds the stand-in through its own server-address fetch (saved as TLIP).
 */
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
    public void registerThenLogin() throws Exception {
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
}
