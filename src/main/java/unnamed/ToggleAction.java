/*
 * Action that calls the static GameCanvas.toggle on the canvas given at construction every time it
 * is executed.
 */
package unnamed;

import multime.MultiME;

final class ToggleAction
    implements Action2
{

    ToggleAction(GameCanvas gamecanvas)
    {
        canvas = gamecanvas;
    }

    public final void execute()
    {
        GameCanvas.toggle(canvas);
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
