/*
 * Callback that, when invoked, sets the shared static Game.state to 1; the constructor takes its
 * source object but keeps no reference to it.
 */
package unnamed;

import multime.MultiME;

final class SetFlagAction implements Callback {
  public final void invoke() {
    Game.state = 1;
  }

  SetFlagAction(TutorialAction2 source) {}

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("me");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("me");
  }
}
