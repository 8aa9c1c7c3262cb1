/*
 * Action that forwards execute to update on the GameCanvas passed to its constructor, so the
 * canvas can be used anywhere an Action2 is expected.
 */
package unnamed;

import multime.MultiME;

final class UpdateAction2 implements Action2 {
  private GameCanvas owner;

  public final void execute() {
    this.owner.update();
  }

  UpdateAction2(GameCanvas owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("s");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("s");
  }
}
