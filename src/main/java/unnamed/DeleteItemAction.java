/*
 * Removes the selected entry from a ChatList's items and recomputes the list's scroll limit; the
 * selected index itself is left unchanged.
 */
package unnamed;

import multime.MultiME;

final class DeleteItemAction implements Action2 {
    private ChatList list;

    DeleteItemAction(ChatList list) {
        this.list = list;
    }

    public final void execute() {
        if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()) {
            list.items.removeElementAt(list.selectedIndex);
        }
        // Runs even when nothing was removed; e.g. 5 items on a screen 320 high give 5*40 - 220 =
        // -20, so a short list gives a negative limit.
        list.scrollMax = list.items.size() * ChatList.ROW_HEIGHT - (GameState.height - 100);
    }

    static {
        MultiME.classLoaded("cp");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
