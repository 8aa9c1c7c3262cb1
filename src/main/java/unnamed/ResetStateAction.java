/*
 * Ends the tutorial: sets tutorialStep back to 0, clears the tutorial flag and shows the main
 * menu. The game argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ResetStateAction
    implements Action2
{

    static
    {
        MultiME.classLoaded("kc");
    }

    ResetStateAction(FightScreen game)
    {
    }

    public void execute()
    {
        FightScreen.tutorialStep = 0;
        FightScreen.tutorial = false;
        GameState.mainMenu.show();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
