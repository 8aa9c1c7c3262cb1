/*
 * Passes execution on to handleSelection of the MenuScreen given at construction, and keeps no
 * other state.
 */
package unnamed;

import multime.MultiME;

final class ResumeCommand implements Action2 {
	private MenuScreen menu;

	static {
		MultiME.classLoaded("iv");
	}

	ResumeCommand(MenuScreen menu) {
		this.menu = menu;
	}

	public final void execute() {
		this.menu.handleSelection();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iv");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
