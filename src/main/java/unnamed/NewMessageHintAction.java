/*
 * Shows a fixed Vietnamese hint telling the user to compose new messages from the friends section;
 * the list given to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class NewMessageHintAction implements Action2 {
    NewMessageHintAction(ChatList list) {
    }

    public final void execute() {
        GameState.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
    }

    static {
        MultiME.classLoaded("cr");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
