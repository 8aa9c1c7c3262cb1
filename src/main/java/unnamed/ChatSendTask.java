package unnamed;

import multime.MultiME;

/**
 * Sends the typed text as a chat message to the selected conversation.
 */

final class ChatSendTask implements Command {
    private ListState owner;

    static {
        MultiME.classLoaded("ji");
    }

    ChatSendTask(ListState state) {
        this.owner = state;
    }

    public final void send() {
        final ChatMessage selected =
                (ChatMessage) this.owner.messages.elementAt(this.owner.selectedIndex);

        final String text = Display.chatInputScreen.textField.getText();
        if (text.length() == 0)
            return;

        PacketSender.getInstance()
                    .sendNamedValue(selected.status, text);

        selected.unread = true;
        Display.showAlert("Đã gửi tin nhắn");
        Display.statusTimer = 100;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ji");
    }

    public static void staticSuperCleaningRoutine() {}
}
