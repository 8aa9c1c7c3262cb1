/*
 * Ignores the menu it is given and, when executed, only calls GameState.closeDialog.
 */
package unnamed;

import multime.MultiME;

final class ReturnToGameCommand implements Action2 {
	static {
		MultiME.classLoaded("ix");
	}

	ReturnToGameCommand(MenuScreen menu) {
	}

	public final void execute() {

		GameState.closeDialog();
	
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ix");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
