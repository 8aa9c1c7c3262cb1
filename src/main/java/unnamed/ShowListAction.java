/*
 * Opens the friend list's popup menu with the first entry preselected.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ShowListAction
    implements Action2
{

    ShowListAction(ListView listView)
    {
        list = listView;
    }

    public final void execute()
    {
        Vector vector = new Vector();
        // Mode 2 offers adding a friend, plus removing one when selectedIndex lies
        // inside items; with 3 entries, an index of -1 or 3 gives a one-item menu.
        if(list.mode == 2) {
            vector.addElement(list.addFriendOption);
            if(list.selectedIndex >= 0 && list.selectedIndex < list.items.size())
                vector.addElement(list.removeFriendOption);
        } else {
            // Any other mode offers inviting and refreshing.
            vector.addElement(list.inviteOption);
            vector.addElement(list.refreshOption);
        }
        GameState.menu.show(vector, 0);
    }

    private ListView list;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bn");
    }
}
