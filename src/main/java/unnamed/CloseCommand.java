package unnamed;

import multime.MultiME;

final class CloseCommand implements Command {

    static {
        MultiME.classLoaded("iz");
    }

    CloseCommand(ListState list) {
    }

    public final void run() {
        Display.closeDialog();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("iz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
