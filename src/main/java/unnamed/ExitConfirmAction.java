/*
 * Asks whether to quit, using the shared message box as the current screen: 'Có' on the left and
 * the blank centre item both close the application, while 'Không' on the right closes the dialog.
 */
package unnamed;

import multime.MultiME;

final class ExitConfirmAction implements Action2 {
    private MainMenuScreen screen;

    ExitConfirmAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        QuitAction quit = new QuitAction(screen);
        GameState.messageBox.show("Bạn có muốn thoát?",
                new MenuItem("Có", quit),
                new MenuItem("", quit),
                new MenuItem("Không", new ContinueAction(screen))
        );
        GameState.activeDialog = GameState.messageBox;
    }

    static {
        MultiME.classLoaded("cy");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
