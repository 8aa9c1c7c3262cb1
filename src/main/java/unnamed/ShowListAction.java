/*
 * Action that builds a small popup menu from a ShopState and opens it with the first entry
 * preselected.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

final class ShowListAction
    implements Action2
{

    ShowListAction(ListView shopstate)
    {
        state = shopstate;
    }

    public final void execute()
    {
        ListView shopstate = state;
        Vector vector = new Vector();
        // Mode 2 offers the primary option, plus the selected option when selectedIndex lies
        // inside entries; with 3 entries, an index of -1 or 3 gives a one-item menu.
        if(shopstate.mode == 2) {
            vector.addElement(shopstate.primaryOption);
            if(shopstate.selectedIndex >= 0 && shopstate.selectedIndex < shopstate.items.size())
                vector.addElement(shopstate.selectedOption);
        } else {
            // Any other mode offers the default and cancel options.
            vector.addElement(shopstate.defaultOption);
            vector.addElement(shopstate.cancelOption);
        }
        GameState.menu.show(vector, 0);
    }

    private ListView state;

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
