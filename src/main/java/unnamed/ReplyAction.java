/*
 * Opens the selected chat entry's text in the shared message box, offering reply and close, then
 * makes that box the active screen.
 */
package unnamed;

import multime.MultiME;

final class ReplyAction implements Action2 {
    private ChatList list;

    ReplyAction(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        // Does nothing without a valid selection, e.g. selected -1 or equal to the item count.
        if (list.selectedIndex < 0 || list.selectedIndex >= list.items.size()) {
            return;
        }

        // Items must be MessageInfo, or the cast throws ClassCastException.
        MessageInfo info = (MessageInfo) list.items.elementAt(list.selectedIndex);
        SendMessageCommand reply = new SendMessageCommand(list);
        // The same SendMessageCommand backs the labelled left item and the blank centre item, so
        // either one starts the reply.
        GameState.messageBox.show(info.message,
                new MenuItem("Trả lời", reply),
                new MenuItem("", reply),
                new MenuItem("Đóng", new CloseAction3(list)
                ));
        GameState.activeDialog = GameState.messageBox;
    }

    static {
        MultiME.classLoaded("cs");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
