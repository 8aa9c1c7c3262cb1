/*
 * Action2 callback that calls GameCanvas.start, unless the entry at the owner's currentIndex is a
 * ready player other than the local one; then it shows a warning and stops.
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
		// The cast requires the element at currentIndex to be a PlayerInfo.
		if ((playerInfo = (PlayerInfo) owner.players.elementAt(owner.currentIndex)).ready
				&& playerInfo.id != owner.localId) {
			GameState.showMessage("Bạn không thể rời trận chiến khi đang sẵn sàng");
			return;
		}
		GameCanvas.start();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("as");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
