/*
 * Action2 callback that sets the ready flag on the screen held by the Owner given at construction.
 */
package unnamed;

import multime.MultiME;

final class ReadyAction implements Action2 {
	
	private Owner screenOwner;
	
	static {
		MultiME.classLoaded("az");
	}
	
	ReadyAction(Owner owner) {
		this.screenOwner = owner;
	}
	
	public final void execute() {
		screenOwner.canvas.ready = true;
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("az");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
