/*
 * Callback that, when invoked, sets the shared static FightScreen.hintStep to 1; the constructor
 * takes its source object but keeps no reference to it.
 */
package unnamed;

import multime.MultiME;

final class SetFlagAction implements Action2 {
  public final void execute() {
    FightScreen.hintStep = 1;
  }

  SetFlagAction(TutorialAction source) {}

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("me");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("me");
  }
}
