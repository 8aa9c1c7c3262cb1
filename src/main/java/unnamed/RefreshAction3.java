/*
 * Puts the highlight and the view of the ChatList it was built with back at the top.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction3 implements Action2 {
    private ChatList list;

    RefreshAction3(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        list.refresh();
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
