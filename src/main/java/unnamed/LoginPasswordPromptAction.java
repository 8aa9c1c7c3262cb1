/*
 * OK of the "enter a password to log in" notice on LoginScreen: closes it and puts the focus on
 * the password field.
 */
package unnamed;

final class LoginPasswordPromptAction implements Action2 {
    private final LoginScreen screen;

    LoginPasswordPromptAction(LoginScreen screen) {
        this.screen = screen;
    }

    /** Closes the dialog and moves the focus of screen to its password field. */
    static void focusPassword(LoginScreen screen) {
        GameState.closeDialog();
        screen.focusIndex = 1;
        screen.userField.focused = false;
        screen.passField.focused = true;
        screen.centerCommand = screen.passField.command;
        screen.inputMode = screen.passField.inputMode;
    }

    public final void execute() {
        focusPassword(this.screen);
    }
}
