/*
 * Action that closes the dialog through GameState and moves focus on the held LoginScreen from the
 * user field to the password field, taking its input mode.
 */
package unnamed;

import multime.MultiME;

final class ResetBattleScreenAction implements Action2 {
  private LoginScreen login;

  public final void execute() {
    GameState.closeDialog();
    this.login.focusIndex = 1;
    this.login.userField.focused = false;
    this.login.passField.focused = true;
    this.login.inputMode = this.login.passField.inputMode;
  }

  ResetBattleScreenAction(LoginScreen login) {
    this.login = login;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("u");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("u");
  }
}
