/*
 * Closes the current dialog through GameState; the screen argument is ignored, so every instance
 * behaves the same.
 */
package unnamed;

import multime.MultiME;

final class ContinueAction implements Action2 {
    ContinueAction(MainMenuScreen screen) {
    }

    public final void execute() {
        GameState.closeDialog();
    }

    static {
        MultiME.classLoaded("dc");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
