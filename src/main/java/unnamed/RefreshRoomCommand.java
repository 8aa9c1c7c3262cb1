/*
 * Command that takes any dialog down and shows the room page again.
 */
package unnamed;

import multime.MultiME;

final class RefreshRoomCommand
implements Action2 {
    private GameCanvas room;

    static {
        MultiME.classLoaded("hs");
    }

    RefreshRoomCommand(GameCanvas room) {
        this.room = room;
    }

    @Override
    public final void execute() {
        GameCanvas.refresh(this.room);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
