/*
 * Action that closes the dialog through GameState and moves focus on the held LoginScreen from the
 * user field to the password field, taking its input mode.
 */
package unnamed;

import multime.MultiME;

final class ResetBattleScreenAction implements Action2 {
  private LoginScreen battle;

  public final void execute() {
    GameState.closeDialog();
    this.battle.focusIndex = 1;
    this.battle.userField.focused = false;
    this.battle.passField.focused = true;
    this.battle.inputMode = this.battle.passField.inputMode;
  }

  ResetBattleScreenAction(LoginScreen battle) {
    this.battle = battle;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("u");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("u");
  }
}
