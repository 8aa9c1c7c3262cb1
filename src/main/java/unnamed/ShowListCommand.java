/*
 * Command that opens the friend list's popup menu with the first entry preselected.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ShowListCommand
implements Action2 {
    private ListView list;

    static {
        MultiME.classLoaded("hh");
    }

    ShowListCommand(ListView list) {
        this.list = list;
    }

    @Override
    public final void execute() {
        Vector vector = new Vector();
        // Mode 2 offers adding a friend, plus removing one when selectedIndex lies inside items;
        // any other mode offers inviting and refreshing.
        if (list.mode == 2) {
            vector.addElement(list.addFriendOption);
            // The bounds check keeps a negative or out-of-range index from adding removeFriendOption.
            if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()) {
                vector.addElement(list.removeFriendOption);
            }
        } else {
            vector.addElement(list.inviteOption);
            vector.addElement(list.refreshOption);
        }
        GameState.menu.show(vector, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
