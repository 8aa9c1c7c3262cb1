/*
 * Action2 callback that passes the canvas given at construction to GameCanvas.retry each time it
 * runs.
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
		GameCanvas.retry(owner);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ao");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
