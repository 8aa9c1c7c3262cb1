/*
 * Shop screen where the player browses a grid of items, picks an amount and pays from the player's
 * money. Item data lives in the static items vector set by setItems, and the static itemGrid
 * cursor is the index into that vector. handleInput reads keys to switch between browsing and the
 * amount dialog through the buying flag, buyItem applies a purchase, and paint draws from the same
 * state. Static helpers serve other screens as well: markSlots and fixSlots check equipment slots
 * against stock, restoreStocks loads stock and money, and the draw methods are shared painting
 * routines.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

public final class ShopScreen extends GameCanvas2
{

    public final void onEnter()
    {
        super.onEnter();
        showSpeech("Xin ch\u00e0o, m\u00ecnh c\u00f3 th\u1ec3 gi\u00fap g\u00ec \u0111\u01b0\u1ee3c cho b\u1ea1n?");
    }

    /**
     * Replaces the item list and rebuilds both scroll lists from it; this must run before update
     * or paint, since both read items through the grid cursors.
     */
    public static void setItems(Vector newItems)
    {
        ShopScreen.items = newItems;
        int itemCount;
        // equippableCount starts at the item count and drops by one for each item flagged
        // notEquippable, so 10 items with 2 flagged give 8.
        int equippableCount = itemCount = newItems.size();
        int ids[] = new int[itemCount];
        for(int i = 0; i < itemCount; i++)
        {
            ids[i] = getItem(i).id;
            if(getItem(i).notEquippable)
                equippableCount--;
        }

        ShopScreen.itemGrid = new ScrollList(ids, 4, 5, 3);
        // The second list takes the ids of the first equippableCount items by position, in vector
        // order.
        int equippableIds[] = new int[equippableCount];
        for(int i = 0; i < equippableCount; i++)
            equippableIds[i] = getItem(i).id;

        // Stored on GameCanvas as equippableGrid, where ItemSlotAction reads its cursor.
        GameCanvas.equippableGrid = new ScrollList(equippableIds, 4, 5, 3);
    }

    public ShopScreen()
    {
        textPanel = new TextBox();
        leftCommand = new MenuItem("Mua", new BuyItemAction(this));
        backButton = new MenuItem("Tr\u1edf ra", new PurchaseAction(this));
        rightCommand = backButton;
        new MenuItem("\u0110\u1eb7t h\u00e0ng", new NoOpAction(this));
        // One item per type, at the position equal to its id; restoreStocks fills in the stock.
        Vector list = new Vector();
        for(int i = 0; i < Item.names.length; i++)
            list.addElement(new Item((byte)i, (byte)0, (short)0));
        setItems(list);
    }

    private void showSpeech(String text)
    {
        textPanel.setText(30, GameCanvas2.screenWidth - 30, GameCanvas2.screenHeight - 80, text);
    }

    public static Item getItem(int index)
    {
        return (Item)items.elementAt(index);
    }

    /**
     * Uses the grid cursor as the index, so it needs itemGrid to have been built by setItems.
     */
    public static Item getSelectedItem()
    {
        return (Item)items.elementAt(ShopScreen.itemGrid.cursor);
    }

    public static void resetCounts()
    {
        for(int i = 0; i < items.size(); i++)
            getItem(i).boughtCount = 0;

        totalPrice = 0;
    }

    /**
     * Runs once per frame. While browsing, the grid handles movement and key 4 opens the amount
     * dialog; while buying, keys 2 and 3 change the amount and key 4 confirms.
     */
    public final void handleInput()
    {
        if(!buying)
        {
            itemGrid.update();
            // Key 4 does nothing for free items.
            if(GameCanvas2.keys[4] && !buying && !getSelectedItem().free)
            {
                // Stock is capped at 99 per item, so a full item shows a message instead of
                // opening the dialog.
                if(getSelectedItem().quantity < 99)
                {
                    buying = true;
                    // The starting amount is one buy step, or the room left below 99 if that is
                    // smaller: quantity 95 with step 10 starts at 4.
                    if(99 - getSelectedItem().quantity < getSelectedItem().buyStep)
                        buyCount = 99 - getSelectedItem().quantity;
                    else
                        buyCount = getSelectedItem().buyStep;
                    recalcTotal(itemGrid.cursor, buyCount);
                } else
                {
                    GameState.showMessage("S\u1ed1 l\u01b0\u1ee3ng item n\u00e0y \u0111\u00e3 \u0111\u1ea7y.");
                }
            }
        } else
        {
            if(GameCanvas2.keys[2])
            {
                // Lowers the amount by one step, but not below one step: 20 with step 10 becomes
                // 10, and 10 stays at 10. With less than a step of room below 99, it stays at that room.
                buyCount -= getSelectedItem().buyStep;
                if(buyCount < getSelectedItem().buyStep)
                    buyCount = Math.min(getSelectedItem().buyStep, 99 - getSelectedItem().quantity);
                recalcTotal(itemGrid.cursor, buyCount);
            }
            if(GameCanvas2.keys[3])
            {
                // Raises the amount by one step, clipped to the room left below 99: with quantity
                // 80 and step 10, an amount of 10 becomes 20 and is clipped to 19.
                buyCount += getSelectedItem().buyStep;
                if(buyCount > 99 - getSelectedItem().quantity)
                    buyCount = 99 - getSelectedItem().quantity;
                recalcTotal(itemGrid.cursor, buyCount);
            }
            if(GameCanvas2.keys[4])
                buyItem(getSelectedItem().id, (byte)buyCount);
        }
        super.handleInput();
        GameCanvas2.clearKeys();
    }

    public final void update()
    {
        itemGrid.animateScroll();
        SkyBackground.updateClouds();
    }

    /**
     * The total is recomputed and the cost checked against the player's money; on success, stock,
     * bought count and money change together and the dialog closes.
     */
    public final void buyItem(byte itemId, byte amount)
    {
        recalcTotal(itemId, amount);
        // Too little money leaves the dialog open so the amount can be lowered; price 50, amount 4
        // and money 150 is refused.
        if(getItem(itemId).price * amount > MidletHost.player.money)
        {
            GameState.showMessage("B\u1ea1n ch\u01b0a \u0111\u1ee7 ti\u1ec1n \u0111\u1ec3 mua.");
            return;
        }
        getSelectedItem().boughtCount += amount;
        getSelectedItem().quantity += amount;
        MidletHost.player.money -= amount * getSelectedItem().price;
        showSpeech("C\u1ea3m \u01a1n b\u1ea1n \u0111\u00e3 mua h\u00e0ng!");
        if(buying)
            buying = false;
    }

    /**
     * Sums amount units of item itemId plus the bought counts of every other item. 3 of item 2 at
     * price 100 give 300, and 2 bought of item 5 at 50 adds 100, for 400. Any earlier bought count
     * of item itemId is replaced by amount.
     */
    private static void recalcTotal(int itemId, int amount)
    {
        totalPrice = 0;
        for(int i = 0; i < items.size(); i++)
            if(i == itemId)
            {
                totalPrice += amount * getItem(i).price;
            } else
            if(getItem(i).boughtCount > 0)
            {
                totalPrice += getItem(i).boughtCount * getItem(i).price;
            }

    }

    /**
     * Counts how many slots hold each item, using each non-negative slot value as an index into
     * items; negative entries mark empty slots and are skipped.
     */
    public static void markSlots(int slots[])
    {
        for(int i = 0; i < items.size(); i++)
            getItem(i).equippedCount = 0;

        for(int j = 0; j < slots.length; j++)
            if(slots[j] >= 0)
                getItem(slots[j]).equippedCount++;

    }

    /**
     * Rewrites the given array in place and returns that same array. The last two slots belong to
     * items 12 and 13: each is -2 while its item is in stock and -1 otherwise. Any other slot
     * whose item has no stock becomes -2.
     */
    public static int[] fixSlots(int slots[])
    {
        if(getItem(12).quantity > 0)
            slots[slots.length - 2] = -2;
        else
            slots[slots.length - 2] = -1;
        if(getItem(13).quantity > 0)
            slots[slots.length - 1] = -2;
        else
            slots[slots.length - 1] = -1;
        // The checks on the last two positions run after the stock check, so for those two slots
        // they take precedence.
        for(int i = 0; i < slots.length; i++)
        {
            if(slots[i] >= 0 && getItem(slots[i]).quantity <= 0)
                slots[i] = -2;
            if(i == slots.length - 1 && getItem(13).quantity <= 0)
                slots[i] = -1;
            else
            if(i == slots.length - 2 && getItem(12).quantity <= 0)
                slots[i] = -1;
        }

        return slots;
    }

    /**
     * itemIds holds item indexes and quantities the matching stock for the first count entries, so
     * both arrays need at least count entries; the player's money is then set to money.
     */
    public static void restoreStocks(byte count, byte itemIds[], byte quantities[], int money)
    {
        for(int i = 0; i < count; i++)
            getItem(itemIds[i]).quantity = quantities[i];

        MidletHost.player.money = money;
    }

    public final void paint(Graphics g)
    {
        GameCanvas2.drawBackground(g);
        SkyBackground.drawSky(g);
        // A strip image is repeated every 32 pixels across the full width, 62 pixels above the
        // bottom.
        for(int i = 0; i <= GameState.width; i += 32)
            g.drawImage(GameCanvas.groundTile, i, GameState.height - 62, 0);

        // The shift applies after the subtraction, so the grid is centred: a screen width of 240
        // with a view width of 150 gives x = 45.
        int x = GameCanvas2.screenWidth - ShopScreen.itemGrid.gridWidth >> 1;
        int y = GameCanvas2.screenHeight - (ShopScreen.itemGrid.viewHeight + 70) >> 1;
        drawTile((byte)0, x - 5, y - 15, g);
        drawMoney(x - 5, y + 114, g);
        drawItemGrid(ShopScreen.itemGrid, x, y, g);
        if(!getSelectedItem().free)
            priceText = (new StringBuffer("Gi\u00e1: ")).append(getSelectedItem().price).append("~ / 1 C\u00e1i").toString();
        else
            priceText = "Gi\u00e1: Mi\u1ec5n ph\u00ed";
        TextRenderer.normal.drawString(g, priceText, x + 4, y + 84, TextRenderer.LEFT);
        String owned;
        if(getSelectedItem().quantity > 0)
            owned = (new StringBuffer("\u0110ang c\u00f3: ")).append(getSelectedItem().quantity).append(" C\u00e1i").toString();
        else
            owned = "";
        TextRenderer.normal.drawString(g, owned, x + 4, y + 98, TextRenderer.LEFT);
        if(buying)
        {
            // Quantity dialog for the selected item
            int cursor = ShopScreen.itemGrid.cursor;
            int boxX = GameCanvas2.screenWidth - ShopScreen.simpleBarImage.getWidth() >> 1;
            int boxY = GameCanvas2.screenHeight - ShopScreen.simpleBarImage.getHeight() >> 1;
            g.drawImage(ShopScreen.simpleBarImage, boxX, boxY, 0);
            TextRenderer.normal.drawString(g, "B\u1ea1n s\u1ebd mua bao nhi\u00eau ?", GameState.centerX, boxY + 7, TextRenderer.CENTER);
            getItem(cursor).draw(g, boxX + 20, boxY + 25);
            TextRenderer.normal.drawString(g, (new StringBuffer(String.valueOf(buyCount))).append(" C\u00e1i").toString(), boxX + 70, boxY + 25, TextRenderer.LEFT);
            TextRenderer.normal.drawString(g, (new StringBuffer("Gi\u00e1 ti\u1ec1n: ")).append(buyCount * getItem(cursor).price).append("~").toString(), GameState.centerX, boxY + 52, TextRenderer.CENTER);
            // Both arrows use the same 13 by 11 region of icon 7 with Sprite transforms 4 and 7
            // (mirror-rotate-270 and mirror-rotate-90), so they face opposite ways. frame
            // modulo 3 moves each one 0 to 2 pixels toward the other.
            g.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT270, boxX + 45 + GameState.frame % 3, boxY + 27, 0);
            g.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT90, (boxX + 115) - GameState.frame % 3, boxY + 27, 0);
        }
        int sellerX = GameCanvas2.screenWidth - 56;
        int sellerY = GameCanvas2.screenHeight - 87;
        g.drawImage(ShopScreen.sellerImage, sellerX, sellerY, 0);
        // The parent paints last, so its overlay sits above the shop.
        super.paint(g);
    }

    /**
     * Draws a scroll list as a grid at (x, y) with the bar image behind it, a count beside each
     * icon, a blinking box on the cursor cell and the cursor item's name below.
     */
    public static void drawItemGrid(ScrollList grid, int x, int y, Graphics g)
    {
        g.drawImage(ShopScreen.itemBarImage, x - 5, y - 2, 0);
        int counts[] = new int[items.size()];
        for(int i = 0; i < items.size(); i++)
        {
            counts[i] = getItem(i).quantity;
            // The first two positions are forced to -1, so no count is drawn for them.
            counts[0] = -1;
            counts[1] = -1;
        }

        // In clipped mode, the view area is cleared to black and drawing is shifted up by the
        // shared scroll offset; both are undone after the loop.
        if(grid.enabled)
        {
            g.setClip(x, y, grid.gridWidth, grid.viewHeight);
            g.setColor(0);
            g.fillRect(x, y, grid.gridWidth, grid.viewHeight);
            g.translate(0, -ScrollList.scrollOffset);
        }
        int column = 0;
        // The cursor box is white when frame modulo 5 is 3 or 4, and black on the other three
        // frames.
        g.setColor(((GameState.frame % 5 > 2) ? 0xffffff : 0));
        int row = 0;
        for(int i = 0; i < grid.itemCount; i++)
        {
            // With cellStride 20 and halfPadding 2, the cell in column 1, row 0 lands at x + 22.
            int cellX = x + (column * grid.cellStride) + grid.halfPadding;
            int cellY = y + (row * grid.cellStride) + grid.halfPadding;
            if(grid.cursor == i)
                g.fillRect(cellX - 1, cellY - 1, grid.cellSize + grid.halfPadding, grid.cellSize + grid.halfPadding);
            Item.drawItemIcon(g, grid.items[i], cellX, cellY);
            if(counts[i] >= 0 && i <= counts.length - 1)
                TextRenderer.small.drawString(g, (new StringBuffer()).append(counts[i]).toString(), cellX + 9, cellY + 10, TextRenderer.LEFT);
            column++;
            // After the last column, the column resets and the row advances, so entry i sits in
            // column i mod columns.
            if(column > grid.columns - 1)
            {
                column = 0;
                row++;
            }
        }

        if(grid.enabled)
        {
            g.translate(0, ScrollList.scrollOffset);
            // The clip is reset to the whole screen, not to any clip set before the call.
            g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        }
        TextRenderer.normal.drawString(g, getItem(grid.cursor).name, x + 4, y + 69, TextRenderer.LEFT);
    }

    public static void drawTile(byte kind, int x, int y, Graphics g)
    {
        // Value 0 draws the shop panel and 1 the bag panel; any other value draws nothing.
        if(kind == 0)
            g.drawImage(ShopScreen.shopTileImage, x, y, 0);
        else
        if(kind == 1)
            g.drawImage(ShopScreen.bagTileImage, x, y, 0);
    }

    public static void drawMoney(int x, int y, Graphics g)
    {
        g.drawImage(ShopScreen.moneyBarImage, x, y, 0);
        TextRenderer.normal.drawString(g, (new StringBuffer("~")).append(MidletHost.player.money).toString(), x + 7, y + 5, TextRenderer.LEFT);
    }

    /**
     * Does the same work as the static initializer: reports the class under "bu", loads the shop
     * images and starts an empty item list.
     */
    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bu");
        itemBarImage = GameMath.loadImage("/gui/itembar.png");
        shopTileImage = GameMath.loadImage("/gui/shoptile.png");
        bagTileImage = GameMath.loadImage("/gui/trangbitile.png");
        moneyBarImage = GameMath.loadImage("/gui/tienbar.png");
        GameMath.loadImage("/gui/soluongbar.png");
        simpleBarImage = GameMath.loadImage("/gui/simplebar.png");
        sellerImage = GameMath.loadImage("/gui/seller.png");
        items = new Vector();
    }

    /**
     * Clears all static state; until that state is reloaded and setItems is called, the static
     * item accessors would throw on the null list.
     */
    public static void staticSuperCleaningRoutine()
    {
        itemBarImage = null;
        shopTileImage = null;
        bagTileImage = null;
        moneyBarImage = null;
        simpleBarImage = null;
        sellerImage = null;
        itemGrid = null;
        items = null;
        buyCount = 0;
        totalPrice = 0;
    }

    private TextBox textPanel;
    private MenuItem backButton;
    /**
     * True while the amount dialog is open; handleInput and paint branch on it.
     */
    boolean buying;
    private static Image shopTileImage;
    private static Image bagTileImage;
    private static Image moneyBarImage;
    private static Image simpleBarImage;
    private static Image itemBarImage;
    private static Image sellerImage;
    private static ScrollList itemGrid;
    static Vector items;
    static int buyCount;
    static int totalPrice;
    private String priceText;

    static 
    {
        MultiME.classLoaded("bu");
        itemBarImage = GameMath.loadImage("/gui/itembar.png");
        shopTileImage = GameMath.loadImage("/gui/shoptile.png");
        bagTileImage = GameMath.loadImage("/gui/trangbitile.png");
        moneyBarImage = GameMath.loadImage("/gui/tienbar.png");
        GameMath.loadImage("/gui/soluongbar.png");
        simpleBarImage = GameMath.loadImage("/gui/simplebar.png");
        sellerImage = GameMath.loadImage("/gui/seller.png");
        items = new Vector();
    }
}
