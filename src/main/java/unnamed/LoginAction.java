/*
 * "Đăng nhập" soft key of LoginScreen: checks the fields and sends the login.
 */
package unnamed;

final class LoginAction implements Action2 {
    private final LoginScreen screen;

    LoginAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.onLoginPressed();
    }
}
