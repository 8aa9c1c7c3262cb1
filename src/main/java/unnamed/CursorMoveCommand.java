/*
 * Command whose cases run in order, and only the first that applies takes effect: close the item
 * picker, else close the character picker, else move to the next map.
 */
package unnamed;

import multime.MultiME;

final class CursorMoveCommand
implements Action2 {
    private GameCanvas room;

    static {
        MultiME.classLoaded("hw");
    }

    CursorMoveCommand(GameCanvas room) {
        this.room = room;
    }

    @Override
    public final void execute() {
        if (GameCanvas.isChoosingItem(this.room)) {
            GameCanvas.setChoosingItem(this.room, false);
            return;
        }
        if (GameCanvas.isChoosingCharacter(this.room)) {
            GameCanvas.setChoosingCharacter(this.room, false);
            this.room.characterPicker.close();
            return;
        }
        // The map index wraps around: with 3 maps it goes 0, 1, 2, 0.
        if (this.room.selectedMap < GameCanvas.getMapCount(this.room) - 1) {
            ++this.room.selectedMap;
            return;
        }
        this.room.selectedMap = 0;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
