/*
 * Sizes and places a popup menu anchored near the bottom of the screen. Its width follows the
 * widest item label plus padding, and its height is one line per item. Calling setItems also shows
 * the menu and resets scrolling.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class MenuLayout {
    public boolean visible;
    public Vector items;
    public int scrollOffset;
    public int rowHeight;
    public int top;
    public int itemWidth;
    public int height;
    public int bottom;

    static {
        MultiME.classLoaded("dj");
    }

    public final void setItems(Vector items, int value) {
        this.items = items;
        this.itemWidth = 0;
        this.height = 0;

        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            int width = TextRenderer.label.stringWidth(item.label);

            if (width > this.itemWidth) {
                this.itemWidth = width;
            }

            this.height += GameCanvas2.lineHeight;
        }

        // Example: a widest label of 70 pixels gives 80, which is then raised to the 100-pixel
        // minimum; a 120-pixel label gives 130.
        this.itemWidth += 10;
        if (this.itemWidth < 100) {
            this.itemWidth = 100;
        }

        this.height += 4;
        this.rowHeight = 2;
        // The top is GameState.height minus 21 minus the total height, so the menu's lower edge sits
        // 21 pixels above the screen bottom.
        this.top = GameState.height - 21 - this.height;
        this.bottom = GameState.height - GameCanvas2.lineHeight;
        this.visible = true;
        this.scrollOffset = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dj");
    }

    public static void staticSuperCleaningRoutine() {}
}
