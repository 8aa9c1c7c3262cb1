/*
 * Sends the input dialog's typed text as a private reply to the sender of the chat message
 * highlighted in the owning list. It then marks that message replied and starts a send cooldown.
 */
package unnamed;

import multime.MultiME;

final class ChatSendAction implements Action2 {
    private ChatList owner;

    static {
        MultiME.classLoaded("dn");
    }

    ChatSendAction(ChatList owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (this.owner.getSelected() == null) {
            return;
        }
        // The message is read by selectedIndex, while only getSelected is checked for null, so the
        // two must point at the same row.
        MessageInfo message = (MessageInfo)this.owner.items.elementAt(this.owner.selectedIndex);
        String text;
        if ((text = GameState.inputDialog.textField.getText()).length() == 0) {
            return;
        } else {
            // Empty text returns before anything is sent, so the cooldown only starts after a real
            // send.
            ServerMessenger.getInstance().sendPrivateMessage(message.userId, text);
            message.replied = true;
            GameState.showMessage("Đã gửi tin nhắn");
            GameState.sendCooldown = 100;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
