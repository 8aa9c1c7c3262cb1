/*
 * Buys the shop's selected item in two presses. The first run enters buying mode, with a count
 * limited so the owned total stays at most 99; a run while buying sends that count through the
 * shop's buyItem. Free items are ignored.
 */
package unnamed;

import multime.MultiME;

final class BuyItemAction implements Action2 {
	
	private ShopScreen owner;

	static {
		MultiME.classLoaded("dz");
	}
	
	BuyItemAction(ShopScreen owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		if (!owner.buying) {
			if (!owner.buying && !ShopScreen.getSelectedItem().free) {
				// At 99 or more, only a message that the item is full appears, and buying mode
				// stays off.
				if (ShopScreen.getSelectedItem().quantity >= 99) {
					GameState.showMessage("Item này đã đầy.");
				}
				else {
					owner.buying = true;
					// Never let the total owned go above 99.
					if (99 - ShopScreen.getSelectedItem().quantity < ShopScreen.getSelectedItem().buyStep) {
						// With 95 owned and a buyStep of 10, buyCount becomes 4.
						ShopScreen.buyCount = 99 - ShopScreen.getSelectedItem().quantity;
					}
					else {
						ShopScreen.buyCount = ShopScreen.getSelectedItem().buyStep;
					}
				}
			}
		}
		else {
			owner.buyItem(ShopScreen.getSelectedItem().id, (byte) ShopScreen.buyCount);
		}
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("dz");
    }

    public static void staticSuperCleaningRoutine() {
    }        
	
}
