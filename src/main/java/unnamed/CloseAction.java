/*
 * Action2 callback that closes the canvas it was constructed with each time it runs.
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
		owner.close();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("aq");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
