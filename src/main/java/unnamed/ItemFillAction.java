/*
 * Two-press buy command for the selected shop item. The first press enters buying mode and presets
 * a quantity; the second press sends the purchase through owner.buyItem.
 */
package unnamed;

import multime.MultiME;

final class ItemFillAction
    implements Action2
{

    private ShopScreen owner;

    static
    {
        MultiME.classLoaded("ju");
    }

    ItemFillAction(ShopScreen owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        // Free items are ignored, and a full item (amount 99) gets a message instead.
        if (!owner.buying) {
            if (owner.buying || ShopScreen.getSelectedItem().free)
                return;
            if (ShopScreen.getSelectedItem().quantity < 99) {
                owner.buying = true;
                // The quantity is one pack, capped so stock never passes 99: amount 95 with
                // buyStep 10 gives 4.
                if (99 - ShopScreen.getSelectedItem().quantity < ShopScreen.getSelectedItem().buyStep)
                {
                    ShopScreen.buyCount = 99 - ShopScreen.getSelectedItem().quantity;
                    return;
                } else {
                    ShopScreen.buyCount = ShopScreen.getSelectedItem().buyStep;
                    return;
                }
            } else {
                GameState.showMessage("Item này đã đầy.");
                return;
            }
        } else {
            // buyCount is cast to byte before being passed to buyItem.
            owner.buyItem(ShopScreen.getSelectedItem().id,
                    (byte)ShopScreen.buyCount);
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
