/*
 * Cancel-or-cycle action: an open item choice or character choice is closed first, and only when
 * neither is open does it move to the next map.
 */
package unnamed;

import multime.MultiME;

final class CursorMoveAction
    implements Action2
{

    CursorMoveAction(GameCanvas room)
    {
        canvas = room;
    }

    public final void execute()
    {
        if(GameCanvas.isChoosingItem(canvas))
        {
            GameCanvas.setChoosingItem(canvas, false);
            return;
        }
        if(GameCanvas.isChoosingCharacter(canvas))
        {
            GameCanvas.setChoosingCharacter(canvas, false);
            canvas.characterPicker.close();
            return;
        }
        // The map index wraps around: with 3 maps it goes 0, 1, 2 and back to 0.
        if(canvas.selectedMap < GameCanvas.getMapCount(canvas) - 1)
            canvas.selectedMap++;
        else
            canvas.selectedMap = 0;
    }

    private GameCanvas canvas;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("cc");
    }
}
