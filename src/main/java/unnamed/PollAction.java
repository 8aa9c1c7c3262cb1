/*
 * Asks the server for the friend list from the room page.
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
		GameCanvas.requestFriends(owner);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ay");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
