/*
 * Command bound to one MenuItem2; running it passes the item to the static MenuItem2.toggle
 * instead of calling a method on the item.
 */
package unnamed;

import multime.MultiME;

final class ToggleMenuItemAction
implements Action2 {
    private MenuItem2 owner;

    static {
        MultiME.classLoaded("hl");
    }

    ToggleMenuItemAction(MenuItem2 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        MenuItem2.toggle(this.owner);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
