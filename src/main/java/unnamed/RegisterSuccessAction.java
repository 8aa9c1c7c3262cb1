/*
 * Shows a fixed message when run: the registration was sent, and the player should quit the game
 * and wait. The owner argument is not kept.
 */
package unnamed;

import multime.MultiME;

final class RegisterSuccessAction implements Action2 {

	static {
		MultiME.classLoaded("du");
	}
	
	RegisterSuccessAction(ServerMessageHandler owner) {
	}
	
	public final void execute() {
		GameState.showMessage("Đã gửi thông tin đăng ký thành công. Xin thoát game và chờ giây lát.");
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("du");
    }

    public static void staticSuperCleaningRoutine() {
    }        

}
