/*
 * Command bound to one MenuItem2; running it calls select() on that item.
 */
package unnamed;

import multime.MultiME;

final class SelectMenuItemAction
implements Action2 {
    private MenuItem2 owner;

    static {
        MultiME.classLoaded("hk");
    }

    SelectMenuItemAction(MenuItem2 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.select();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
