/*
 * Command that only closes the open dialog; the canvas passed to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class CloseDialogCommand
implements Action2 {
    static {
        MultiME.classLoaded("hf");
    }

    CloseDialogCommand(GameCanvas canvas) {
    }

    @Override
    public final void execute() {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
