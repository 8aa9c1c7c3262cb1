/*
 * Second tutorial hint: shows a message urging the player to shoot down the opponent and passes
 * SetStateTwoAction2 to showMessage as the follow-up.
 */
package unnamed;

import multime.MultiME;

final class EnemyNameHintAction
    implements Action2
{

    static
    {
        MultiME.classLoaded("kh");
    }

    EnemyNameHintAction(ShootHintAction hint)
    {
    }

    public void execute()
    {
        GameState.showMessage("Hãy cố gắng bắn rơi tên lính đối thủ của bạn",
                new SetStateTwoAction2(this));
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kh");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
