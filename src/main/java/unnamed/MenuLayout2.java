/*
 * Popup menu layout. setItems takes a Vector of MenuItem and makes the box the widest label plus
 * 10 (at least 100) wide and 24 px per item plus 4 tall. It then positions the box, makes it
 * visible and selects the first entry.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class MenuLayout2 {	
	
	public Vector items;
	
	public boolean visible;
	
	public int x;
	
	public int y;
	
	private int width;
	
	private int height;
	
	public int selected;

	static {
		MultiME.classLoaded("ek");
	}

	public final void setItems(Vector items) {
		this.items = items;
		this.width = 0;
		this.height = 0;
		for (int i = 0; i < items.size(); i++) {
			MenuItem item = (MenuItem) items.elementAt(i);
			int stringWidth;
			if ((stringWidth = TextRenderer.normal.stringWidth(item.label)) > this.width) {
				this.width = stringWidth;
			}
			this.height += 24;
		}
		this.width += 10;
		if (this.width < 100) this.width = 100;
		this.height += 4;
		// Three items give a height of 76; on a 320-px screen x becomes (320 - 76) >> 1 = 122 and
		// y becomes 296.
		this.x = GameState.height - this.height >> 1;
		this.y = GameState.height - 24;
		this.visible = true;
		this.selected = 0;
	}

	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ek");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
