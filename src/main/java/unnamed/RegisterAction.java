/*
 * "Đăng ký" soft key of LoginScreen: checks the fields and asks for the password again.
 */
package unnamed;

final class RegisterAction implements Action2 {
    private final LoginScreen screen;

    RegisterAction(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.onRegisterPressed();
    }
}
