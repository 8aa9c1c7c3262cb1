package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Battles: training against the bot from the main menu, and an online battle with a second player. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
        GameRun.login("gunner", "pw");
        EffectSprite.useRgbDraw = false; // the settings' drawRGB choice, off for this host
    }

    /** Waits up to the given seconds (battles take longer than GameRun.waitFor allows). */
    static void await(int seconds, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String dialogText() throws Exception {
        Field f = MessageBox.class.getDeclaredField("lines");
        f.setAccessible(true);
        return String.join(" ", (String[]) f.get(GameState.messageBox));
    }

    /** Waits for a notice, remembers its text and presses OK (the centre key). */
    static String okNotice(List<String> seen) throws Exception {
        await(10, () -> GameState.activeDialog == GameState.messageBox);
        String text = dialogText();
        seen.add(text);
        GameCanvas2.press(4);
        await(5, () -> GameState.activeDialog == null || !text.equals(textOrNull()));
        GameCanvas2.release(4);
        return text;
    }

    static String textOrNull() {
        try {
            return GameState.activeDialog == null ? null : dialogText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Holds a key down until the condition holds. */
    static void hold(int key, BooleanSupplier until) throws InterruptedException {
        GameCanvas2.press(key);
        try {
            await(10, until);
        } finally {
            GameCanvas2.release(key);
        }
    }

    /** Fires as a player does: up/down to the angle, fire held until the power, then let go. */
    static void aim(UnitSprite own, int angle) throws InterruptedException {
        if (own.angle != angle) hold(own.angle < angle ? 0 : 1, () -> own.angle == angle);
    }

    static void fire(UnitSprite own, int power) throws InterruptedException {
        hold(4, () -> own.power >= power - 1);
    }

    static boolean ownTurnReady() {
        UnitSprite own = FightScreen.match.getOwnUnit();
        return UnitSlots.isOwnTurn() && own.ready && own.resting && !UnitSprite.moving
                && GameState.activeDialog == null;
    }

    /**
     * LUYỆN TẬP: the hints come in order, the player walks, misses once (the shell leaves the
     * world), then aims with the bot-aim rule at the bot; the bot answers each turn; the match ends
     * with a winner and the notices lead back to the main menu.
     */
    @Test
    public void a_trainingAgainstTheBot() throws Exception {
        MenuScreen menu = (MenuScreen) GameState.mainMenu;
        Field selected = MenuScreen.class.getDeclaredField("selected");
        selected.setAccessible(true);
        selected.setInt(menu, 2);
        menu.handleSelection();
        assertSame(GameState.fightScreen, GameState.currentScreen);
        UnitSprite own = FightScreen.match.slots[0];
        UnitSprite bot = FightScreen.match.slots[1];
        assertEquals("kethu1", bot.name);

        List<String> hints = new ArrayList<>();
        okNotice(hints);
        hold(3, () -> own.moves >= 20);
        okNotice(hints);
        okNotice(hints);
        assertTrue(hints.get(0), hints.get(0).contains("qua lại"));
        assertTrue(hints.get(1), hints.get(1).contains("lên xuống"));
        assertTrue(hints.get(2), hints.get(2).contains("bắn rơi"));
        await(2, () -> FightScreen.tutorialStep == 2);

        // The map and the units are drawn.
        javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(GameCanvas2.width,
                GameCanvas2.height);
        GameState.fightScreen.paint(shot.getGraphics());
        int[] pixel = new int[1];
        shot.getRGB(pixel, 0, 1, own.x - Camera.x, own.y + 4 - Camera.y, 1, 1);
        assertNotEquals(GameCanvas2.BACKGROUND_COLOR, pixel[0] & 0xFFFFFF);

        // A shot at full power flies out of the world: no harm, the bot's turn.
        await(5, BattleJobsTest::ownTurnReady);
        aim(own, 45);
        fire(own, UnitSprite.MAX_POWER);
        await(10, () -> !UnitSlots.isOwnTurn());
        assertEquals(UnitSprite.MAX_HP, bot.actions);
        assertEquals(1, UnitSlots.activeSlot);

        for (int turn = 0; turn < 12 && FightScreen.message == ""; turn++) {
            await(20, () -> FightScreen.message != "" || ownTurnReady());
            if (FightScreen.message != "") break;
            int hpBefore = bot.actions;
            aim(own, 55);
            fire(own, FightScreen.aimPower(own, bot));
            await(10, () -> !UnitSlots.isOwnTurn() || FightScreen.message != "");
            assertTrue(bot.actions < hpBefore);
        }
        String result = FightScreen.message;
        System.err.println("DBG result " + result + " own " + own.actions + " bot " + bot.actions + " hints " + hints);
        assertTrue(result, result.equals("Bạn đã chiến thắng!") || result.equals("Bạn đã thua!"));
        assertTrue(own.isDead() != bot.isDead());
        okNotice(hints);
        if (bot.isDead()) okNotice(hints);
        assertSame(GameState.mainMenu, GameState.currentScreen);
    }
}
