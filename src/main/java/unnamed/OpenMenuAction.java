/*
 * Closes the current dialog, then returns to the room screen if a room is current, otherwise to
 * the main menu. The Menu passed to the constructor is not stored.
 */
package unnamed;

import multime.MultiME;

final class OpenMenuAction implements Command
{

    static
    {
        MultiME.classLoaded("jq");
    }

    OpenMenuAction(Menu menu)
    {
    }

    public void execute()
    {
        Display.closeDialog();
        if (Display.roomScreen.currentRoom == null) {
            Display.mainMenu.show();
            return;
        } else {
            Display.roomScreen.show();
            return;
        }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
