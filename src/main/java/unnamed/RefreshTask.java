package unnamed;

import multime.MultiME;

/**
 * Command that closes the current dialog.
 */

final class RefreshTask implements Command {

    static {
        MultiME.classLoaded("jk");
    }

    RefreshTask(ListState state) {}

    public final void send() {
        Display.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jk");
    }

    public static void staticSuperCleaningRoutine() {}
}
