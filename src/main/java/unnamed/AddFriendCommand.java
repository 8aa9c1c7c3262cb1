/*
 * Command that asks the server to add the target player as a friend and shows a notice with that
 * player's name; nothing else changes locally.
 */
package unnamed;

import multime.MultiME;

final class AddFriendCommand
implements Action2 {
    private final PlayerInfo target;

    static {
        MultiME.classLoaded("hp");
    }

    AddFriendCommand(GameCanvas canvas, PlayerInfo target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        PacketSender.getInstance().addFriend(this.target.id);
        GameState.showWaiting(new StringBuffer("Đang thêm ").append(this.target.name).toString());
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
