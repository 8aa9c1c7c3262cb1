/*
 * Command that holds one GameCanvas3 and, when run, passes it to the static GameCanvas3.refresh.
 */
package unnamed;

import multime.MultiME;

final class hs
implements Command {
    private GameCanvas3 game;

    static {
        MultiME.classLoaded("hs");
    }

    hs(GameCanvas3 gameCanvas3) {
        this.game = gameCanvas3;
    }

    @Override
    public final void execute() {
        GameCanvas3.refresh(this.game);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
