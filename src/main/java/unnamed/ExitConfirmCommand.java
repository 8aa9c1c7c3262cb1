/*
 * Opens the shared dialog asking whether to exit. The quit command sits on the left and on the
 * unlabelled centre button, and a command that returns to the game sits on the right button. The
 * dialog then becomes the current screen.
 */
package unnamed;

import multime.MultiME;

final class ExitConfirmCommand implements Action2 {
   private MenuScreen menu;

	static {
		MultiME.classLoaded("is");
	}

	ExitConfirmCommand(MenuScreen menu) {
		this.menu = menu;
	}

	public final void execute() {
	
	 QuitCommand quit = new QuitCommand(menu);
	 GameState.dialog.setContent("Bạn có muốn thoát?", new MenuButton("Có", quit), new MenuButton("", quit), new MenuButton("Không",  new ReturnToGameCommand(menu)));
		GameState.activeDialog = GameState.dialog;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("is");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
