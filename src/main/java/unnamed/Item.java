/*
 * Item model and icon drawing: static tables indexed by item type 0 to 13 supply each item's name,
 * price and carry limit, and all drawing reads 16x16 icons from one sheet loaded at class init.
 * drawItemIcon and draw draw one icon, while drawGrid lays out a list of types in rows with a
 * blinking highlight on the selected cell. staticClinitSuperClone repeats the static initializer,
 * and staticSuperCleaningRoutine clears the tables except names.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class Item {
  private static Image itemSheet;
  public static String[] names;
  private static byte[] maxCounts;
  /**
   * Types 0 and 1 get no price here, so they keep the default 0.
   */
  private static byte[] prices;
  public byte id;
  public String name;
  public byte quantity;
  public short duration;
  public byte level;
  public byte uses;
  public byte price;
  public byte maxCarry;
  public boolean notEquippable;
  public boolean free;
  /**
   * Amount bought in the shop since it was last opened; sent to the server when the shop closes.
   */
  public byte boughtCount;
  /**
   * Number of room item slots holding this item, counted by ShopScreen.markSlots.
   */
  public byte equippedCount;
  /**
   * Amount the shop's quantity dialog starts at and steps by.
   */
  public byte buyStep;
  private static int spacing;
  /**
   * Number of cells per grid row before drawGrid wraps to the next row; 3 by default.
   */
  static int columns;

  // icons are 16x16 rows on the sheet, starting at the third row
  public static void drawItemIcon(Graphics g, int type, int x, int y) {
    g.drawRegion(itemSheet, 0, type + 2 << 4, 16, 16, 0, x, y, 0);
  }

  public final void draw(Graphics g, int x, int y) {
    g.drawRegion(itemSheet, 0, this.id + 2 << 4, 16, 16, 0, x, y, 0);
  }

  public static void drawGrid(Graphics g, int[] types, int selected, int left, int top) {
    int column = 0;
    int row = 0;

    for(int index = 0; index < types.length; ++index) {
      int cellX = left + column * (16 + spacing);
      // Cells step by 16 plus spacing, so with spacing 2 and 3 columns, index 4 lands at (left +
      // 18, top + 18).
      int cellY = top + row * (16 + spacing);
      if (selected >= 0 && index == selected) {
        // The colour alternates with the tick: one colour when tick % 5 is 3 or 4, the other for 0
        // to 2.
        g.setColor(GameState.frame % 5 > 2 ? 0xFFFF00 : 0xFF0000);
        // The highlight is 18x18 and starts spacing / 2 = 1 pixel up and left of the icon, framing
        // it.
        g.fillRect(cellX - spacing / 2, cellY - spacing / 2, 16 + spacing, 16 + spacing);
      }

      g.drawRegion(itemSheet, 0, types[index] + 2 << 4, 16, 16, 0, cellX, cellY, 0);
      ++column;
      if (column > columns - 1) {
        column = 0;
        ++row;
      }
    }

  }

  public Item(byte type, byte quantity, short duration) {
    this.id = type;
    this.quantity = quantity;
    this.level = 0;
    this.uses = 0;
    this.duration = duration;
    // The type is used directly as an index, so a type outside 0 to 13 throws
    // ArrayIndexOutOfBoundsException.
    this.name = names[type];
    this.price = prices[type];
    this.maxCarry = maxCounts[type];
    this.buyStep = 1;
    switch(this.id) {
      case 0:
        this.free = true;
        // Types 0 and 1 are marked free and get quantity 99 whatever value was passed.
        this.quantity = 99;
        break;
      case 1:
        this.free = true;
        this.quantity = 99;
        break;
      case 11:
        this.notEquippable = true;
        break;
      case 12:
        this.notEquippable = true;
        break;
      case 13:
        this.notEquippable = true;
        break;
      default:
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("n");
    itemSheet = GameMath.loadImage("/gui/item.png");
    names = new String[]{"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình", "Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện", "HP đồng đội", "Khỉ đột", "Túi đựng item 1", "Túi đựng item 2"};
    maxCounts = new byte[]{2, 99, 1, 1, 1, 1, 1, 1, 1, 1, 1, -1, -1, -1};
    prices = new byte[14];
    prices[2] = 30;
    prices[3] = 20;
    prices[4] = 20;
    prices[5] = 20;
    prices[6] = 30;
    prices[7] = 10;
    prices[8] = 10;
    prices[9] = 30;
    prices[10] = 30;
    prices[11] = 99;
    prices[12] = 99;
    prices[13] = 99;
    spacing = 2;
    columns = 3;
  }

  public static void staticSuperCleaningRoutine() {
    itemSheet = null;
    maxCounts = null;
    prices = null;
    spacing = 0;
    columns = 0;
  }

  static {
    MultiME.classLoaded("n");
    itemSheet = GameMath.loadImage("/gui/item.png");
    names = new String[]{"Phục hồi HP", "Teleport", "Bắn x2", "Di chuyển x2", "Tàng hình", "Ngưng gió", "Bom phá đất", "Lựu đạn", "Bom hủy diệt", "Tơ nhện", "HP đồng đội", "Khỉ đột", "Túi đựng item 1", "Túi đựng item 2"};
    maxCounts = new byte[]{2, 99, 1, 1, 1, 1, 1, 1, 1, 1, 1, -1, -1, -1};
    prices = new byte[14];
    prices[2] = 30;
    prices[3] = 20;
    prices[4] = 20;
    prices[5] = 20;
    prices[6] = 30;
    prices[7] = 10;
    prices[8] = 10;
    prices[9] = 30;
    prices[10] = 30;
    prices[11] = 99;
    prices[12] = 99;
    prices[13] = 99;
    spacing = 2;
    columns = 3;
  }
}
