/*
 * Sets FightScreen's tutorial step to 2. ShowEnemyHintAction passes it as the follow-up to its
 * message. The constructor argument is ignored.
 */
package unnamed;

import multime.MultiME;

final class SetStateTwoAction implements Action2 {

	static {
		MultiME.classLoaded("ej");
	}
	
	SetStateTwoAction(ShowEnemyHintAction hint) {
	}
	
	public final void execute() {
		FightScreen.tutorialStep = 2;
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ej");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
