/*
 * Menu action that closes the current dialog; the chat list passed to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction4 implements Action2 {
    static {
        MultiME.classLoaded("dp");
    }

    RefreshAction4(ChatList chatList) {
    }

    public final void execute() {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
