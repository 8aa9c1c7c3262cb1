/*
 * Sizes a pop-up list of MenuButton entries and resets it to the first entry, shown as active.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * Quan ly layout cua cac button trong menu.
 */
public final class MenuLayout3
{

    /**
     * Danh sach cac button tuong ung trong menu.
     */
    public Vector items;
    /**
     * Vi tri con tro (cursor).
     */
    public int cursor;
    /**
     * Toa do y cua menu.
     */
    public int offsetX;
    public int offsetY;
    private int width;
    private int height;
    /**
     * Trang thai hien thi cua menu.
     */
    public boolean active;

    static
    {
        MultiME.classLoaded("kg");
    }

    /**
     * Every element must be a MenuButton, or the cast throws. Width is the widest label plus 10,
     * with a minimum of 100; height is 24 per entry plus 4. Example: three entries with a widest
     * label of 70 give width 100 and height 76.
     */
    public void setItems(Vector items)
    {
        this.items = items;
        width = 0;
        height = 0;
        for (int i = 0; i < items.size(); i++) {
            int w;
            MenuButton item = (MenuButton) items.elementAt(i);
            if ((w = TextRenderer.normal.stringWidth(item.label)) > width)
                width = w;
            height += 24;
        }

        width += 10;
        if (width < 100)
            width = 100;
        height += 4;
        offsetX = (GameState.height - height) >> 1;
        // offsetY places the menu 24 pixels above the bottom of the screen.
        offsetY = GameState.height - 24;

        active = true;
        cursor = 0;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kg");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
