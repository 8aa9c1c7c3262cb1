/*
 * Closes the current dialog when run; the ChatList given to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class CloseCommand implements Action2 {

    static {
        MultiME.classLoaded("iz");
    }

    CloseCommand(ChatList list) {
    }

    public final void execute() {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("iz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
