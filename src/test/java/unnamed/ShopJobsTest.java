package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The shop (menu entry 3): items with prices, amounts, buying, refusals, and the room's item slots. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopJobsTest {
    static ShopScreen shop;

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
        ShopScreen.getItem(2).quantity = -1; // until the stand-in's stock (packet 40) arrives
        GameRun.login("buyer", "pw");
        GameRun.waitFor(() -> ShopScreen.getItem(2).quantity == 0 && MidletHost.player.money == 1000);
    }

    static void paint(GameCanvas2 page) {
        page.paint(javax.microedition.lcdui.Image.createImage(GameCanvas2.screenWidth, GameCanvas2.screenHeight).getGraphics());
    }

    static void select(int item) throws Exception {
        Field grid = ShopScreen.class.getDeclaredField("itemGrid");
        grid.setAccessible(true);
        ((ScrollList) grid.get(null)).cursor = item;
    }

    /** One press of a key, as the game loop takes it; a press lost between two frames is repeated. */
    static void press(int key, java.util.function.IntSupplier value) throws Exception {
        int before = value.getAsInt();
        while (value.getAsInt() == before) {
            GameCanvas2.press(key);
            GameRun.waitFor(() -> !GameCanvas2.keys[key]);
        }
    }

    /** Opens the amount of the item, raises it to the amount with the right key, and buys. */
    static void buy(int item, int amount) throws Exception {
        select(item);
        shop.leftCommand.action.execute();
        assertTrue(shop.buying);
        assertEquals(1, ShopScreen.buyCount);
        paint(shop); // the list with name, price and stock, and the amount box
        while (ShopScreen.buyCount < amount) press(3, () -> ShopScreen.buyCount);
        shop.leftCommand.action.execute();
    }

    /** The stand-in's money and stock of the buyer: {money, stock of item 0, ...}. */
    static int[] held() throws Exception {
        Object account = ((java.util.Map<?, ?>) field(GameRun.server, "accounts")).get("buyer");
        byte[] items = (byte[]) field(account, "items");
        int[] held = new int[items.length + 1];
        held[0] = (Integer) field(account, "money");
        for (int i = 0; i < items.length; i++) held[i + 1] = items[i];
        return held;
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Two kinds bought: the money goes down as they are picked, the stand-in takes it and adds the
     * items when the player leaves. A purchase over the money left is refused and not sent.
     */
    @Test
    public void a_buyTwoKindsThenRefusedOverMoneyLeft() throws Exception {
        GameRun.menu(3);
        shop = GameState.shopScreen;
        assertSame(shop, GameState.currentScreen);
        select(2);
        assertEquals("Bắn x2", ShopScreen.getSelectedItem().name);
        assertEquals(30, ShopScreen.getSelectedItem().price);

        buy(2, 2);
        assertEquals(940, MidletHost.player.money);
        buy(7, 3);
        assertEquals(910, MidletHost.player.money);
        assertEquals(2, ShopScreen.getItem(2).quantity);
        assertEquals(3, ShopScreen.getItem(7).quantity);

        buy(11, 10); // 990 with 910 left
        assertSame(GameState.messageBox, GameState.activeDialog);
        int[] pixel = new int[1]; // inside the seller's bubble, which the refusal covers
        GameRun.screen().getRGB(pixel, 0, 1, 34, GameState.height - 72, 1, 1);
        assertNotEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
        assertEquals(910, MidletHost.player.money);
        assertEquals(0, ShopScreen.getItem(11).quantity);
        GameState.closeDialog();

        shop.rightCommand.action.execute(); // closes the amount
        assertSame(shop, GameState.currentScreen);
        shop.rightCommand.action.execute(); // leaves with the purchase
        assertSame(GameState.mainMenu, GameState.currentScreen);
        GameRun.waitFor(() -> {
            try {
                int[] h = held();
                return h[0] == 910 && h[1 + 2] == 2 && h[1 + 7] == 3 && h[1 + 11] == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * When the client's money is ahead of the stand-in's, the purchase is sent; the stand-in refuses
     * it, the player sees its message, and stock and money come back as the stand-in holds them.
     */
    @Test
    public void b_standInRefusesOverItsMoney() throws Exception {
        MidletHost.player.money = 5000;
        GameRun.menu(3);
        buy(11, 10);
        assertEquals(10, ShopScreen.getItem(11).quantity);
        shop.rightCommand.action.execute();
        GameRun.waitFor(() -> MidletHost.player.money == 910 && ShopScreen.getItem(11).quantity == 0);
        assertSame(GameState.messageBox, GameState.activeDialog);
        assertEquals(910, held()[0]);
        assertEquals(0, held()[1 + 11]);
        GameState.closeDialog();
    }

    /** The bought items go into the room's item slots. */
    @Test
    public void c_boughtItemsInTheRoomSlots() throws Exception {
        GameRun.menu(0); // play now: a room of its own
        GameCanvas room = GameState.roomScreen;
        GameRun.waitFor(() -> GameState.currentScreen == room);
        GameState.closeDialog();
        Action2 choose = room.centerCommand.action; // "Chọn" on item slot 0
        choose.execute(); // opens the item picker
        GameCanvas.equippableGrid.cursor = 7;
        paint(room);
        choose.execute();
        assertEquals(7, room.itemSlots[0]);
        assertEquals(7, room.getBattleItems()[0]);
    }

    /** With 95 in stock and a step of 10, the lower-amount key keeps the purchase at the 4 that fit. */
    @Test
    public void d_loweredAmountStaysUnderTheCap() throws Exception {
        GameState.shutdown(); // the pages below get their frames from this test alone
        Thread.sleep(200);
        ShopScreen2 other = new ShopScreen2();
        ShopScreen2.setItems(ShopScreen.items);
        ((ScrollList) field(other, "itemGrid")).cursor = 7;
        select(7);
        Item item = ShopScreen.getItem(7);
        item.buyStep = 10;
        for (GameCanvas2 page : new GameCanvas2[] {shop, other}) {
            item.quantity = 95;
            for (int key : new int[] {4, 2, 4}) {
                GameCanvas2.press(key);
                page.handleInput();
            }
            assertEquals(99, item.quantity);
        }
    }

    /** Right on the last item of a grid shorter than one row goes to its first item. */
    @Test
    public void e_shortGridWraps() {
        assertEquals(0, ScrollList.moveCursor(3, 2, 5, 0, (byte) 3));
    }
}
