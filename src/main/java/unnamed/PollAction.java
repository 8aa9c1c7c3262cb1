/*
 * Action2 callback that passes the canvas given at construction to GameCanvas.poll each time it
 * runs.
 */
package unnamed;

import multime.MultiME;

final class PollAction implements Action2 {
	
	private GameCanvas owner;
	
	static {
		MultiME.classLoaded("ay");
	}
	
	PollAction(GameCanvas owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		GameCanvas.poll(owner);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ay");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
