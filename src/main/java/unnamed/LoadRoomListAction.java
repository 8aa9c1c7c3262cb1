/*
 * Closes the dialog, shows a waiting notice for the room list and asks for the zone list through
 * PacketSender; the constructor's api argument is unused.
 */
package unnamed;

import multime.MultiME;

final class LoadRoomListAction implements Action2
{

    static
    {
        MultiME.classLoaded("jt");
    }

    LoadRoomListAction(GameServerApi api)
    {
    }

    public void execute()
    {
        GameState.closeDialog();
        GameState.showWaiting("Lấy danh sách phòng");
        PacketSender.getInstance().requestZoneList();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jt");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
