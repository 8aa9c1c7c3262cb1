/*
 * Ends the room page's map choosing without sending anything.
 */
package unnamed;

import multime.MultiME;

final class CloseAction implements Action2 {
	
	private GameCanvas owner;
	
	static {
		MultiME.classLoaded("aq");
	}
	
	CloseAction(GameCanvas gameCanvas) {
		this.owner = gameCanvas;
	}
	
	public final void execute() {
		owner.cancelMapChoice();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("aq");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
