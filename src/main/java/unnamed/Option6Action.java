/*
 * Asks the server to set the room size to 6 players.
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
		ServerMessenger.getInstance().sendRoomSize(6);
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ar");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
