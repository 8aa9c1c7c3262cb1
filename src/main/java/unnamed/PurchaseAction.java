/*
 * Has two roles in the shop. While a buy prompt is open, it only leaves buying mode. Otherwise, if
 * the total price is positive, it packs every item with a selected count into one message and
 * sends it. Every run that is not leaving buying mode ends on the main menu.
 */
package unnamed;

import multime.MultiME;

final class PurchaseAction implements Action2 {
	
	private ShopScreen owner;

	static {
		MultiME.classLoaded("eb");
	}
	
	PurchaseAction(ShopScreen owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		if (owner.buying) {
			owner.buying = false;
			return;
		}
		if (ShopScreen.totalPrice > 0) {
			// Both arrays are sized for every item, but only the first count entries are filled
			// and sent.
			int count = 0;
			byte[] itemIds = new byte[ShopScreen.items.size()];
			byte[] itemCounts = new byte[ShopScreen.items.size()];
			for (int i = 0; i < ShopScreen.items.size(); i++) {
				if (ShopScreen.getItem(i).boughtCount > 0) {
					itemIds[count] = ShopScreen.getItem(i).id;
					itemCounts[count] = ShopScreen.getItem(i).boughtCount;
					count++;
				}
			}
			if (count > 0) {
				ServerMessenger messenger = ServerMessenger.getInstance();
				// Message body: a count byte, then an id byte and a quantity byte per entry. A
				// write failure is swallowed and the message is still sent.
				byte total = (byte) count;
				Packet msg = new Packet(72);
				try {
					msg.output().writeByte(total);
					for (int i = 0; i < total; i++) {
						msg.output().writeByte(itemIds[i]);
						msg.output().writeByte(itemCounts[i]);
					}
				} catch (Exception e) {
				}
				messenger.connection.send(msg);
				GameState.closeDialog();
			}
		}
		GameState.mainMenu.show();
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("eb");
    }

    public static void staticSuperCleaningRoutine() {
    }
	
}
