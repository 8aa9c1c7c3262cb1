/*
 * Closes the current dialog, then returns to the room screen if a room is current, otherwise to
 * the main menu. The api passed to the constructor is not stored.
 */
package unnamed;

import multime.MultiME;

final class OpenMenuAction implements Action2
{

    static
    {
        MultiME.classLoaded("jq");
    }

    OpenMenuAction(GameServerApi api)
    {
    }

    public void execute()
    {
        GameState.closeDialog();
        if (GameState.roomScreen.currentRoom == null) {
            GameState.mainMenu.show();
            return;
        } else {
            GameState.roomScreen.show();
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
