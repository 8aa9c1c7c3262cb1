/*
 * Callback that closes the dialog and moves focus on the held LoginScreen2 from the user field to
 * the password field, adopting the password field's input mode.
 */
package unnamed;

import multime.MultiME;

final class ResetBattleAction implements Action2 {
  private LoginScreen2 battle;

  public final void execute() {
    GameState.closeDialog();
    this.battle.focusIndex = 1;
    this.battle.userField.focused = false;
    this.battle.passwordField.focused = true;
    this.battle.inputMode = this.battle.passwordField.inputMode;
  }

  ResetBattleAction(LoginScreen2 battle) {
    this.battle = battle;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mg");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mg");
  }
}
