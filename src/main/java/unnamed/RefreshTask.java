/*
 * Action that only closes the current dialog; the chat list given to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

/**
 * Command that closes the current dialog.
 */

final class RefreshTask implements Action2 {

    static {
        MultiME.classLoaded("jk");
    }

    RefreshTask(ChatList list) {}

    public final void execute() {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jk");
    }

    public static void staticSuperCleaningRoutine() {}
}
