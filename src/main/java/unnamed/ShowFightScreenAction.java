/*
 * Only closes the open dialog; it does not switch to another screen. The constructor argument is
 * ignored.
 */
package unnamed;

import multime.MultiME;

final class ShowFightScreenAction implements Action2 {

	static {
		MultiME.classLoaded("ea");
	}
	
	ShowFightScreenAction(ServerMessageHandler owner) {
	}
	
	public final void execute() {
		GameState.closeDialog();
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ea");
    }

    public static void staticSuperCleaningRoutine() {
    }       
	
}
