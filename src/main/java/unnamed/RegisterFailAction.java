/*
 * Command that reports the registration message could not be sent and asks the player to check
 * their balance and restart; the api argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class RegisterFailAction
    implements Action2
{

    static
    {
        MultiME.classLoaded("js");
    }

    RegisterFailAction(GameServerApi api)
    {
    }

    public void execute()
    {
        GameState.showMessage("Không thể gởi tin nhắn đăng ký. Xin kiểm tra tiền và thử khởi động lại game.");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("js");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
