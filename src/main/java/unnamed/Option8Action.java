/*
 * Action2 callback that sends the byte value 8 through the shared ServerMessenger instance using
 * sendByteNoFlush.
 */
package unnamed;

import multime.MultiME;

final class Option8Action implements Action2 {
	
	static {
		MultiME.classLoaded("at");
	}
	
	Option8Action(GameCanvas gameCanvas) {
	}
	
	public final void execute() {
		ServerMessenger.getInstance().sendByteNoFlush(8);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("at");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
