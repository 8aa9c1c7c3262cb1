package unnamed;

import multime.MultiME;

final class ContactAddAction implements Command {

    private ListState list;

    static {
        MultiME.classLoaded("ja");
    }

    ContactAddAction(ListState list) {
        this.list = list;
    }

    public final void run() {
        ListState list = this.list;
        ChatMessage message;
        // only for a valid selection that is not the player's own entry
        if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()
                && (message = (ChatMessage) list.items.elementAt(list.selectedIndex)).status != MidletHost.connection.id) {
            PacketSender.getInstance().sendScore(message.status);
            Display.showWaiting("Đang thêm...");
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ja");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
