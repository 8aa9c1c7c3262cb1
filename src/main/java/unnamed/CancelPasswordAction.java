/*
 * "Đóng" of the "enter the password again" dialog on LoginScreen: closes it and leaves the fields
 * as they are.
 */
package unnamed;

final class CancelPasswordAction implements Action2 {
    CancelPasswordAction(LoginScreen screen) {
    }

    public final void execute() {
        GameState.closeDialog();
    }
}
