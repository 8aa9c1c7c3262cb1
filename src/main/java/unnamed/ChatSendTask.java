/*
 * Action that sends the text typed in the shared input dialog as a private message to the sender
 * of the selected chat entry, then marks that entry replied, shows a sent notice and starts a send
 * cooldown of 100.
 */
package unnamed;

import multime.MultiME;

/**
 * Sends the typed text as a chat message to the selected conversation.
 */

final class ChatSendTask implements Action2 {
    private ChatList owner;

    static {
        MultiME.classLoaded("ji");
    }

    ChatSendTask(ChatList list) {
        this.owner = list;
    }

    public final void execute() {
        // Nothing is sent without a selection or with empty text, and in those cases the entry
        // stays unreplied.
        if (this.owner.getSelected() == null)
            return;

        final ChatMessage selected =
                (ChatMessage) this.owner.items.elementAt(this.owner.selectedIndex);

        final String text = GameState.inputDialog.textField.getText();
        if (text.length() == 0)
            return;

        PacketSender.getInstance()
                    .sendPrivateMessage(selected.senderId, text);

        selected.replied = true;
        GameState.showMessage("Đã gửi tin nhắn");
        GameState.sendCooldown = 100;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ji");
    }

    public static void staticSuperCleaningRoutine() {}
}
