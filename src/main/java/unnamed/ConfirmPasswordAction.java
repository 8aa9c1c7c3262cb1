/*
 * OK of the "enter the password again" dialog of registration, for both login pages: when the
 * typed text equals the password field the registration request goes out; otherwise a notice says
 * the passwords differ, and its OK empties the password field and puts the focus on it
 * (RestartBattleAction for LoginScreen2, RestartBattleScreenAction for LoginScreen).
 */
package unnamed;

final class ConfirmPasswordAction extends LoginForm2 {
    private static final String MISMATCH = "Password nhập lại không đúng. Xin nhập lại.";

    /** The LoginScreen, or null when the command belongs to LoginScreen2. */
    private LoginScreen form;

    ConfirmPasswordAction(LoginScreen2 screen) {
        super(screen);
    }

    ConfirmPasswordAction(LoginScreen form) {
        super(null);
        this.form = form;
    }

    public final void execute() {
        String again = GameState.inputDialog.textField.getText();
        if (this.form != null) {
            if (again.equals(this.form.passField.getText())) {
                GameState.closeDialog();
                this.form.onOkPressed();
            } else {
                GameState.messageBox.show(MISMATCH, null,
                        new MenuItem("OK", new RestartBattleScreenAction(this.form)), null);
                GameState.activeDialog = GameState.messageBox;
            }
        } else if (again.equals(this.screen.passwordField.getText())) {
            GameState.closeDialog();
            this.screen.requestRegistration();
        } else {
            GameState.dialog.setContent(MISMATCH, null, new MenuButton("OK", new RestartBattleAction(this)), null);
            GameState.activeDialog = GameState.dialog;
        }
    }
}
