/*
 * Action that closes the dialog through GameState, empties the password field on the LoginScreen,
 * and shifts focus and input mode from the user field to that field.
 */
package unnamed;

import multime.MultiME;

final class RestartBattleScreenAction implements Action2 {
  private LoginScreen login;

  public final void execute() {
    GameState.closeDialog();
    this.login.focusIndex = 1;
    this.login.passField.setText("");
    this.login.userField.focused = false;
    this.login.passField.focused = true;
    this.login.inputMode = this.login.passField.inputMode;
  }

  RestartBattleScreenAction(LoginScreen login) {
    this.login = login;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("x");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("x");
  }
}
