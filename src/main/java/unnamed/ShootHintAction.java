/*
 * First tutorial hint: explains aiming with the up and down keys and holding the center key to
 * charge and fire, then passes EnemyNameHintAction to showMessage as the follow-up.
 */
package unnamed;

import multime.MultiME;

final class ShootHintAction implements Action2
{

    static
    {
        MultiME.classLoaded("ki");
    }

    ShootHintAction(FightScreen game)
    {
    }

    public void execute()
    {
        GameState.showMessage("Dùng các phím mũi tên lên xuống để nhắm. Nhấn và giữ phím giữa để canh lực và bắn.",
                new EnemyNameHintAction(this));
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ki");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
