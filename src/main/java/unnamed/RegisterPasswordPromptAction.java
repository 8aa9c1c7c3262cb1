/*
 * OK of the "enter a password to register" notice on LoginScreen: closes it and puts the focus on
 * the password field.
 */
package unnamed;

final class RegisterPasswordPromptAction implements Action2 {
    private final LoginScreen screen;

    RegisterPasswordPromptAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        LoginPasswordPromptAction.focusPassword(this.screen);
    }
}
