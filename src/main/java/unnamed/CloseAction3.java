/*
 * Closes the open dialog through GameState.closeDialog; the list argument is ignored, so chat
 * screens get the same behaviour as ContinueAction.
 */
package unnamed;

import multime.MultiME;

final class CloseAction3 implements Action2 {
    CloseAction3(ChatList list) {
    }

    public final void execute() {
        GameState.closeDialog();
    }

    static {
        MultiME.classLoaded("de");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("de");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
