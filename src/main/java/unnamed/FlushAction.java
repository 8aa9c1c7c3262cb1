/*
 * Sends the wanted ready state of the room page held by the Owner given at construction.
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
		screenOwner.canvas.sendReady();
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ax");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
