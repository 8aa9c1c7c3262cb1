/*
 * Action that sends a friend request for the stored player's id through the server messenger, then
 * shows a waiting notice with that player's name while the reply is pending.
 */
package unnamed;

import multime.MultiME;

final class AddFriendAction
    implements Action2
{

    AddFriendAction(GameCanvas room, PlayerInfo info)
    {
        playerInfo = info;
    }

    public final void execute()
    {
        ServerMessenger.getInstance().addFriend(playerInfo.id);
        GameState.showWaiting((new StringBuffer("\u0110ang th\u00eam ")).append(playerInfo.name).toString());
    }

    private final PlayerInfo playerInfo;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bv");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bv");
    }
}
