/*
 * Sets FightScreen's tutorial step to 3 and does nothing else. The fight argument passed in is not
 * kept.
 */
package unnamed;

import multime.MultiME;

final class SetStateThreeAction implements Action2 {

	static {
		MultiME.classLoaded("ei");
	}
	
	SetStateThreeAction(FightScreen fight) {
	}
	
	public final void execute() {
		FightScreen.tutorialStep = 3;
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ei");
    }

    public static void staticSuperCleaningRoutine() {
    }
	
}
