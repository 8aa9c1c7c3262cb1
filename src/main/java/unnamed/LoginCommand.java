/*
 * "Đăng nhập" soft key of LoginScreen2: checks the fields and sends the login.
 */
package unnamed;

final class LoginCommand extends LoginForm2 {
    LoginCommand(LoginScreen2 screen) {
        super(screen);
    }

    public final void execute() {
        this.screen.onLoginClick();
    }
}
