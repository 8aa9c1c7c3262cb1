/*
 * Action2 callback that flushes the screen held by the Owner given at construction each time it
 * runs.
 */
package unnamed;

import multime.MultiME;

final class FlushAction implements Action2 {
	
	private Owner screenOwner;
	
	static {
		MultiME.classLoaded("ax");
	}
	
	FlushAction(Owner owner) {
		this.screenOwner = owner;
	}
	
	public final void execute() {
		screenOwner.canvas.flush();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ax");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
