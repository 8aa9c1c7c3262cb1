/*
 * Action that closes the current dialog through GameState; the canvas argument is accepted but not
 * kept.
 */
package unnamed;

import multime.MultiME;

final class BackAction
    implements Action2
{

    BackAction(GameCanvas room)
    {
    }

    public final void execute()
    {
        GameState.closeDialog();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bw");
    }
}
