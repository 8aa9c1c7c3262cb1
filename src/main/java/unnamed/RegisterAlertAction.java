/*
 * OK of the "enter a password to register" notice on LoginScreen2: closes it and puts the focus on
 * the password field.
 */
package unnamed;

final class RegisterAlertAction extends LoginForm2 {
    RegisterAlertAction(LoginScreen2 screen) {
        super(screen);
    }

    public final void execute() {
        focusPassword(this.screen);
    }
}
