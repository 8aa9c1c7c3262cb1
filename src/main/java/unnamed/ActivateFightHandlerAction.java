/*
 * Action that switches the battle camera's free look on or off; the FightScreen passed to the
 * constructor is not stored, so every instance gives the same result.
 */
package unnamed;

import multime.MultiME;

final class ActivateFightHandlerAction implements Action2 {
  public final void execute() {
    FightScreen.camera.toggleFreeLook();
  }

  ActivateFightHandlerAction(FightScreen screen) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("w");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("w");
  }
}
