/*
 * Asks the server to set the room size to 4 players.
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
		ServerMessenger.getInstance().sendRoomSize(4);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ap");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
