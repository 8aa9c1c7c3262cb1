/*
 * Asks the ChatList's scroller to refresh; the action keeps the list it was built with and reads
 * its scroller field each time it runs.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction3 implements Action2 {
    private ChatList list;

    RefreshAction3(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        list.scroller.refresh();
    }

    static {
        MultiME.classLoaded("cu");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
