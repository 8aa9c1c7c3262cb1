/*
 * Ends the application by telling the MIDlet it is destroyed; nothing else runs first, and the
 * screen argument is not stored.
 */
package unnamed;

import multime.MultiME;

final class QuitAction implements Action2 {
    QuitAction(MainMenuScreen screen) {
    }

    public final void execute() {
        MidletHost.instance.notifyDestroyed();
    }

    static {
        MultiME.classLoaded("dd");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
