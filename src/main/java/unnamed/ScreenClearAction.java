/*
 * Callback that only closes the current dialog through Display.closeDialog; the LoginScreen2
 * passed in is not kept.
 */
package unnamed;

import multime.MultiME;

final class ScreenClearAction implements Callback {
  public final void invoke() {
    Display.closeDialog();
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
