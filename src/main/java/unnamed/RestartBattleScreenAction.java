/*
 * Action that closes the dialog through GameState, empties the password field on the LoginScreen's
 * screen, and shifts focus and input mode from the user field to that field.
 */
package unnamed;

import multime.MultiME;

final class RestartBattleScreenAction implements Action2 {
  private LoginScreen login;

  public final void execute() {
    GameState.closeDialog();
    this.login.screen.focusIndex = 1;
    this.login.screen.passField.setText("");
    this.login.screen.userField.focused = false;
    this.login.screen.passField.focused = true;
    this.login.screen.inputMode = this.login.screen.passField.inputMode;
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
