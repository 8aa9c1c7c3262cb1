/*
 * Opens a text input dialog addressed to the sender of the selected chat entry, unless the send
 * cooldown is still running.
 */
package unnamed;

import multime.MultiME;

final class ReplyAction2 implements Action2 {

    private ChatList list;

    static {
        MultiME.classLoaded("jb");
    }

    ReplyAction2(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        // An out-of-range selection, including -1, does nothing.
        if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()) {
            // A positive GameState.sendCooldown shows a wait message instead of opening the
            // dialog.
            if (GameState.sendCooldown > 0) {
                GameState.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
                return;
            }

            ChatMessage message = (ChatMessage) list.items.elementAt(list.selectedIndex);
            // Both tasks get the same list, so the entered text can be tied back to the selected
            // entry.
            GameState.inputDialog.show(new StringBuffer("Gửi đến ").append(message.senderName).append(":").toString(),
                    new ChatSendTask(list), new RefreshTask(list), InputField.TEXT);
            GameState.activeDialog = GameState.inputDialog;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
