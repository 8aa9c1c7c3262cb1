/*
 * Command that only closes the open dialog; the canvas passed to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class CloseDialogCommand2
implements Action2 {
    static {
        MultiME.classLoaded("hq");
    }

    CloseDialogCommand2(GameCanvas canvas) {
    }

    @Override
    public final void execute() {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
