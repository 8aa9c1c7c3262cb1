/*
 * Action2 callback that resets the shared game state through GameState.closeDialog each time it runs.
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
