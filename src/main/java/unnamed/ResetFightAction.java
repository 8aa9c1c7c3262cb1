/*
 * Leaves training mode: resets FightScreen's tutorial step to 0, clears its training flag and
 * shows the main menu. The fight argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class ResetFightAction implements Action2 {

	static {
		MultiME.classLoaded("eg");
	}
	
	ResetFightAction(FightScreen fight) {
	}
	
	public final void execute() {
		FightScreen.tutorialStep = 0;
		FightScreen.trainingMode = false;
		GameState.mainMenu.show();
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("eg");
    }

    public static void staticSuperCleaningRoutine() {
    }       
	
}
