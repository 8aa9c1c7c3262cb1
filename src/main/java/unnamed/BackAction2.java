/*
 * Calls back on the MainMenuScreen it was built with; each instance is tied to that one screen for
 * its whole life.
 */
package unnamed;

import multime.MultiME;

final class BackAction2 implements Action2 {
    private MainMenuScreen screen;

    BackAction2(MainMenuScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        screen.executeSelected();
    }

    static {
        MultiME.classLoaded("da");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("da");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
