/*
 * First tutorial hint: shows the aiming and firing instructions, arrow keys to aim and a held
 * centre key to set power and fire, with ShowEnemyHintAction chained as the next message.
 */
package unnamed;

import multime.MultiME;

final class ShowControlsHintAction implements Action2 {

	static {
		MultiME.classLoaded("em");
	}
	
	ShowControlsHintAction(FightScreen fight) {
	}

	public final void execute() {
		GameState.showMessage("Dùng các phím mũi tên lên xuống để nhắm. Nhấn và giữ phím giữa để canh lực và bắn.", new ShowEnemyHintAction(this));
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("em");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
