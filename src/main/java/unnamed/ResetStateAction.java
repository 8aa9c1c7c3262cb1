/*
 * Ends the tutorial: sets tutorialStep back to 0, clears the tutorial flag and shows the main
 * menu. The Game argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ResetStateAction
    implements Command
{

    static
    {
        MultiME.classLoaded("kc");
    }

    ResetStateAction(Game game)
    {
    }

    public void execute()
    {
        Game.tutorialStep = 0;
        Game.tutorial = false;
        Display.mainMenu.show();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
