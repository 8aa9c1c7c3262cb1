/*
 * Callback that only closes the current dialog through GameState.closeDialog; the LoginScreen2
 * passed in is not kept.
 */
package unnamed;

import multime.MultiME;

final class ScreenClearAction implements Action2 {
  public final void execute() {
    GameState.closeDialog();
  }

  ScreenClearAction(LoginScreen2 screen) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mo");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mo");
  }
}
