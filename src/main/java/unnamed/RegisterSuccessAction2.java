/*
 * Command that tells the player the registration details were sent and asks them to quit the game
 * and wait; the api argument is not kept.
 */
package unnamed;

import multime.MultiME;

final class RegisterSuccessAction2 implements Action2
{

    static
    {
        MultiME.classLoaded("jp");
    }

    RegisterSuccessAction2(GameServerApi api)
    {
    }

    public void execute()
    {
        GameState.showMessage("Đã gửi thông tin đăng ký thành công. Xin thoát game và chờ giây lát.");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jp");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
