/*
 * Action2 callback that sends the byte value 6 through the shared ServerMessenger instance using
 * sendByteNoFlush.
 */
package unnamed;

import multime.MultiME;

final class Option6Action implements Action2 {
	
	static {
		MultiME.classLoaded("ar");
	}
	
	Option6Action(GameCanvas gameCanvas) {
	}
	
	public final void execute() {
		ServerMessenger.getInstance().sendByteNoFlush(6);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ar");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
