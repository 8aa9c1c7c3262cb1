/*
 * Second tutorial hint: shows a message urging the player to shoot down the opposing soldier, with
 * SetStateTwoAction as the follow-up that sets step 2.
 */
package unnamed;

import multime.MultiME;

final class ShowEnemyHintAction implements Action2 {

	static {
		MultiME.classLoaded("el");
	}
	
	ShowEnemyHintAction(ShowControlsHintAction controls) {
	}
	
	public final void execute() {
		GameState.showMessage("Hãy cố gắng bắn rơi tên lính đối thủ của bạn", new SetStateTwoAction(this));
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("el");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
