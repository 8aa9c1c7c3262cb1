/*
 * Command that returns to the main menu; the Screen given to the constructor is ignored.
 */
package unnamed;

import multime.MultiME;

final class CloseAction5 implements Action2
{

    static
    {
        MultiME.classLoaded("kj");
    }

    CloseAction5(SettingsScreen screen)
    {
    }

    public void execute()
    {
        GameState.mainMenu.show();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
