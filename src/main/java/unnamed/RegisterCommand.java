/*
 * "Đăng ký" soft key of LoginScreen2: checks the fields and asks for the password again.
 */
package unnamed;

final class RegisterCommand extends LoginForm2 {
    RegisterCommand(LoginScreen2 screen) {
        super(screen);
    }

    public final void execute() {
        this.screen.onRegisterClick();
    }
}
