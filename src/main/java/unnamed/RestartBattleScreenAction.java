/*
 * Action that closes the dialog through GameState, empties the password field on the LoginForm's
 * screen, and shifts focus and input mode from the user field to that field.
 */
package unnamed;

import multime.MultiME;

final class RestartBattleScreenAction implements Action2 {
  private LoginScreen battle;

  public final void execute() {
    GameState.closeDialog();
    this.battle.screen.focusIndex = 1;
    this.battle.screen.passField.setText("");
    this.battle.screen.userField.focused = false;
    this.battle.screen.passField.focused = true;
    this.battle.screen.inputMode = this.battle.screen.passField.inputMode;
  }

  RestartBattleScreenAction(LoginScreen battle) {
    this.battle = battle;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("x");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("x");
  }
}
