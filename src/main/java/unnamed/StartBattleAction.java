/*
 * Leaves the room, unless the player in the own seat is ready and not the room's owner; then it
 * shows a warning and stops.
 */
package unnamed;

import multime.MultiME;

final class StartBattleAction implements Action2 {
	
	private GameCanvas owner;
	
	static {
		MultiME.classLoaded("as");
	}
	
	StartBattleAction(GameCanvas gameCanvas) {
		this.owner = gameCanvas;
	}
	
	public final void execute() {
		PlayerInfo playerInfo;
		// The cast requires the element at ownSeat to be a PlayerInfo.
		if ((playerInfo = (PlayerInfo) owner.players.elementAt(owner.ownSeat)).ready
				&& playerInfo.id != owner.ownerId) {
			GameState.showMessage("Bạn không thể rời trận chiến khi đang sẵn sàng");
			return;
		}
		GameCanvas.leaveRoom();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("as");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
