/*
 * Sends the selected chat entry's user id to the server and shows a waiting message. It does
 * nothing when there is no valid selection or when the entry is the local player.
 */
package unnamed;

import multime.MultiME;

final class AddContactCommand implements Action2 {
    private ChatList chatList;

    static {
        MultiME.classLoaded("df");
    }

    AddContactCommand(ChatList list) {
        this.chatList = list;
    }

    public final void execute() {
        int index = chatList.selectedIndex;
        // The bounds check skips a negative or stale selection index, so elementAt is never called
        // out of range.
        if ((index >= 0) && (index < chatList.items.size())) {
            MessageInfo contact = (MessageInfo) chatList.items.elementAt(index);
            // No request is sent for the player's own entry.
            if (contact.userId != MidletHost.player.id) {
                ServerMessenger.getInstance().addFriend(contact.userId);
                GameState.showWaiting("\u0110ang th\u00eam...");
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("df");
    }

    public static void staticSuperCleaningRoutine() {}
}
