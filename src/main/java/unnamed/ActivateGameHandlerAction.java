/*
 * Callback that switches the battle camera's free look on or off; the FightScreen passed to the
 * constructor is not stored, so every instance acts the same.
 */
package unnamed;

import multime.MultiME;

final class ActivateGameHandlerAction implements Action2 {
  ActivateGameHandlerAction(FightScreen game) {
  }

  public final void execute() {
    FightScreen.camera.toggleFreeLook();
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mi");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mi");
  }
}
