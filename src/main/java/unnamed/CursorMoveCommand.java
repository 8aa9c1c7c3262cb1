/*
 * Command whose cases run in order, and only the first that applies takes effect: clear the busy
 * flag, else stop scrolling and close the menu, else move the cursor forward.
 */
package unnamed;

import multime.MultiME;

final class CursorMoveCommand
implements Action2 {
    private GameCanvas game;

    static {
        MultiME.classLoaded("hw");
    }

    CursorMoveCommand(GameCanvas gameCanvas3) {
        this.game = gameCanvas3;
    }

    @Override
    public final void execute() {
        if (GameCanvas.isChoosingItem(this.game)) {
            GameCanvas.setChoosingItem(this.game, false);
            return;
        }
        if (GameCanvas.isChoosingAction(this.game)) {
            GameCanvas.setChoosingAction(this.game, false);
            this.game.actionMenu.close();
            return;
        }
        // The cursor wraps around: with 3 positions it goes 0, 1, 2, 0.
        if (this.game.selectedMap < GameCanvas.getMapCount(this.game) - 1) {
            ++this.game.selectedMap;
            return;
        }
        this.game.selectedMap = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
