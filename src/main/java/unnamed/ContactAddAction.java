/*
 * Sends a friend request for the sender of the selected chat entry and shows a waiting message
 * while the contact is added.
 */
package unnamed;

import multime.MultiME;

final class ContactAddAction implements Action2 {

    /**
     * List whose current selection decides who is added.
     */
    private ChatList list;

    static {
        MultiME.classLoaded("ja");
    }

    ContactAddAction(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        ChatMessage message;
        // only for a valid selection that is not the player's own entry
        if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()
                && (message = (ChatMessage) list.items.elementAt(list.selectedIndex)).senderId != MidletHost.player.id) {
            // The request goes by senderId alone; the name is not sent.
            PacketSender.getInstance().addFriend(message.senderId);
            GameState.showWaiting("Đang thêm...");
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ja");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
