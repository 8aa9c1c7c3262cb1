/*
 * Command that only closes the open menu; the canvas passed to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class hq
implements Command {
    static {
        MultiME.classLoaded("hq");
    }

    hq(GameCanvas3 canvas) {
    }

    @Override
    public final void execute() {
        Display.closeMenu();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
