/*
 * Callback that closes the dialog, clears the password field on the owner form's screen, and moves
 * focus from the user field to that password field, taking its input mode.
 */
package unnamed;

import multime.MultiME;

final class RestartBattleAction implements Action2 {
  private LoginForm2 owner;

  public final void execute() {
    GameState.closeDialog();
    this.owner.screen.focusIndex = 1;
    this.owner.screen.passwordField.setText("");
    this.owner.screen.userField.focused = false;
    this.owner.screen.passwordField.focused = true;
    this.owner.screen.inputMode = this.owner.screen.passwordField.inputMode;
  }

  RestartBattleAction(LoginForm2 owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mj");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mj");
  }
}
