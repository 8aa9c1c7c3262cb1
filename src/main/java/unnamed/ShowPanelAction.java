/*
 * Closes the open dialog, then shows the room screen if it holds a current room and the main menu
 * if not. The constructor's argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ShowPanelAction implements Action2 {

	static {
		MultiME.classLoaded("dv");
	}
	
	ShowPanelAction(ServerMessageHandler owner) {
	}
	
	public final void execute() {
		GameState.closeDialog();
		if (GameState.roomScreen.currentRoom == null) {
			GameState.mainMenu.show();
		} else {
			GameState.roomScreen.show();
		}
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("dv");
    }

    public static void staticSuperCleaningRoutine() {
    }        
	
}
