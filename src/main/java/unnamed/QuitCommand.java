/*
 * Ignores the menu passed in and ends the application by calling notifyDestroyed on the MIDlet
 * held by MidletHost.
 */
package unnamed;

import multime.MultiME;

final class QuitCommand implements Action2 {
	static {
		MultiME.classLoaded("iy");
	}

	QuitCommand(MenuScreen menu) {
	}

	public final void execute() {
		MidletHost.instance.notifyDestroyed();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("iy");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
