/*
 * Two-press buy command for the selected shop item. The first press enters buying mode and presets
 * a quantity; the second press sends the purchase through owner.buy.
 */
package unnamed;

import multime.MultiME;

final class ItemFillAction
    implements Command
{

    private ShopScreen2 owner;

    static
    {
        MultiME.classLoaded("ju");
    }

    ItemFillAction(ShopScreen2 owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        // Locked items are ignored, and a full item (amount 99) gets a message instead.
        if (!owner.buying) {
            if (owner.buying || ShopScreen2.getSelectedItem().locked)
                return;
            ShopScreen2.getSelectedItem();
            if (ShopScreen2.getSelectedItem().amount < 99) {
                owner.buying = true;
                // The quantity is one pack, capped so stock never passes 99: amount 95 with
                // packSize 10 gives 4.
                if (99 - ShopScreen2.getSelectedItem().amount < ShopScreen2.getSelectedItem().packSize)
                {
                    ShopScreen2.quantity = 99 - ShopScreen2.getSelectedItem().amount;
                    return;
                } else {
                    ShopScreen2.quantity = ShopScreen2.getSelectedItem().packSize;
                    return;
                }
            } else {
                Display.showMessage("Item này đã đầy.");
                return;
            }
        } else {
            // quantity is cast to byte before being passed to buy.
            owner.buy(ShopScreen2.getSelectedItem().id,
                    (byte)ShopScreen2.quantity);
            return;
        }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ju");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
