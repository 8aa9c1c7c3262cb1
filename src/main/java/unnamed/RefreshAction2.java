/*
 * Action that calls refresh on the ListView given at construction each time it runs, so that list
 * must not be null.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction2
    implements Action2
{

    RefreshAction2(ListView listView)
    {
        list = listView;
    }

    public final void execute()
    {
        list.refresh();
    }

    private ListView list;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bq");
    }
}
