/*
 * Callback that closes the dialog and moves focus on the held LoginScreen2 from the user field to
 * the password field, adopting the password field's input mode.
 */
package unnamed;

import multime.MultiME;

final class ResetBattleAction implements Action2 {
  private LoginScreen2 login;

  public final void execute() {
    GameState.closeDialog();
    this.login.focusIndex = 1;
    this.login.userField.focused = false;
    this.login.passwordField.focused = true;
    this.login.inputMode = this.login.passwordField.inputMode;
  }

  ResetBattleAction(LoginScreen2 login) {
    this.login = login;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mg");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mg");
  }
}
