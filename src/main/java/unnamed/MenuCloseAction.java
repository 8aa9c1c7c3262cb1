/*
 * Callback that closes the shared GameState.menu; the Action given to the constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class MenuCloseAction implements Action2 {
  public final void execute() {
    GameState.menu.close();
  }

  MenuCloseAction(Action task) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mk");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mk");
  }
}
