/*
 * Last link of the tutorial hint chain started by ShootHintAction: sets FightScreen.tutorialStep to
 * 2 when run.
 */
package unnamed;

import multime.MultiME;

final class SetStateTwoAction2
    implements Action2
{

    static
    {
        MultiME.classLoaded("kf");
    }

    SetStateTwoAction2(EnemyNameHintAction hint)
    {
    }

    public void execute()
    {
        FightScreen.tutorialStep = 2;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kf");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
