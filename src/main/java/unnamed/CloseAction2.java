/*
 * Action that closes the current dialog through GameState when executed; the canvas passed to its
 * constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class CloseAction2
    implements Action2
{

    CloseAction2(GameCanvas room)
    {
    }

    public final void execute()
    {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bl");
    }
}
