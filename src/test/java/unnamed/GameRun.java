package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import server.GameServer;

/**
 * The game as a player meets it: MidletHost in MicroEmulator, against the server stand-in on this
 * machine. The client finds the stand-in through its own server-address fetch (saved as TLIP).
 * Each test class runs in its own JVM (surefire reuseForks false), so each starts its own game.
 */
final class GameRun {
    static GameServer server;
    static int port;

    static void start() throws Exception {
        port = 20000 + (int) (Math.random() * 20000);
        server = new GameServer(port);
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port + 2));
        System.setProperty("sms.gateway", "localhost:" + (port + 1));
        // MicroEmulator's 240x320 device, the screen the game is laid out for, as the README starts it.
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", "--rms", "memory",
                "--appclassloader", "system", "unnamed.MidletHost"});
        waitFor(() -> GameState.currentScreen == GameState.loginScreen && Connection2.getInstance().connected);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(10, condition);
    }

    static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Registers the name by SMS from the login screen, logs in and waits for the main menu. */
    static void login(String name, String password) throws Exception {
        LoginScreen2 login = GameState.loginScreen;
        login.userField.setText(name);
        login.passwordField.setText(password);
        login.requestRegistration();
        waitFor(() -> server.hasAccount(name));
        GameState.closeDialog();
        login.onLoginClick();
        waitFor(() -> GameState.currentScreen == GameState.mainMenu);
    }

    /** The text of a notice or message dialog. */
    static String dialogText(Object dialog) throws Exception {
        Field f = dialog.getClass().getDeclaredField("lines");
        f.setAccessible(true);
        return String.join(" ", (String[]) f.get(dialog));
    }

    /** The whole screen as the game paints it. */
    static Image screen() {
        Image shot = Image.createImage(GameState.width, GameState.height);
        ((GameState) Display.getDisplay(MidletHost.instance).getCurrent()).paint(shot.getGraphics());
        return shot;
    }

    /** The number of near-black pixels (text, frames) in the rectangle. */
    static int dark(Image image, int x, int y, int w, int h) {
        int[] pixels = new int[w * h];
        image.getRGB(pixels, 0, w, x, y, w, h);
        int n = 0;
        for (int p : pixels) if ((p & 0xC0C0C0) == 0) n++;
        return n;
    }

    /** Picks this entry of the main menu, as the fire key on it does. */
    static void menu(int entry) throws Exception {
        MenuScreen menu = (MenuScreen) GameState.mainMenu;
        Field selected = MenuScreen.class.getDeclaredField("selected");
        selected.setAccessible(true);
        selected.setInt(menu, entry);
        menu.handleSelection();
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

}
