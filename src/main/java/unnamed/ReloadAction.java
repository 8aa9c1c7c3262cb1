/*
 * Command that only closes the current dialog; the api passed in is not used.
 */
package unnamed;

import multime.MultiME;

final class ReloadAction
    implements Action2
{

    static
    {
        MultiME.classLoaded("jw");
    }

    ReloadAction(GameServerApi api)
    {
    }

    public void execute()
    {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
