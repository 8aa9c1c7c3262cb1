/*
 * Asks the server to set the room size to 8 players.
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
		ServerMessenger.getInstance().sendRoomSize(8);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("at");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
