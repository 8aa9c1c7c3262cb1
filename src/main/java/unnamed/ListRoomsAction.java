/*
 * Closes the open dialog, shows a wait message about fetching the room list, and sends the request
 * through the shared ServerMessenger. The handler argument is not kept.
 */
package unnamed;

import multime.MultiME;

final class ListRoomsAction implements Action2 {

	static {
		MultiME.classLoaded("dy");
	}
	
	ListRoomsAction(ServerMessageHandler handler) {
	}
	
	public final void execute() {
		GameState.closeDialog();
		GameState.showWaiting("Lấy danh sách phòng");
		ServerMessenger.getInstance().requestZoneList(); 
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("dy");
    }

    public static void staticSuperCleaningRoutine() {
    }
	
}
