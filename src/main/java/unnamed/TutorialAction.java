/*
 * Action that shows a tutorial tip about moving the character with the arrow keys, passing an
 * EnableFlagAction so GameState.showMessage can later set FightScreen.hintStep to 1.
 */
package unnamed;

import multime.MultiME;

final class TutorialAction implements Action2 {
  public final void execute() {
    GameState.showMessage("Dùng các phím mũi tên qua lại để điều khiển nhân vật. Hãy thử xem.", new EnableFlagAction(this));
  }

  TutorialAction(FightScreen screen) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("r");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("r");
  }
}
