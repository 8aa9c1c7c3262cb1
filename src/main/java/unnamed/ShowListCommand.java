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
        ListView tradeState = this.list;
        Vector vector = new Vector();
        // Mode 2 offers adding a friend, plus removing one when selectedIndex lies inside items;
        // any other mode offers inviting and refreshing.
        if (tradeState.mode == 2) {
            vector.addElement(tradeState.addFriendOption);
            // The bounds check keeps a negative or out-of-range index from adding removeFriendOption.
            if (tradeState.selectedIndex >= 0 && tradeState.selectedIndex < tradeState.items.size()) {
                vector.addElement(tradeState.removeFriendOption);
            }
        } else {
            vector.addElement(tradeState.inviteOption);
            vector.addElement(tradeState.refreshOption);
        }
        GameState.menu.show(vector, 0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
