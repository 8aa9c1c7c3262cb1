/*
 * Passes execution on to handleSelection of the MenuScreen given at construction, and keeps no
 * other state.
 */
package unnamed;

import multime.MultiME;

final class ResumeCommand implements Action2 {
	private MenuScreen session;

	static {
		MultiME.classLoaded("iv");
	}

	ResumeCommand(MenuScreen session) {
		this.session = session;
	}

	public final void execute() {
		this.session.handleSelection();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iv");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
