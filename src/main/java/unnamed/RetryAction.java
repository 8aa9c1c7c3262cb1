/*
 * Opens the commands for the room page's highlighted seat.
 */
package unnamed;

import multime.MultiME;

final class RetryAction implements Action2 {
	
	private GameCanvas owner;
	
	static {
		MultiME.classLoaded("ao");
	}
	
	RetryAction(GameCanvas gameCanvas) {
		this.owner = gameCanvas;
	}
	
	public final void execute() {
		GameCanvas.openSeatMenu(owner);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ao");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
