/*
 * Opens the shared input dialog for the selected chat entry. Its title carries the recipient's
 * name, ChatSendAction handles confirm and RefreshAction4 handles cancel, and the dialog becomes
 * the current dialog. If a send cooldown is still running, an alert is shown instead.
 */
package unnamed;

import multime.MultiME;

final class SendMessageCommand implements Action2 {
    private ChatList chatList;

    static {
        MultiME.classLoaded("dg");
    }

    SendMessageCommand(ChatList list) {
        this.chatList = list;
    }

    public final void execute() {
        if ((chatList.selectedIndex >= 0) && (chatList.selectedIndex < chatList.items.size())) {
            // The cooldown check runs before the dialog opens, so nothing is composed while
            // GameState.sendCooldown is positive.
            if (GameState.sendCooldown > 0) {
                GameState.showMessage("B\u1ea1n v\u1eeba g\u1eedi tin. Xin ch\u1edd gi\u00e2y l\u00e1t \u0111\u1ec3 c\u00f3 th\u1ec3 g\u1eedi th\u00eam m\u1ed9t tin n\u1eefa.");
                return;
            }
            MessageInfo recipient = (MessageInfo) chatList.items.elementAt(chatList.selectedIndex);
            PopupDialog dialog = GameState.inputDialog;
            String title = new StringBuffer("G\u1eedi \u0111\u1ebfn ").append(recipient.name).append(":").toString();
            dialog.show(title, new ChatSendAction(chatList), new RefreshAction4(chatList), InputField.TEXT);
            // Storing the dialog in GameState.activeDialog marks it as open; LoginScreen, for
            // example, stops passing keys to its fields while this is non-null.
            GameState.activeDialog = dialog;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dg");
    }

    public static void staticSuperCleaningRoutine() {}
}
