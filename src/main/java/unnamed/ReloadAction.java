/*
 * Command that only closes the current dialog; the Menu passed in is not used.
 */
package unnamed;

import multime.MultiME;

final class ReloadAction
    implements Command
{

    static
    {
        MultiME.classLoaded("jw");
    }

    ReloadAction(Menu menu)
    {
    }

    public void execute()
    {
        Display.closeDialog();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
