/*
 * Starts the battle for the room's owner, and turns ready on or off for any other player.
 */
package unnamed;

import multime.MultiME;

final class ToggleAction
    implements Action2
{

    ToggleAction(GameCanvas room)
    {
        canvas = room;
    }

    public final void execute()
    {
        GameCanvas.startOrToggleReady(canvas);
    }

    private GameCanvas canvas;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bz");
    }
}
