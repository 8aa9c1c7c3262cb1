/*
 * Works out the size and screen position of a popup menu of MenuButton items from their label
 * widths and the screen height.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class ListLayout {

    public Vector items;
    public int gap;
    public int top;
    public int bottom;
    public int itemWidth;
    public int scrollOffset;
    public int height;
    public boolean visible;

    static {
        MultiME.classLoaded("je");
    }

    // Sizes the menu to its widest item (at least 100) and places it above the bottom bar.
    public final void setItems(Vector items, int index) {
        this.items = items;
        this.itemWidth = 0;
        this.height = 0;

        for (int i = 0; i < items.size(); ++i) {
            MenuButton button = (MenuButton) items.elementAt(i);
            int width;
            if ((width = TextRenderer.label.stringWidth(button.label)) > this.itemWidth) {
                this.itemWidth = width;
            }

            // Each item adds one text line, so three items give 3 * lineHeight, plus 4 px of
            // padding added after the loop.
            this.height += GameCanvas2.lineHeight;
        }

        // 10 px of padding goes on before the 100 px minimum applies, so a 60 px label gives 100
        // and a 120 px label gives 130.
        this.itemWidth += 10;
        if (this.itemWidth < 100) {
            this.itemWidth = 100;
        }

        this.height += 4;
        this.gap = 2;
        // Leaves 21 px under the menu for the bottom bar; screen height 320 and menu height 64
        // give top 235.
        this.top = GameState.height - 21 - this.height;
        this.bottom = GameState.height - GameCanvas2.lineHeight;
        this.visible = true;
        // Resets scrolling so a reused layout starts at its first item.
        this.scrollOffset = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("je");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
