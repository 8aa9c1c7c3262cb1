/*
 * Opens the shared dialog asking whether to exit. The quit command sits on the left and on the
 * unlabelled centre button, and a command that returns to the game sits on the right button. The
 * dialog then becomes the current screen.
 */
package unnamed;

import multime.MultiME;

final class ExitConfirmCommand implements Action2 {
   private MenuScreen session;

	static {
		MultiME.classLoaded("is");
	}

	ExitConfirmCommand(MenuScreen session) {
		this.session = session;
	}

	public final void execute() {
	
	 MenuScreen session = this.session;
	 QuitCommand quit = new QuitCommand(session);
	 GameState.dialog.setContent("Bạn có muốn thoát?", new MenuButton("Có", quit), new MenuButton("", quit), new MenuButton("Không",  new ReturnToGameCommand(session)));
		GameState.activeDialog = GameState.dialog;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("is");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
