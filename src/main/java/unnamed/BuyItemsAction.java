/*
 * Confirm command for the shop. While a quantity is being picked, it only leaves buying mode.
 * Otherwise it sends every item with a positive buyCount in one purchase packet and returns to the
 * main menu.
 */
package unnamed;

import multime.MultiME;

final class BuyItemsAction implements Action2
{

    private ShopScreen owner;

    static
    {
        MultiME.classLoaded("jx");
    }

    BuyItemsAction(ShopScreen owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        Packet msg;
        if (owner.buying) {
            owner.buying = false;
            return;
        }
        // When the total price is not positive, nothing is sent, but the main menu is still shown.
        if (ShopScreen.totalPrice > 0) {
            int nItems = 0;
            // The arrays are sized to the whole item list, so they always fit; only the first
            // nItems slots are filled. Example: buy counts 2, 0, 1 for items A, B, C give ids A, C
            // and counts 2, 1.
            byte itemIds[] = new byte[ShopScreen.items.size()];
            byte itemCounts[] = new byte[ShopScreen.items.size()];
            for (int i = 0; i < ShopScreen.items.size(); i++)
            {
                if (ShopScreen.getItem(i).boughtCount > 0) {
                    itemIds[nItems] = ShopScreen.getItem(i).id;
                    itemCounts[nItems] = ShopScreen.getItem(i).boughtCount;
                    nItems++;
                }
            }
            if (nItems > 0) {
                PacketSender sender = PacketSender.getInstance();
                byte count = (byte) nItems;
                msg = new Packet(72);
                try {
                    // Payload layout: one count byte, then an id byte and a count byte for each
                    // item.
                    msg.output().writeByte(count);
                    for (int i = 0; i < count; i++) {
                        msg.output().writeByte(itemIds[i]);
                        msg.output().writeByte(itemCounts[i]);
                    }

                } catch (Exception ex) { }
                // A write failure is swallowed, and the packet is still sent with whatever was
                // written.
                sender.connection.send(msg);
                GameState.closeDialog();
            }
        }
        GameState.mainMenu.show();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
