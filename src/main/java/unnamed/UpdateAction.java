/*
 * Acts on the highlighted entry of the ListView given at construction.
 */
package unnamed;

import multime.MultiME;

final class UpdateAction
    implements Action2
{

    UpdateAction(ListView listView)
    {
        list = listView;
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
