/*
 * Base of the commands of the login page LoginScreen2 (log in, register, the password prompts):
 * each keeps the page in screen, which the follow-up commands such as RestartBattleAction use.
 */
package unnamed;

abstract class LoginForm2 implements Action2 {
    /** The login page the command works on. */
    public LoginScreen2 screen;

    LoginForm2(LoginScreen2 screen) {
        this.screen = screen;
    }

    /** Closes the dialog and moves the focus to the password field. */
    static void focusPassword(LoginScreen2 screen) {
        GameState.closeDialog();
        screen.focusIndex = 1;
        screen.userField.focused = false;
        screen.passwordField.focused = true;
        screen.centerButton = screen.passwordField.modeButton;
        screen.inputMode = screen.passwordField.inputMode;
    }
}
