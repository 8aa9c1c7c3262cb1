/*
 * Action2 callback that sends the byte value 4 through the shared ServerMessenger instance using
 * sendByteNoFlush.
 */
package unnamed;

import multime.MultiME;

final class Option4Action implements Action2 {
	
	static {
		MultiME.classLoaded("ap");
	}
	
	Option4Action(GameCanvas gameCanvas) {
	}
	
	public final void execute() {
		ServerMessenger.getInstance().sendByteNoFlush(4);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ap");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
