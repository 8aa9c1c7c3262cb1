package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import javax.microedition.lcdui.Canvas;

/** Battles: training against the bot from the main menu, and an online battle with a second player. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
        GameRun.login("gunner", "pw");
    }

    /** Waits for a notice, remembers its text and presses OK (the centre key) as a player does. */
    static String okNotice(List<String> seen) throws Exception {
        GameRun.waitFor(10, () -> GameState.activeDialog == GameState.messageBox);
        String text = GameRun.dialogText(GameState.messageBox);
        seen.add(text);
        GameCanvas2.press(4);
        Thread.sleep(150);
        GameCanvas2.release(4);
        GameRun.waitFor(5, () -> GameState.activeDialog == null || !text.equals(textOrNull()));
        return text;
    }

    static String textOrNull() {
        try {
            return GameState.activeDialog == null ? null : GameRun.dialogText(GameState.messageBox);
        } catch (Exception e) {
            return null;
        }
    }

    /** Holds a key down until the condition holds. */
    static void hold(int key, BooleanSupplier until) throws InterruptedException {
        GameCanvas2.press(key);
        try {
            GameRun.waitFor(10, until);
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
        return UnitSlots.isOwnTurn() && own.acting && own.hasTurn && !UnitSprite.locked
                && GameState.activeDialog == null;
    }

    /**
     * LUYỆN TẬP: the hints come in order, the player walks, misses once (the shell leaves the
     * world), then aims with the bot-aim rule at the bot; the bot answers each turn; the match ends
     * with a winner and the notices lead back to the main menu.
     */
    @Test
    public void a_trainingAgainstTheBot() throws Exception {
        GameRun.menu(2);
        assertSame(GameState.fightScreen, GameState.currentScreen);
        UnitSprite own = FightScreen.match.slots[0];
        UnitSprite bot = FightScreen.match.slots[1];
        assertEquals("kethu1", bot.name);

        List<String> hints = new ArrayList<>();
        okNotice(hints);
        hold(3, () -> own.walked >= 20);
        okNotice(hints);
        okNotice(hints);
        assertTrue(hints.get(0), hints.get(0).contains("qua lại"));
        assertTrue(hints.get(1), hints.get(1).contains("lên xuống"));
        assertTrue(hints.get(2), hints.get(2).contains("bắn rơi"));
        GameRun.waitFor(2, () -> FightScreen.tutorialStep == 2);
        assertEquals(0, own.power); // the press that closed the last hint did not fire

        // With the settings' drawRGB as it comes, the map and the units are drawn, and a crater
        // shows the sky behind it.
        int cx = own.x + (bot.x > own.x ? -50 : 50);
        int cy = FightScreen.terrain.surfaceBelow(cx, 0) + 12;
        FightScreen.terrain.explode(cx, cy, 3);
        javax.microedition.lcdui.Image shot = GameRun.screen();
        int[] pixel = new int[2];
        shot.getRGB(pixel, 0, 1, own.x - Camera.x, own.y + 4 - Camera.y, 1, 1);
        shot.getRGB(pixel, 1, 1, cx - Camera.x, cy - Camera.y, 1, 1);
        assertNotEquals(GameCanvas2.BACKGROUND_COLOR, pixel[0] & 0xFFFFFF);
        assertNotEquals(0, pixel[1] & 0xFFFFFF);
        assertTrue(EffectSprite.useRgbDraw);

        // A shot at full power flies out of the world: no harm, the bot's turn.
        GameRun.waitFor(5, BattleJobsTest::ownTurnReady);
        aim(own, 45);
        fire(own, UnitSprite.MAX_POWER);
        GameRun.waitFor(10, () -> !UnitSlots.isOwnTurn());
        assertEquals(UnitSprite.MAX_HP, bot.hp);
        assertEquals(1, UnitSlots.activeSlot);

        for (int turn = 0; turn < 12 && FightScreen.message == ""; turn++) {
            GameRun.waitFor(20, () -> FightScreen.message != "" || ownTurnReady());
            if (FightScreen.message != "") break;
            int hpBefore = bot.hp;
            aim(own, 55);
            fire(own, FightScreen.aimPower(own, bot));
            GameRun.waitFor(10, () -> !UnitSlots.isOwnTurn() || FightScreen.message != "");
            assertTrue(bot.hp < hpBefore);
        }
        String result = FightScreen.message;
        assertTrue(result, result.equals("Bạn đã chiến thắng!") || result.equals("Bạn đã thua!"));
        assertTrue(own.isDead() != bot.isDead());
        okNotice(hints);
        if (bot.isDead()) okNotice(hints);
        assertSame(GameState.mainMenu, GameState.currentScreen);
    }

    /** Play now into the other player's room, ready, and the owner starts: both get the battle. */
    static void joinAndStart(GameRun.OtherPlayer owner) throws Exception {
        GameRun.menu(0);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.roomScreen && GameJobsTest.seatOf(owner.id) != null);
        GameCanvas.startOrToggleReady(GameState.roomScreen);
        owner.expect(8);
        owner.send(20, null);
        owner.expect(41);
        assertEquals(0, nextTurn(owner));
        GameRun.waitFor(() -> GameState.currentScreen == GameState.fightScreen && UnitSlots.activeSlot == 0);
    }

    static int nextTurn(GameRun.OtherPlayer owner) throws Exception {
        return owner.expect(42).readByte();
    }

    /**
     * Online: the owner lets its turn timer run out (49); the game's shot (with the grenade put in
     * a room item slot) reaches the owner and ends the game's turn; the owner's shot is replayed on
     * the game; the game's own timer running out passes the turn; a chat line shows over the
     * owner's unit; leaving through the exit question forfeits. In a second battle the owner
     * leaves and the game shows the win before the room comes back.
     */
    @Test
    public void b_onlineBattle() throws Exception {
        ShopScreen.getItem(7).boughtCount = 1;
        ShopScreen.totalPrice = 10;
        new PurchaseAction(GameState.shopScreen).execute();
        GameRun.waitFor(() -> ShopScreen.getItem(7).quantity == 1);

        GameRun.OtherPlayer owner = new GameRun.OtherPlayer("owner");
        owner.socket.setSoTimeout(20000);
        owner.send(28, null);
        owner.expect(5);
        GameState.roomScreen.itemSlots[0] = 7; // the grenade, picked in the room's first item slot
        joinAndStart(owner);
        UnitSprite them = FightScreen.match.slots[0];
        UnitSprite own = FightScreen.match.slots[1];
        assertEquals(1, FightScreen.ownSlot);

        // The owner skips; the game's shot with the grenade reaches the owner, and the game
        // reports the turn although the owner's unit never fired.
        owner.send(49, null);
        assertEquals(1, nextTurn(owner));
        GameRun.waitFor(10, BattleJobsTest::ownTurnReady);
        GameState.fightScreen.keyPressed(Canvas.KEY_NUM1);
        assertEquals(7, own.pickedItem);
        aim(own, 55);
        fire(own, FightScreen.aimPower(own, them));
        DataInputStream relayed = owner.expect(45);
        assertEquals(1, relayed.readByte());
        relayed.skipBytes(5);
        assertEquals(55, relayed.readShort());
        assertEquals(own.power, relayed.readByte());
        assertEquals(7, relayed.readByte());
        assertEquals(0, nextTurn(owner));
        assertTrue(them.hp < UnitSprite.MAX_HP);
        assertEquals(0, ShopScreen.getItem(7).quantity);

        // The owner's shot: replayed here by the game's physics; the owner reports the result.
        DataOutputStream shot = owner.body();
        shot.writeByte(2);
        shot.writeShort(them.x);
        shot.writeShort(them.y);
        shot.writeShort(40);
        shot.writeByte(30);
        shot.writeByte(0);
        owner.send(57, shot);
        GameRun.waitFor(5, () -> them.angle == 40 && them.power == 30 && !TurnSync.busy);
        DataOutputStream result = owner.body();
        result.writeByte(2);
        for (UnitSprite u : new UnitSprite[] {them, own}) {
            result.writeByte(u.slot);
            result.writeShort(u.x);
            result.writeShort(u.y);
            result.writeShort(u.hp);
        }
        owner.send(55, result);
        assertEquals(1, nextTurn(owner));

        // The game's turn timer runs out and passes the turn on.
        GameRun.waitFor(10, BattleJobsTest::ownTurnReady);
        FightScreen.turnTimer.secondsLeft = 2;
        assertEquals(0, nextTurn(owner));
        assertEquals(0, own.power);

        // The owner's chat line can be read in its bubble over its unit.
        DataOutputStream chat = owner.body();
        chat.writeUTF("oooooo");
        owner.send(9, chat);
        int rows = TextRenderer.font.getHeight();
        GameRun.waitFor(2, () -> GameRun.dark(GameRun.screen(), them.x - Camera.x - 8, them.y - 48 - rows - Camera.y, 16, rows) > 0);

        // Leaving through the exit question forfeits: the owner wins.
        GameCanvas2.keys[6] = true;
        GameRun.waitFor(() -> GameState.activeDialog == GameState.messageBox);
        GameCanvas2.keys[5] = true;
        GameRun.waitFor(() -> GameState.currentScreen == GameState.mainMenu);
        owner.expect(9);
        assertEquals(false, owner.expect(50).readBoolean());

        // Second battle: the owner leaves; the game shows the win, then the room again.
        joinAndStart(owner);
        owner.send(15, null);
        GameRun.waitFor(5, () -> FightScreen.message == "Bạn đã chiến thắng!");
        assertSame(GameState.fightScreen, GameState.currentScreen);
        GameRun.waitFor(10, () -> GameState.currentScreen == GameState.roomScreen);
    }

    /** A unit whose ground is blown away down to the bottom falls out of the map and dies: a win. */
    @Test
    public void c_fallingOutOfTheMap() throws Exception {
        GameRun.menu(2);
        UnitSprite own = FightScreen.match.slots[0];
        UnitSprite bot = FightScreen.match.slots[1];
        List<String> notices = new ArrayList<>();
        okNotice(notices);
        hold(3, () -> own.walked >= 20);
        okNotice(notices);
        okNotice(notices);
        GameRun.waitFor(5, BattleJobsTest::ownTurnReady);
        for (int y = bot.y; y < FightScreen.WORLD_HEIGHT + 30; y += 20) {
            FightScreen.terrain.explode(bot.x, y, 3);
        }
        GameRun.waitFor(5, () -> bot.hidden && bot.isDead());
        GameRun.waitFor(5, () -> FightScreen.message == "Bạn đã chiến thắng!");
        okNotice(notices);
        okNotice(notices);
        assertSame(GameState.mainMenu, GameState.currentScreen);
    }
}
