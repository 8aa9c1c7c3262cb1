package unnamed;

import multime.MultiME;

final class ReplyAction2 implements Command {

    private ListState list;

    static {
        MultiME.classLoaded("jb");
    }

    ReplyAction2(ListState list) {
        this.list = list;
    }

    public final void run() {
        ListState list;
        if ((list = this.list).selectedIndex >= 0 && list.selectedIndex < list.items.size()) {
            if (Display.sendCooldown > 0) {
                Display.showAlert("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
                return;
            }

            ChatMessage message = (ChatMessage) list.items.elementAt(list.selectedIndex);
            Display.inputDialog.show(new StringBuffer("Gửi đến ").append(message.recipient).append(":").toString(),
                    new ChatSendTask(list), new RefreshTask(list), 0);
            Display.activeDialog = Display.inputDialog;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
