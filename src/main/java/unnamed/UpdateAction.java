/*
 * Action that hands its stored ListView to the static ListView.chooseSelected each time it runs, rather
 * than calling a method on the list itself.
 */
package unnamed;

import multime.MultiME;

final class UpdateAction
    implements Action2
{

    UpdateAction(ListView listview)
    {
        list = listview;
    }

    public final void execute()
    {
        ListView.chooseSelected(list);
    }

    private ListView list;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("br");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("br");
    }
}
