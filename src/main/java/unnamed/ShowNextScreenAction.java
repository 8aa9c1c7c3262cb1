/*
 * Only shows the main menu when run. The SettingsScreen argument is not kept, and no other screen
 * is chosen.
 */
package unnamed;

import multime.MultiME;

final class ShowNextScreenAction implements Action2 {

	static {
		MultiME.classLoaded("en");
	}
	
	ShowNextScreenAction(SettingsScreen owner) {
	}
	
	/* (non-Javadoc)
	 * @see unnamed.Action2#run()
	 */
	public final void execute() {
		GameState.mainMenu.show();
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("en");
    }

    public static void staticSuperCleaningRoutine() {
    }
	
}
