/*
 * Empties every item of a ChatList in one call; unlike single deletion it leaves scrollMax and the
 * selected index untouched, so both may refer past the end.
 */
package unnamed;

import multime.MultiME;

final class ClearListAction implements Action2 {
    private ChatList list;

    ClearListAction(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        list.items.removeAllElements();
    }

    static {
        MultiME.classLoaded("cq");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
