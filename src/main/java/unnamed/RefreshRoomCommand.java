/*
 * Command that holds one GameCanvas3 and, when run, passes it to the static GameCanvas3.refresh.
 */
package unnamed;

import multime.MultiME;

final class RefreshRoomCommand
implements Action2 {
    private GameCanvas game;

    static {
        MultiME.classLoaded("hs");
    }

    RefreshRoomCommand(GameCanvas gameCanvas3) {
        this.game = gameCanvas3;
    }

    @Override
    public final void execute() {
        GameCanvas.refresh(this.game);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
