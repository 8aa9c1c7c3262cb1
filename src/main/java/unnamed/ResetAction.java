/*
 * Action2 callback that closes the open dialog each time it runs.
 */
package unnamed;

import multime.MultiME;

final class ResetAction implements Action2 {
	
	static {
		MultiME.classLoaded("aw");
	}
	
	ResetAction(GameCanvas gameCanvas) {
	}
	
	public final void execute() {
		GameState.closeDialog();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("aw");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
