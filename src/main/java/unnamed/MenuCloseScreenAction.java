/*
 * Action that closes the shared GameState.menu; the Action passed to its constructor is not kept.
 */
package unnamed;

import multime.MultiME;

final class MenuCloseScreenAction implements Action2 {
  public final void execute() {
    GameState.menu.close();
  }

  MenuCloseScreenAction(Action action) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("y");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("y");
  }
}
