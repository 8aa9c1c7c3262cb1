/*
 * Shows a fixed message when run: the registration message could not be sent, and the player
 * should check their balance and restart the game. The owner is ignored.
 */
package unnamed;

import multime.MultiME;

final class RegisterFailedAction implements Action2 {

	static {
		MultiME.classLoaded("dx");
	}
	
	RegisterFailedAction(ServerMessageHandler owner) {
	}
	
	public final void execute() {
		GameState.showMessage("Không thể gởi tin nhắn đăng ký. Xin kiểm tra tiền và thử khởi động lại game.");
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("dx");
    }

    public static void staticSuperCleaningRoutine() {
    }        
	
}
