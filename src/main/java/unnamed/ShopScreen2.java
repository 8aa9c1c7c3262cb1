/*
 * Shop screen: a page that shows every item in a grid, lets the player pick one and choose a
 * quantity, then takes the cost from the player's money. Items live in a static Vector of Item
 * that other code also reads. setItems must run before the screen is used, because update and
 * render read itemGrid and the selected item. handleInput has two modes, chosen by the buying flag. In
 * browsing mode it moves the grid selection; in buying mode it changes the quantity, and key 4
 * commits the purchase through buy. The static draw helpers are public and take their grid and
 * position as arguments.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import multime.MultiME;

public final class ShopScreen2
extends GameCanvas2 {
    /**
     * These images are loaded once, when the class loads, and every instance shares them;
     * staticSuperCleaningRoutine sets them to null and staticClinitSuperClone loads them again.
     */
    private static Image itemBarImage;
    private static Image shopTileImage;
    private static Image bagTileImage;
    private static Image moneyBarImage;
    private static Image simpleBarImage;
    private static Image sellerImage;
    /**
     * Built by setItems over every item; its selected index is the position in items that
     * getSelectedItem returns.
     */
    private static ScrollList itemGrid;
    /**
     * buy, updateCounts and adjustSlots look items up by using an item id as the index, so each
     * slot's position has to equal its id.
     */
    static Vector items;
    /**
     * True while the quantity popup is open; handleInput and render both branch on it.
     */
    boolean buying;
    /**
     * Quantity shown in the popup; handleInput keeps it at most 99 minus the owned count.
     */
    static int buyCount;
    /**
     * Rebuilt from scratch by updateTotal each time it is called.
     */
    static int totalPrice;
    private MenuButton backButton;
    private TextBox speechBubble = new TextBox();
    private String priceText;

    static {
        MultiME.classLoaded("ho");
        itemBarImage = TrigMath.loadImage("/gui/itembar.png");
        shopTileImage = TrigMath.loadImage("/gui/shoptile.png");
        bagTileImage = TrigMath.loadImage("/gui/trangbitile.png");
        moneyBarImage = TrigMath.loadImage("/gui/tienbar.png");
        TrigMath.loadImage("/gui/soluongbar.png");
        simpleBarImage = TrigMath.loadImage("/gui/simplebar.png");
        sellerImage = TrigMath.loadImage("/gui/seller.png");
        items = new Vector();
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        this.showSpeech("Xin chào, mình có thể giúp gì được cho bạn?");
    }

    public ShopScreen2() {
        // The left and right soft keys get their labels and actions here; backButton keeps a
        // second reference to the right button.
        this.leftButton = new MenuButton("Mua", new ItemFillAction(GameState.shopScreen));
        this.rightButton = this.backButton = new MenuButton("Trở ra", new BuyItemsAction(GameState.shopScreen));
        new MenuButton("Đặt hàng", new NoOpAction2(GameState.shopScreen));
    }

    private void showSpeech(String text) {
        // The bubble runs from x 30 to 30 pixels short of the right edge, with its y 80 pixels
        // above the bottom of the screen.
        this.speechBubble.setText(30, GameCanvas2.screenWidth - 30, GameCanvas2.screenHeight - 80, text);
    }

    /**
     * Builds two grids from the new list: itemGrid over every id, and GameCanvas.equippableGrid
     * over only the first equippableCount ids, which is the item count minus the hidden items. For
     * example, 10 items with 2 hidden give a 10-cell shop grid and an 8-cell inventory grid of
     * items 0 to 7, so hidden items have to sit at the end of the list.
     */
    public static void setItems(Vector newItems) {
        ShopScreen2.items = newItems;
        int equippableCount = items.size();
        int itemCount = equippableCount;
        int[] ids = new int[itemCount];
        for (int i = 0; i < itemCount; ++i) {
            ids[i] = ShopScreen2.getItem(i).id;
            if (ShopScreen2.getItem(i).notEquippable) {
                --equippableCount;
            }
        }
        itemGrid = new ScrollList(ids, 4, 5, 3);
        int[] equippableIds = new int[equippableCount];
        for (int i = 0; i < equippableCount; ++i) {
            equippableIds[i] = ShopScreen2.getItem(i).id;
        }
        GameCanvas.equippableGrid = new ScrollList(equippableIds, 4, 5, 3);
    }

    public static Item getItem(int index) {
        return (Item)items.elementAt(index);
    }

    public static Item getSelectedItem() {
        // Throws NullPointerException while itemGrid is null, which is why setItems has to run
        // first.
        return (Item)items.elementAt(itemGrid.cursor);
    }

    /**
     * Clears every bought count and the total, but leaves the owned counts as they are.
     */
    public static void resetPurchases() {
        for (int i = 0; i < items.size(); ++i) {
            ShopScreen2.getItem(i).boughtCount = 0;
        }
        totalPrice = 0;
    }

    @Override
    public final void handleInput() {
        if (!this.buying) {
            itemGrid.update();
            // Key 4 opens the popup only for an item that is not free; the repeated buying check
            // adds nothing, since this branch already requires buying to be false.
            if (GameCanvas2.keys[4] && !this.buying && !ShopScreen2.getSelectedItem().free) {
                if (ShopScreen2.getSelectedItem().quantity < 99) {
                    this.buying = true;
                    // The starting quantity is one step, capped at the room left below 99.
                    // Example: owned 95 and step 10 give a quantity of 4.
                    if (99 - ShopScreen2.getSelectedItem().quantity < ShopScreen2.getSelectedItem().buyStep) {
                        buyCount = 99 - ShopScreen2.getSelectedItem().quantity;
                    } else {
                        buyCount = ShopScreen2.getSelectedItem().buyStep;
                    }
                    ShopScreen2.updateTotal(itemGrid.cursor, buyCount);
                } else {
                    GameState.showMessage("Số lượng item này đã đầy.");
                }
            }
        } else {
            // Key 2 lowers the quantity by one step but not below one step. Key 3 raises it by
            // one step. Both cap it at 99 minus owned. Example: step 5, owned 90, quantity 5; key
            // 3 gives 10, which is then capped to 9.
            if (GameCanvas2.keys[2]) {
                if ((buyCount -= ShopScreen2.getSelectedItem().buyStep) < ShopScreen2.getSelectedItem().buyStep) {
                    buyCount = Math.min(ShopScreen2.getSelectedItem().buyStep, 99 - ShopScreen2.getSelectedItem().quantity);
                }
                ShopScreen2.updateTotal(itemGrid.cursor, buyCount);
            }
            if (GameCanvas2.keys[3]) {
                if ((buyCount += ShopScreen2.getSelectedItem().buyStep) > 99 - ShopScreen2.getSelectedItem().quantity) {
                    buyCount = 99 - ShopScreen2.getSelectedItem().quantity;
                }
                ShopScreen2.updateTotal(itemGrid.cursor, buyCount);
            }
            if (GameCanvas2.keys[4]) {
                // The amount is narrowed to byte, which keeps values up to 99 unchanged.
                this.buy(ShopScreen2.getSelectedItem().id, (byte)buyCount);
            }
        }
        super.handleInput();
        // Keys are cleared after each call, so the next one doesn't see the same press again.
        GameCanvas2.clearKeys();
    }

    @Override
    public final void update() {
        // Each frame the grid scroll is moved on and the background clouds drift.
        itemGrid.animateScroll();
        SkyBackground2.moveClouds();
    }

    /**
     * Compares only this purchase's cost, price times quantity, with the player's money. On
     * success it adds the quantity to the selected item's bought and owned counts, takes off the
     * cost and closes the popup. Example: price 50, quantity 3 and money 120 are refused, since
     * 150 is more than 120.
     */
    public final void buy(byte itemId, byte amount) {
        ShopScreen2.updateTotal(itemId, amount);
        if (ShopScreen2.getItem(itemId).price * amount > MidletHost.player.money) {
            GameState.showMessage("Bạn chưa đủ tiền để mua.");
            return;
        }
        ShopScreen2.getSelectedItem().boughtCount += amount;
        ShopScreen2.getSelectedItem().quantity += amount;
        MidletHost.player.money -= amount * ShopScreen2.getSelectedItem().price;
        this.showSpeech("Cảm ơn bạn đã mua hàng!");
        if (this.buying) {
            this.buying = false;
        }
    }

    /**
     * Recomputes totalPrice from zero. Item itemId counts with amount in place of its bought
     * count, and every other item counts with its bought count. Example: item 2 at price 10 with 3
     * pending, plus item 5 already bought twice at price 20, gives 30 + 40 = 70.
     */
    private static void updateTotal(int itemId, int amount) {
        totalPrice = 0;
        for (int i = 0; i < items.size(); ++i) {
            if (i == itemId) {
                totalPrice += amount * ShopScreen2.getItem(i).price;
                continue;
            }
            if (ShopScreen2.getItem(i).boughtCount <= 0) continue;
            totalPrice += ShopScreen2.getItem(i).boughtCount * ShopScreen2.getItem(i).price;
        }
    }

    /**
     * Sets each item's equippedCount to the number of array entries that name its id, skipping negative
     * entries. Example: {1, 1, -1, 3} gives item 1 a count of 2, item 3 a count of 1, and every
     * other item 0.
     */
    public static void updateCounts(int[] slots) {
        for (int i = 0; i < items.size(); ++i) {
            ShopScreen2.getItem(i).equippedCount = 0;
        }
        for (int i = 0; i < slots.length; ++i) {
            if (slots[i] < 0) continue;
            ShopScreen2.getItem(slots[i]).equippedCount++;
        }
    }

    /**
     * Rewrites the array in place and returns that same array; it needs at least two entries. The
     * last two entries stand for items 13 and 12 and become -2 when that item is owned, -1
     * otherwise. Any other entry that names an unowned item becomes -2. Example: {0, 4, 7, 7},
     * with item 4 unowned, item 12 owned and item 13 not owned, becomes {0, -2, -2, -1}.
     */
    public static int[] adjustSlots(int[] slots) {
        if (ShopScreen2.getItem(12).quantity > 0) {
            slots[slots.length - 2] = -2;
        } else {
            slots[slots.length - 2] = -1;
        }
        if (ShopScreen2.getItem(13).quantity > 0) {
            slots[slots.length - 1] = -2;
        } else {
            slots[slots.length - 1] = -1;
        }
        for (int i = 0; i < slots.length; ++i) {
            if (slots[i] >= 0 && ShopScreen2.getItem(slots[i]).quantity <= 0) {
                slots[i] = -2;
            }
            if (i == slots.length - 1 && ShopScreen2.getItem(13).quantity <= 0) {
                slots[i] = -1;
            } else if (i == slots.length - 2 && ShopScreen2.getItem(12).quantity <= 0) {
                slots[i] = -1;
            }
        }
        return slots;
    }

    /**
     * Sets the owned count of the first count ids in itemIds from quantities, then overwrites the
     * player's money; both arrays need at least count entries.
     */
    public static void restoreState(byte count, byte[] itemIds, byte[] quantities, int money) {
        for (int i = 0; i < count; ++i) {
            ShopScreen2.getItem(itemIds[i]).quantity = quantities[i];
        }
        MidletHost.player.money = money;
    }

    @Override
    public final void render(Graphics graphics) {
        GameCanvas2.drawBackground(graphics);
        SkyBackground2.drawClouds(graphics);
        for (int i = 0; i <= GameState.width; i += 32) {
            graphics.drawImage(GameCanvas.groundTile, i, GameState.height - 62, 0);
        }
        // Centres the grid horizontally, and vertically together with 70 extra pixels for the text
        // below it; the shift by 1 halves each gap.
        int x = GameCanvas2.screenWidth - itemGrid.gridWidth >> 1;
        int y = GameCanvas2.screenHeight - (itemGrid.viewHeight + 70) >> 1;
        ShopScreen2.drawTile((byte)0, x - 5, y - 15, graphics);
        ShopScreen2.drawMoney(x - 5, y + 114, graphics);
        ShopScreen2.drawItemGrid(itemGrid, x, y, graphics);
        this.priceText = !ShopScreen2.getSelectedItem().free ? "Giá: " + ShopScreen2.getSelectedItem().price + "~ / 1 Cái" : "Giá: Miễn phí";
        TextRenderer.normal.drawString(graphics, this.priceText, x + 4, y + 84, TextRenderer.LEFT);
        TextRenderer.normal.drawString(graphics, ShopScreen2.getSelectedItem().quantity > 0 ? new StringBuffer("Đang có: ").append(ShopScreen2.getSelectedItem().quantity).append(" Cái").toString() : "", x + 4, y + 98, TextRenderer.LEFT);
        // The popup is centred on the screen. Its two arrows sit either side of the quantity and
        // shift by up to 2 pixels as GameState.frame advances.
        if (this.buying) {
            // quantity popup
            int cursor = itemGrid.cursor;
            int boxX = GameCanvas2.screenWidth - simpleBarImage.getWidth() >> 1;
            int boxY = GameCanvas2.screenHeight - simpleBarImage.getHeight() >> 1;
            graphics.drawImage(simpleBarImage, boxX, boxY, 0);
            TextRenderer.normal.drawString(graphics, "Bạn sẽ mua bao nhiêu ?", GameState.centerX, boxY + 7, TextRenderer.CENTER);
            ShopScreen2.getItem(cursor).draw(graphics, boxX + 20, boxY + 25);
            TextRenderer.normal.drawString(graphics, new StringBuffer(String.valueOf(buyCount)).append(" Cái").toString(), boxX + 70, boxY + 25, TextRenderer.LEFT);
            TextRenderer.normal.drawString(graphics, new StringBuffer("Giá tiền: ").append(buyCount * ShopScreen2.getItem(cursor).price).append("~").toString(), GameState.centerX, boxY + 52, TextRenderer.CENTER);
            graphics.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT270, boxX + 45 + GameState.frame % 3, boxY + 27, 0);
            graphics.drawRegion(GameCanvas.icons[7], 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT90, boxX + 115 - GameState.frame % 3, boxY + 27, 0);
        }
        // The seller is placed 56 pixels from the right edge and 87 from the bottom.
        int sellerX = GameCanvas2.screenWidth - 56;
        int sellerY = GameCanvas2.screenHeight - 87;
        graphics.drawImage(sellerImage, sellerX, sellerY, 0);
        super.render(graphics);
    }

    /**
     * Draws any ScrollList at (x, y): every cell's item, a frame behind the selected cell, and the
     * owned count near the cell's lower right when that count is not negative. Cells fill row by
     * row, cellStride apart. The counts for entries 0 and 1 are forced to -1, so those cells never
     * show a number; items needs at least two entries.
     */
    public static void drawItemGrid(ScrollList grid, int x, int y, Graphics graphics) {
        graphics.drawImage(itemBarImage, x - 5, y - 2, 0);
        int[] counts = new int[items.size()];
        for (int i = 0; i < items.size(); ++i) {
            counts[i] = ShopScreen2.getItem(i).quantity;
            counts[0] = -1;
            counts[1] = -1;
        }
        // A scrollable grid is clipped to its own area, cleared to black, and drawn with the
        // origin moved up by scrollOffset; after the cells, the shift is undone and the clip is
        // reset to the full screen.
        if (grid.enabled) {
            graphics.setClip(x, y, grid.gridWidth, grid.viewHeight);
            graphics.setColor(0);
            graphics.fillRect(x, y, grid.gridWidth, grid.viewHeight);
            graphics.translate(0, -ScrollList.scrollOffset);
        }
        int row = 0;
        int column = 0;
        // the selection frame blinks between white and black
        graphics.setColor(GameState.frame % 5 > 2 ? 0xFFFFFF : 0);
        for (int i = 0; i < grid.itemCount; ++i) {
            int cellX = x + column * grid.cellStride + grid.halfPadding;
            int cellY = y + row * grid.cellStride + grid.halfPadding;
            if (grid.cursor == i) {
                graphics.fillRect(cellX - 1, cellY - 1, grid.cellSize + grid.halfPadding, grid.cellSize + grid.halfPadding);
            }
            Item.drawItemIcon(graphics, grid.items[i], cellX, cellY);
            if (!(counts[i] < 0 || i > counts.length - 1)) {
                TextRenderer.small.drawString(graphics, String.valueOf(counts[i]), cellX + 9, cellY + 10, TextRenderer.LEFT);
            }
            // Wraps to the next row after the last column. Example: with 4 columns, cell 5 lands
            // in row 1, column 1.
            if (++column > grid.columns - 1) {
                column = 0;
                ++row;
            }
        }
        if (grid.enabled) {
            graphics.translate(0, ScrollList.scrollOffset);
            graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        }
        // Drawn after the translate has been undone, so the description stays in place while the
        // grid scrolls.
        TextRenderer.normal.drawString(graphics, ShopScreen2.getItem(grid.cursor).name, x + 4, y + 69, TextRenderer.LEFT);
    }

    /**
     * 0 draws the shop tile and 1 the bag tile; any other value draws nothing.
     */
    public static void drawTile(byte kind, int x, int y, Graphics graphics) {
        if (kind == 0) {
            graphics.drawImage(shopTileImage, x, y, 0);
        } else if (kind == 1) {
            graphics.drawImage(bagTileImage, x, y, 0);
        }
    }

    public static void drawMoney(int x, int y, Graphics graphics) {
        graphics.drawImage(moneyBarImage, x, y, 0);
        // The balance is drawn with a ~ prefix, at a 7, 5 offset inside the bar.
        TextRenderer.normal.drawString(graphics, new StringBuffer().append("~").append(MidletHost.player.money).toString(), x + 7, y + 5, TextRenderer.LEFT);
    }

    /**
     * Does the same work as the static initializer: it loads the images again and starts a new
     * empty items Vector.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ho");
        itemBarImage = TrigMath.loadImage("/gui/itembar.png");
        shopTileImage = TrigMath.loadImage("/gui/shoptile.png");
        bagTileImage = TrigMath.loadImage("/gui/trangbitile.png");
        moneyBarImage = TrigMath.loadImage("/gui/tienbar.png");
        TrigMath.loadImage("/gui/soluongbar.png");
        simpleBarImage = TrigMath.loadImage("/gui/simplebar.png");
        sellerImage = TrigMath.loadImage("/gui/seller.png");
        items = new Vector();
    }

    /**
     * Sets every static reference to null and the counters to zero; until staticClinitSuperClone
     * and setItems run again, any code that reads items or itemGrid throws.
     */
    public static void staticSuperCleaningRoutine() {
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
}
