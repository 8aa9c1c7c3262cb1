/*
 * Command that moves the tutorial to step 3 by writing FightScreen.tutorialStep; the screen passed
 * in is ignored.
 */
package unnamed;

import multime.MultiME;

final class SetStateThreeAction2
    implements Action2
{

    static
    {
        MultiME.classLoaded("ke");
    }

    SetStateThreeAction2(FightScreen game)
    {
    }

    public void execute()
    {
        FightScreen.tutorialStep = 3;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ke");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
