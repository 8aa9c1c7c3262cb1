/*
 * Action2 callback that calls refresh on the canvas it was constructed with each time it runs.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction implements Action2 {
	
	private GameCanvas owner;
	
	static {
		MultiME.classLoaded("av");
	}
	
	RefreshAction(GameCanvas gameCanvas) {
		this.owner = gameCanvas;
	}
	
	public final void execute() {
		owner.refresh();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("av");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
