/*
 * Action that sets the shared FightScreen.hintStep to 1; the TutorialAction that creates it is not
 * kept.
 */
package unnamed;

import multime.MultiME;

final class EnableFlagAction implements Action2 {
  public final void execute() {
    FightScreen.hintStep = 1;
  }

  EnableFlagAction(TutorialAction source) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("t");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("t");
  }
}
